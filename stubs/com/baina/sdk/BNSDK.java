package com.baina.sdk;

import android.app.Activity;

import com.baina.sdk.entity.BNSDKOrderResult;

import standin.StandIn;

/**
 * Stand-in for the BaiNa SDK, not the SDK: it answers the listener registered at init. A sign-in
 * finishes (code 100) with the StandIn account's uid, or cancels when none is set; an order
 * finishes (code 100) only when StandIn.paid is set, else it is cancelled.
 */
public class BNSDK {
	private static OnBNSDKListener listener;

	public static void init(Activity activity, String appId, String appKey, OnBNSDKListener listener) {
		StandIn.called("baina.init " + appId);
		BNSDK.listener = listener;
	}

	public static void login(Activity activity) {
		StandIn.called("baina.login");
		final String uid = StandIn.uid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					listener.OnLoginCancel();
				} else {
					listener.OnLoginFinish(100, "登录成功", uid);
				}
			}
		});
	}

	public static void pay(Activity activity, final String orderNo, final int amount, String productName) {
		StandIn.called("baina.pay " + orderNo + " " + amount);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.OnOrderFinish(100, new BNSDKOrderResult(orderNo, 0, amount, "支付成功"));
				} else {
					listener.OnOrderCancel(orderNo);
				}
			}
		});
	}
}
