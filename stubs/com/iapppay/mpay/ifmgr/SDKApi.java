package com.iapppay.mpay.ifmgr;

import android.app.Activity;

import java.util.UUID;

import standin.StandIn;

/**
 * Stand-in for the diyiqu (iapppay) channel SDK's entry point. The sign-in screen answers the
 * account set on standin.StandIn: 2 (cancelled) when none is set, 1 (failed) when its uid is not
 * numeric, else 0 with a new session id and that user id. startPay answers 1001 with the signed
 * order it was given only when StandIn.paid is set, else 1003 (cancelled). Answers come on the
 * main thread.
 */
public class SDKApi {
	public static void init(Activity activity, int orientation, String appId) {
		StandIn.called("diyiqu.init " + orientation + " " + appId);
	}

	public static void loginUI(Activity activity, final IAccountExCallback callback, boolean autoLogin) {
		StandIn.called("diyiqu.loginUI " + autoLogin);
		final String uid = StandIn.uid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					callback.onCallBack(2, null, 0);
					return;
				}
				long userId;
				try {
					userId = Long.parseLong(uid);
				} catch (NumberFormatException e) {
					callback.onCallBack(1, null, 0);
					return;
				}
				callback.onCallBack(0, UUID.randomUUID().toString(), userId);
			}
		});
	}

	public static void startPay(Activity activity, final String signedParams, final IPayResultCallback callback) {
		StandIn.called("diyiqu.startPay " + signedParams);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					callback.onPayResult(1001, signedParams, "paid");
				} else {
					callback.onPayResult(1003, null, "cancelled");
				}
			}
		});
	}
}
