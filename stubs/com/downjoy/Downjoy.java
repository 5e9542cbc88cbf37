package com.downjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

import standin.StandIn;

/**
 * Stand-in for the downjoy (dangle) channel SDK's entry point. The login dialog answers the
 * account set on standin.StandIn (onLoginError when none is set); the payment dialog answers
 * onPaymentSuccess only when StandIn.paid is set; logout is recorded and answers
 * onLogoutSuccess; the icon, location, resume and pause are recorded. Answers come on the main
 * thread.
 */
public class Downjoy {
	private static Downjoy instance;

	public static Downjoy getInstance(Context context, String a, String b, String c, String d) {
		StandIn.called("dangle.getInstance " + a + " " + b + " " + c + " " + d);
		if (instance == null) {
			instance = new Downjoy();
		}
		return instance;
	}

	public static Downjoy getInstance() {
		return instance;
	}

	public void setInitLocation(byte location) {
		StandIn.called("dangle.setInitLocation " + location);
	}

	public void showDownjoyIconAfterLogined(boolean show) {
		StandIn.called("dangle.showDownjoyIconAfterLogined " + show);
	}

	public void setRestartOnSwitchAccount(boolean restart) {
		StandIn.called("dangle.setRestartOnSwitchAccount " + restart);
	}

	public void openLoginDialog(Activity activity, final CallbackListener listener) {
		StandIn.called("dangle.openLoginDialog");
		final String uid = StandIn.uid;
		final String name = StandIn.name;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					listener.onLoginError(new DownjoyError(1, "cancelled"));
					return;
				}
				Bundle bundle = new Bundle();
				bundle.putString("dj_mid", uid);
				bundle.putString("dj_username", name);
				bundle.putString("dj_token", UUID.randomUUID().toString());
				listener.onLoginSuccess(bundle);
			}
		});
	}

	public void resume(Activity activity) {
		StandIn.called("dangle.resume");
	}

	public void pause() {
		StandIn.called("dangle.pause");
	}

	public void logout(Activity activity, final CallbackListener listener) {
		StandIn.called("dangle.logout");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.onLogoutSuccess();
			}
		});
	}

	public void destroy() {
		StandIn.called("dangle.destroy");
	}

	public void openPaymentDialog(Activity activity, int money, String productName, String ext,
			final CallbackListener listener) {
		StandIn.called("dangle.openPaymentDialog " + money + " " + productName + " " + ext);
		final boolean paid = StandIn.paid;
		final String orderNo = UUID.randomUUID().toString().replace("-", "");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onPaymentSuccess(orderNo);
				} else {
					listener.onPaymentError(new DownjoyError(2, "unpaid"), orderNo);
				}
			}
		});
	}
}
