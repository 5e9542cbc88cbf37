package com.mappn.sdk;

import android.app.Activity;

import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;

import standin.StandIn;

/**
 * Stand-in for the Gfan SDK, not the SDK: a sign-in answers the StandIn account, or an error when
 * none is set; a payment succeeds only when StandIn.paid is set.
 */
public class Gfan {
	private static User user;

	public static void init(Activity activity, String appId, String appKey) {
		StandIn.called("gfan.init " + appId);
	}

	public static void login(Activity activity, final GfanUCCallback callback) {
		StandIn.called("gfan.login");
		user = StandIn.uid == null ? null : new User(StandIn.uid, StandIn.name);
		final User signedIn = user;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (signedIn == null) {
					callback.onError(-1);
				} else {
					callback.onSuccess(signedIn, 0);
				}
			}
		});
	}

	public static void pay(Activity activity, final Order order, final GfanPayCallback callback) {
		StandIn.called("gfan.pay " + order);
		final User payer = user;
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					callback.onSuccess(payer, order);
				} else {
					callback.onError(payer);
				}
			}
		});
	}
}
