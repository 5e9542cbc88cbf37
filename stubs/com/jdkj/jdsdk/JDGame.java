package com.jdkj.jdsdk;

import android.app.Activity;

import java.util.UUID;

import standin.SdkServer;
import standin.StandIn;

/**
 * Stand-in for the jdkj channel SDK's entry point. Login answers the account set on
 * standin.StandIn (loginFail when none is set): it opens a new session id on the stand-in SDK
 * server for that account, then gives the id. Payment answers paySuccess only when StandIn.paid
 * is set. The exit dialog is recorded and answers exitGameSuccess. Answers come on the main thread.
 */
public class JDGame {
	public static void loadGame(Activity activity, final LoadingListener listener) {
		StandIn.called("jdkj.loadGame");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.loadingFinsh();
			}
		});
	}

	public static void Login(String cpId, String appId, String appKey, Activity activity,
			final LoginResultListener listener) {
		StandIn.called("jdkj.Login " + cpId + " " + appId);
		String uid = StandIn.uid;
		if (uid == null) {
			StandIn.post(new Runnable() {
				@Override
				public void run() {
					listener.loginFail();
				}
			});
			return;
		}
		final String sid = UUID.randomUUID().toString().replace("-", "");
		SdkServer.openJdkjSession(sid, uid, StandIn.name);
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.loginSuccess(sid);
			}
		});
	}

	public static void pay(String spId, String appId, String appKey, String uid, String serverId,
			String amount, String moneyName, String appName, String chargeExt, Activity activity,
			final PayResultListener listener) {
		StandIn.called("jdkj.pay " + uid + " " + amount + " " + chargeExt);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.paySuccess();
				} else {
					listener.payFail();
				}
			}
		});
	}

	public static void exitGame(Activity activity, final ExitGameListener listener) {
		StandIn.called("jdkj.exitGame");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.exitGameSuccess();
			}
		});
	}
}
