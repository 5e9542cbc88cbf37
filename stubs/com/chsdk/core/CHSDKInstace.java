package com.chsdk.core;

import android.app.Activity;

import com.chsdk.callback.EnterGameCallBack;
import com.chsdk.callback.UpLevelCallBack;
import com.chsdk.callback.UserLoginCallBack;
import com.chsdk.callback.UserPayCallBack;
import com.chsdk.entity.PayOrderEntity;

import java.util.UUID;

import standin.StandIn;

/**
 * Stand-in for the ch channel SDK's entry point. The sign-in panel answers the account set on
 * standin.StandIn: Canel when none is set, Fail when its uid is not numeric, else Success with
 * that id. The pay panel answers PaySuccess only when StandIn.paid is set, else PayFail. Role
 * reports are recorded and answer 0 while someone is signed in, 1 otherwise. Answers come on the
 * main thread.
 */
public class CHSDKInstace {
	/** Whether someone is signed in (from a Success until CH_UserLogout). */
	private static volatile boolean signedIn;

	public static void CH_SDKInit(Activity activity) {
		StandIn.called("ch.CH_SDKInit");
	}

	public static void CH_UserRegLoginPanel(final UserLoginCallBack callBack, boolean autoLogin) {
		StandIn.called("ch.CH_UserRegLoginPanel " + autoLogin);
		final String uid = StandIn.uid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					callBack.Canel();
					return;
				}
				long id;
				try {
					id = Long.parseLong(uid);
				} catch (NumberFormatException e) {
					callBack.Fail("user id is not numeric: " + uid);
					return;
				}
				signedIn = true;
				callBack.Success(id, UUID.randomUUID().toString());
			}
		});
	}

	public static void CH_UserLogout() {
		StandIn.called("ch.CH_UserLogout");
		signedIn = false;
	}

	public static void CH_PayActionPanel(String orderId, String serverId, int amount, int rate,
			String productName, final UserPayCallBack callBack) {
		StandIn.called("ch.CH_PayActionPanel " + orderId + " " + serverId + " " + amount + " " + rate
				+ " " + productName);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					callBack.PaySuccess(new PayOrderEntity());
				} else {
					callBack.PayFail("unpaid");
				}
			}
		});
	}

	public static void CH_EnterGame(String serverId, String serverName, String roleId,
			String roleName, final EnterGameCallBack callBack) {
		StandIn.called("ch.CH_EnterGame " + serverId + " " + serverName + " " + roleId + " " + roleName);
		final boolean reported = signedIn;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				callBack.Result(reported ? 0 : 1, reported ? "recorded" : "not signed in");
			}
		});
	}

	public static void CH_UserUpLevel(String serverId, String roleName, int level,
			final UpLevelCallBack callBack) {
		StandIn.called("ch.CH_UserUpLevel " + serverId + " " + roleName + " " + level);
		final boolean reported = signedIn;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				callBack.Result(reported ? 0 : 1, reported ? "recorded" : "not signed in");
			}
		});
	}
}
