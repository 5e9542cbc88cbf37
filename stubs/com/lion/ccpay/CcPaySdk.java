package com.lion.ccpay;

import android.app.Activity;

import com.lion.ccpay.login.LoginListener;
import com.lion.ccpay.pay.PayListener;
import com.lion.ccpay.pay.vo.PayResult;
import com.lion.ccpay.user.vo.LoginResult;

import standin.StandIn;

/**
 * Stand-in for the ccpay SDK, not the SDK: a sign-in answers the StandIn account, or an
 * unsuccessful result when none is set; a payment answers "0000" only when StandIn.paid is set.
 */
public class CcPaySdk {

	public static void init(Activity activity, String appId, String appKey) {
		StandIn.called("ccpay.init " + appId);
	}

	public static void login(Activity activity, final LoginListener listener) {
		StandIn.called("ccpay.login");
		final LoginResult result = new LoginResult();
		result.isSuccess = StandIn.uid != null;
		result.userId = StandIn.uid;
		result.displayName = StandIn.name;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(result);
			}
		});
	}

	public static void pay(Activity activity, String orderId, int amount, String productName, final PayListener listener) {
		StandIn.called("ccpay.pay " + orderId + " " + amount);
		final PayResult result = new PayResult();
		result.statusCode = StandIn.paid ? "0000" : "-1";
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(result);
			}
		});
	}
}
