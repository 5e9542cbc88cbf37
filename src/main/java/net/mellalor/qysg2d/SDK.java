/*
 * Bridges a Unity game to a vendor SDK through static methods the game calls, and one shared
 * listener that answers back through UnityPlayer.UnitySendMessage. Init stores the target
 * GameObject and the callback method names in static fields, then PrevInit registers
 * commonCallBack with the SDK. Every later result is routed through those fields, so Init has to
 * run before the other calls for replies to reach a named method. Most calls post their SDK work
 * to the activity's UI thread and return at once, so a true return means only that the work was
 * queued.
 */
package net.mellalor.qysg2d;

import android.app.Activity;
import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class SDK {
	public final static int RATE = 10;
	public final static String COIN_NAME = "金币";
	public static String receiver = "";
	public static String initCallback = "";
	public static String loginCallback = "";
	public static String logoutCallback = "";
	public static String reloginCallback = "";
	public static String payCallback = "";
	public static String exitCallback = "";
	public static String adultCallback = "";
	/**
	 * Init state: 0 before any init has finished, 1 after a success (flag 0), and -1 after a
	 * failure. Init calls PrevInit again while this is 0 or -1.
	 */
	private static int initResult = 0;

	// Each char is complemented, then XORed with the key
	public String Encrypt(String plainText, int key) {
		// A null argument throws NullPointerException here, and an empty one returns an empty
		// string.
		if (!plainText.isEmpty()) {
			int stringLength = plainText.length();
			char charX[] = new char[stringLength];
			for (int i = 0; i < stringLength; ++i) {
				// Decrypt undoes this because XOR and NOT commute, so ~((~c ^ k) ^ k) == c. For
				// example, with key 1 'A' (0x0041) becomes 0xFFBE and then 0xFFBF, and Decrypt
				// turns 0xFFBF into 0xFFBE and back into 0x0041.
				char entf = (char) ~plainText.charAt(i);
				// Only the low 16 bits of key survive the char cast, so keys that differ only
				// above bit 15 give the same output.
				charX[i] = (char) (entf ^ key);
			}
			return new String(charX);
		} else
			return "";
	}

	// Each char is XORed with the key, then complemented
	public String Decrypt(String plainText, int key) {
		if (!plainText.isEmpty()) {
			int stringLength = plainText.length();
			char charX[] = new char[stringLength];
			for (int i = 0; i < stringLength; ++i) {
				char entf = (char) (plainText.charAt(i) ^ key);
				charX[i] = (char) ~entf;
			}
			return new String(charX);
		} else
			return "";
	}

	/**
	 * This is the single listener handed to the SDK in PrevInit. Each finish method forwards its
	 * flag, or data parsed from msg, to the method name that Init stored for that event on the
	 * receiver GameObject.
	 */
	private static CommonSdkCallBack commonCallBack = new CommonSdkCallBack() {

		@Override
		public void loginOnFinish(String msg, int flag) {
			Log.i("SDK", flag + ":" + msg);
			String output = flag + "";
			// Flag 0 means success: the reply becomes the four JSON fields joined by commas, and
			// the floating view is shown. A missing field or bad JSON sends "-1", and any other
			// flag is sent as its own number.
			if (flag == 0) {
				try {
					JSONObject json = new JSONObject(msg);
					output = json.getInt("statusCode") + "," + json.getString("userId") + "," + json.getString("userName") + "," + json.getString("timestamp");
					CommonSdkManger.getInstance().controlFlowView(UnityPlayer.currentActivity, true);
				} catch (Exception e) {
					output = "-1";
					e.printStackTrace();
				}
			}
			UnityPlayer.UnitySendMessage(receiver, loginCallback, output);
		}

		@Override
		public void initOnFinish(String msg, int flag) {
			// The outcome is recorded before Unity is notified, so a later Init sees it and skips
			// the SDK after a success.
			initResult = (flag == 0) ? 1 : -1;
			UnityPlayer.UnitySendMessage(receiver, initCallback, flag + "");
		}

		@Override
		public void chargeOnFinish(String msg, int flag) {
			UnityPlayer.UnitySendMessage(receiver, payCallback, flag + "");
		}

		@Override
		public void logoutOnFinish(String msg, int flag) {
			UnityPlayer.UnitySendMessage(receiver, logoutCallback, flag + "");
		}

		@Override
		public void exitViewOnFinish(String msg, int flag) {
			UnityPlayer.UnitySendMessage(receiver, exitCallback, flag + "");
		}

		@Override
		public void ReloginOnFinish(String msg, int flag) {
			UnityPlayer.UnitySendMessage(receiver, reloginCallback, flag + "");
		}

		@Override
		public void getAdultOnFinish(String msg, int flag) {
			// Unity receives the status of the first entry in content.ret. It receives "-1"
			// instead when the flag is nonzero, when error_code is nonzero, or when any part of
			// that path is missing. The thrown exception only routes the error_code case into the
			// same catch.
			if (flag == 0) {
				try {
					JSONObject obj = new JSONObject(msg);
					if (obj.getInt("error_code") == 0) {
						UnityPlayer.UnitySendMessage(receiver, adultCallback, obj.getJSONObject("content").getJSONArray("ret").getJSONObject(0).getString("status"));
					} else {
						throw new Exception(obj.getString("error_msg"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					UnityPlayer.UnitySendMessage(receiver, adultCallback, "-1");
				}
			} else {
				UnityPlayer.UnitySendMessage(receiver, adultCallback, "-1");
			}
		}
	};

	public static boolean Init(final String gameObject, final String callback) {
		final Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				receiver = gameObject;
				// Comma-separated names: init, login, logout, relogin, pay, exit, adult
				String[] callbacks = callback.split(",");
				// Missing names default to an empty string. For example, "OnInit,OnLogin" sets
				// only the init and login names, and the other five stay empty.
				int callbacksLength = callbacks.length;
				initCallback = ((callbacksLength > 0) ? callbacks[0] : "");
				loginCallback = ((callbacksLength > 1) ? callbacks[1] : "");
				logoutCallback = ((callbacksLength > 2) ? callbacks[2] : "");
				reloginCallback = ((callbacksLength > 3) ? callbacks[3] : "");
				payCallback = ((callbacksLength > 4) ? callbacks[4] : "");
				exitCallback = ((callbacksLength > 5) ? callbacks[5] : "");
				adultCallback = ((callbacksLength > 6) ? callbacks[6] : "");
				// Only Init calls that come before a successful init reach the SDK. Once
				// initResult is 1, a repeat Init just reports "0" to the new init callback without
				// calling the SDK.
				if (initResult <= 0) {
					PrevInit();
				} else {
					UnityPlayer.UnitySendMessage(receiver, initCallback, "0");
				}
			}
		});
		return true;
	}

	public static boolean Login() {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("SDK", "Login");
				CommonSdkManger.getInstance().showLoginView(UnityPlayer.currentActivity, null);
			}
		});
		return true;
	}

	public static boolean Logout() {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("SDK", "Logout");
				CommonSdkManger.getInstance().logOut(UnityPlayer.currentActivity);
			}
		});
		return true;
	}

	/**
	 * contextData must hold at least seven comma-separated fields, in order: server id, server
	 * name, role name, role level, sociaty, last money, VIP level. Fewer fields throw
	 * ArrayIndexOutOfBoundsException inside the posted runnable, after Pay has already returned
	 * true. orderId fills both the callback info and the role id.
	 */
	public static boolean Pay(final String callbackURL, final int amount, final String productId, final int orderId, final String contextData) {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("SDK", "Pay:RMB=" + amount + "gold=" + productId);
				String[] data = contextData.split(",");
				CommonSdkChargeInfo chargeInfo = new CommonSdkChargeInfo();
				chargeInfo.setAmount(amount);
				chargeInfo.setProductId(productId);
				int channelId = ChannelID();
				// Channels 9 and 19 price an amount of 3000 as a separately named product, with
				// rate 0 on channel 19 and rate 10 on channel 9. Every other amount or channel
				// uses COIN_NAME and RATE.
				if (channelId == 9 || channelId == 19) {
					if (amount == 3000) {
						chargeInfo.setProductName("月卡");
						chargeInfo.setRate(channelId == 19 ? 0 : 10);
					} else {
						chargeInfo.setProductName(COIN_NAME);
						chargeInfo.setRate(RATE);
					}
				} else {
					chargeInfo.setProductName(COIN_NAME);
					chargeInfo.setRate(RATE);
				}
				chargeInfo.setCallBackInfo(orderId + "");
				chargeInfo.setCallbackURL(callbackURL);
				chargeInfo.setServerId(data[0]);
				chargeInfo.setServerName(data[1]);
				chargeInfo.setRoleId(orderId + "");
				chargeInfo.setRoleName(data[2]);
				chargeInfo.setRoleLevel(data[3]);
				chargeInfo.setSociaty(data[4]);
				chargeInfo.setLastMoney(data[5]);
				chargeInfo.setVipLevel(data[6]);
				CommonSdkManger.getInstance().showChargeView(UnityPlayer.currentActivity, chargeInfo);
			}
		});
		return true;
	}

	/**
	 * This runs on the caller's thread rather than being posted. SendExtendData, CreatNewRole and
	 * RoleLvUp fill the same seven fields and differ only in which SDK report method they call.
	 */
	public static void SendExtendData(final String serverId, final String serverName, final String uid, final String uName, final String rolelv, final String viplv, final String gamemoney) {
		Log.i("SDK", "Send statis sendExtendData");
		CommonSdkExtendData sdkExtendData = new CommonSdkExtendData();
		sdkExtendData.setServceId(serverId);
		sdkExtendData.setServceName(serverName);
		sdkExtendData.setRoleId(uid);
		sdkExtendData.setRoleName(uName);
		sdkExtendData.setRoleLevel(rolelv);
		sdkExtendData.setVipLevel(viplv);
		sdkExtendData.setUserMoney(gamemoney);
		CommonSdkManger.getInstance().sendExtendData(UnityPlayer.currentActivity, sdkExtendData);
	}

	public static void CreatNewRole(final String serverId, final String serverName, final String uid, final String uName, final String rolelv, final String viplv, final String gamemoney) {
		Log.i("SDK", "send statis sendExtendDataRoleCreate");
		CommonSdkExtendData sdkExtendData = new CommonSdkExtendData();
		sdkExtendData.setServceId(serverId);
		sdkExtendData.setServceName(serverName);
		sdkExtendData.setRoleId(uid);
		sdkExtendData.setRoleName(uName);
		sdkExtendData.setRoleLevel(rolelv);
		sdkExtendData.setVipLevel(viplv);
		sdkExtendData.setUserMoney(gamemoney);
		CommonSdkManger.getInstance().sendExtendDataRoleCreate(UnityPlayer.currentActivity, sdkExtendData);
	}

	public static void RoleLvUp(final String serverId, final String serverName, final String uid, final String uName, final String rolelv, final String viplv, final String gamemoney) {
		Log.i("SDK", "Send statis sendExtendDataRoleLevelUp");
		CommonSdkExtendData sdkExtendData = new CommonSdkExtendData();
		sdkExtendData.setServceId(serverId);
		sdkExtendData.setServceName(serverName);
		sdkExtendData.setRoleId(uid);
		sdkExtendData.setRoleName(uName);
		sdkExtendData.setRoleLevel(rolelv);
		sdkExtendData.setVipLevel(viplv);
		sdkExtendData.setUserMoney(gamemoney);
		CommonSdkManger.getInstance().sendExtendDataRoleLevelUpdate(UnityPlayer.currentActivity, sdkExtendData);
	}

	public static void WindowFocusChange() {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonSdkManger.getInstance().onWindowFocusChange();
			}
		});
	}

	public static void ShowAccountCenter() {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("SDK", "ShowAccountCenter");
				CommonSdkManger.getInstance().showPersonView(UnityPlayer.currentActivity);
			}
		});
	}

	public static void ReLogin() {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Log.i("SDK", "ReLogin");
				CommonSdkManger.getInstance().showReLogionView(UnityPlayer.currentActivity, null);
			}
		});
	}

	/**
	 * isShow is passed straight through; loginOnFinish also shows this view itself after a
	 * successful login.
	 */
	public static void ControlFlowView(final boolean isShow) {
		Activity a = UnityPlayer.currentActivity;
		a.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonSdkManger.getInstance().controlFlowView(UnityPlayer.currentActivity, isShow);
			}
		});
	}

	/**
	 * Asks the SDK synchronously whether it has its own exit view, and posts that view to the UI
	 * thread only when it does. The return value is false when the SDK has none, and in that case
	 * nothing is shown.
	 */
	public static boolean ShowExitView() {
		boolean hasView = CommonSdkManger.getInstance().hasExitView(UnityPlayer.currentActivity);
		if (hasView) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					CommonSdkManger.getInstance().ShowExitView(UnityPlayer.currentActivity);
				}
			});
		}
		return hasView;
	}

	/**
	 * Read on the calling thread; Pay also calls it from the UI thread to choose its pricing.
	 */
	public static int ChannelID() {
		return CommonSdkManger.getInstance().getPlatformChanleId(UnityPlayer.currentActivity);
	}

	public static boolean GetAdultInfo() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				CommonSdkManger.getInstance().getAdultInfo(UnityPlayer.currentActivity);
			}
		});
		return true;
	}

	/**
	 * Calls the SDK release directly on the caller's thread rather than posting it to the UI
	 * thread.
	 */
	public static void Dispose() {
		Log.i("SDK", "begin dispose");
		CommonSdkManger.getInstance().DoRelease(UnityPlayer.currentActivity);
	}

	/**
	 * Registers commonCallBack as the SDK listener in landscape mode, with the same RATE and
	 * COIN_NAME that Pay uses by default. The init result arrives later in initOnFinish, which
	 * sets initResult.
	 */
	public static void PrevInit() {
		CommonSdkInitInfo initInfo = new CommonSdkInitInfo();
		initInfo.setLocation(0);
		initInfo.setLandScape(true);
		initInfo.setRate(RATE);
		initInfo.setProductName(COIN_NAME);
		CommonSdkManger.getInstance().initCommonSdk(UnityPlayer.currentActivity, initInfo, commonCallBack);
	}
}
