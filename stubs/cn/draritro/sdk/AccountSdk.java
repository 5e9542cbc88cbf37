package cn.draritro.sdk;

import android.app.Activity;

import cn.draritro.sdk.api.ExitCallBack;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.PayCallBack;

import java.util.UUID;

import standin.StandIn;

/**
 * Stand-in for the 3k account SDK (QQ / WeChat sign-in, payment, exit dialog), not the SDK: a
 * sign-in answers the StandIn account with a new session, or cancels when none is set; a payment
 * is paid only when StandIn.paid is set; the exit dialog is recorded and answered as confirmed.
 */
public class AccountSdk {

	public static void init(Activity activity, String appId, String appKey) {
		StandIn.called("3k.init " + appId);
	}

	public static void qqLogin(Activity activity, LoginCallBack callBack) {
		StandIn.called("3k.qqLogin");
		answerLogin(callBack);
	}

	public static void wxLogin(Activity activity, LoginCallBack callBack) {
		StandIn.called("3k.wxLogin");
		answerLogin(callBack);
	}

	private static void answerLogin(final LoginCallBack callBack) {
		final String uid = StandIn.uid;
		final String name = StandIn.name;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					callBack.onCancel();
				} else {
					callBack.onSuccess(uid, name, UUID.randomUUID().toString());
				}
			}
		});
	}

	public static void pay(Activity activity, String orderId, int amount, String productName, String callbackInfo, final PayCallBack callBack) {
		StandIn.called("3k.pay " + orderId + " " + amount);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFinish(paid ? "支付成功" : "未支付", paid ? 0 : -1);
			}
		});
	}

	public static void showExitView(Activity activity, final ExitCallBack callBack) {
		StandIn.called("3k.showExitView");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFinish("退出游戏", 0);
			}
		});
	}
}
