/*
 * Sends form-encoded POSTs to the server whose base URL PhoneInfoUtil reads once, at construction.
 * Each public method fills an ordered parameter map and hands it to post, which blocks until an
 * answer arrives, a timeout fires or a failure turns into null. Callers must therefore run it off
 * the UI thread, as the manager and the channel adapters do. createOrderId builds on createOrder
 * by pulling order_id out of its JSON.
 */
package cn.draritro.commonsdk.api;

import android.content.Context;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Client of the game's SDK server, whose base URL is the COMMONSDK_SERVER_URL setting. Each request
 * is a form POST answered with JSON; a method gives the answer text, or null when none came.
 */
public class CommonSdkApi {
	/**
	 * Set lazily by the synchronized getInstance and then shared by every caller for the life of
	 * the process.
	 */
	private static CommonSdkApi instance;
	private final Context context;
	private final String baseUrl;

	private CommonSdkApi(Context context) {
		this.context = context;
		// The path is appended directly (baseUrl + "login/notice"), so the setting must already
		// end where a path can follow.
		this.baseUrl = PhoneInfoUtil.getServerUrl(context);
	}

	public static synchronized CommonSdkApi getInstance(Context context) {
		if (instance == null) {
			// Only the application context is kept when one exists, so the activity passed in by
			// the first caller is not held by the singleton.
			Context app = context.getApplicationContext();
			instance = new CommonSdkApi(app != null ? app : context);
		}
		return instance;
	}

	/**
	 * Answers {"state":true,"data":{"title":…,"content":…}} when the game has a notice to show.
	 */
	public String requestLoginNotice(String sdkParam, String gameId, String gameVersion) {
		// LinkedHashMap keeps insertion order, so the body lists fields in the order they are put.
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("sdk", sdkParam);
		params.put("game_id", gameId);
		params.put("game_version", gameVersion);
		return post("login/notice", params);
	}

	public String reportLogin(String uid, String sdkParam) {
		// app_data is null, so post leaves that key out of the body entirely.
		return reportLogin(uid, null, sdkParam);
	}

	public String reportLogin(String uid, String appData, String sdkParam) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", uid);
		params.put("sdk", sdkParam);
		params.put("app_data", appData);
		params.put("game_id", PhoneInfoUtil.getGameId(context));
		return post("login/report", params);
	}

	public String uploadExtendData(String uid, CommonSdkExtendData data, String onlineSeconds, String channel) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", uid);
		params.put("channel", channel);
		params.put("event", data.getEvent());
		// The caller computes the online time. The adapters send whole seconds since their login
		// began.
		params.put("online_time", onlineSeconds);
		params.put("server_id", data.getServceId());
		params.put("server_name", data.getServceName());
		params.put("role_id", data.getRoleId());
		params.put("role_name", data.getRoleName());
		params.put("role_level", data.getRoleLevel());
		params.put("vip_level", data.getVipLevel());
		params.put("user_money", data.getUserMoney());
		return post("role/report", params);
	}

	/**
	 * Answers {"error_code":0,"order_id":…} for a created order.
	 */
	public String createOrder(CommonSdkChargeInfo info, String channel) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", info.getUid());
		params.put("channel", channel);
		params.put("game_id", PhoneInfoUtil.getGameId(context));
		// Numeric fields become text by concatenation with "", for example an amount of 6 gives
		// "6".
		params.put("amount", info.getAmount() + "");
		params.put("product_id", info.getProductId());
		params.put("product_name", info.getProductName());
		params.put("rate", info.getRate() + "");
		params.put("callback_info", info.getCallBackInfo());
		params.put("callback_url", info.getCallbackURL());
		params.put("server_id", info.getServerId());
		params.put("server_name", info.getServerName());
		params.put("role_id", info.getRoleId());
		params.put("role_name", info.getRoleName());
		params.put("role_level", info.getRoleLevel());
		params.put("sociaty", info.getSociaty());
		params.put("last_money", info.getLastMoney());
		params.put("vip_level", info.getVipLevel());
		return post("order/create", params);
	}

	/**
	 * The order_id of the order that createOrder made, or null when the server made none.
	 */
	public String createOrderId(CommonSdkChargeInfo info, String channel) {
		try {
			// Any failure gives null: no answer or a non-JSON body makes the JSONObject
			// constructor throw, and the catch returns null. A body without order_id returns the
			// fallback null. For example {"error_code":0,"order_id":"A1"} yields "A1".
			return new JSONObject(createOrder(info, channel)).optString("order_id", null);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Answers {"error_code":0,"content":{"ret":[{"status":…}]}}, or an error_code and error_msg.
	 */
	public String requestAdultInfo(String uid) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("uid", uid);
		params.put("game_id", PhoneInfoUtil.getGameId(context));
		return post("user/adult", params);
	}

	private String post(String path, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> param : params.entrySet()) {
				// Null values are skipped rather than sent empty, and '&' goes before every pair
				// except the first. For example uid=7, sdk=null, app_data=null, game_id=3 gives
				// "uid=7&game_id=3".
				if (param.getValue() != null) {
					body.append(body.length() == 0 ? "" : "&").append(param.getKey()).append('=')
							.append(URLEncoder.encode(param.getValue(), "UTF-8"));
				}
			}
			conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
			// A connect delay over 5 s or a read stall over 10 s throws, and the catch turns it
			// into null.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200 returns null without reading the body.
			if (conn.getResponseCode() != 200) {
				LogUtil.log(path + " answered " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			// The body is copied in 1 KB chunks until read returns -1, then decoded as UTF-8.
			while ((len = in.read(buffer)) != -1) {
				answer.write(buffer, 0, len);
			}
			in.close();
			LogUtil.log(path + " -> " + answer.toString("UTF-8"));
			return answer.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// The finally block runs on every path, including the early return for a non-200
			// status, so the connection is always released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
