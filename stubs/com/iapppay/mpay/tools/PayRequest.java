package com.iapppay.mpay.tools;

import java.security.MessageDigest;

/**
 * Stand-in for the diyiqu (iapppay) SDK's order signer; it signs and checks for real, by this
 * rule: the parameters, in the order added, are joined as "name1=value1&name2=value2..." (the
 * params); sign = lower-case hex MD5 of the UTF-8 bytes of params + "&key=" + appKey; the signed
 * value is params + "&sign=" + sign. isLegalSign splits the value at its last "&sign=",
 * recomputes the sign with the key and compares; an empty key never gives a legal sign.
 */
public class PayRequest {
	private final StringBuilder params = new StringBuilder();

	public void addParam(String name, String value) {
		if (params.length() > 0) {
			params.append('&');
		}
		params.append(name).append('=').append(value);
	}

	public void addParam(String name, int value) {
		addParam(name, String.valueOf(value));
	}

	public String genSignedOrdingParams(String appKey) {
		String data = params.toString();
		return data + "&sign=" + sign(data, appKey);
	}

	public static boolean isLegalSign(String signValue, String appKey) {
		if (signValue == null || appKey == null || appKey.length() == 0) {
			return false;
		}
		int at = signValue.lastIndexOf("&sign=");
		if (at < 0) {
			return false;
		}
		String expected = sign(signValue.substring(0, at), appKey);
		String given = signValue.substring(at + "&sign=".length());
		return MessageDigest.isEqual(expected.getBytes(), given.getBytes());
	}

	private static String sign(String data, String appKey) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((data + "&key=" + appKey).getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
