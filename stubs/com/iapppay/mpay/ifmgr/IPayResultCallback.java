package com.iapppay.mpay.ifmgr;

/**
 * Stand-in for the diyiqu (iapppay) SDK's pay callback: code 1001 = paid (with the signed value
 * that PayRequest.isLegalSign checks), 1003 = cancelled.
 */
public interface IPayResultCallback {
	void onPayResult(int code, String signValue, String msg);
}
