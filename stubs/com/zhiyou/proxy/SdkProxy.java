/*
 * Sign-in and payment read the StandIn account and paid flag when called, not when the posted
 * answer runs; getUserData returns empty fields until a successful answer has run and again after
 * logout, and each sign-in gets a new random ticket.
 */
package com.zhiyou.proxy;

import android.app.Activity;

import com.zhiyou.common.OmnExitListener;
import com.zhiyou.common.OmnInitListener;
import com.zhiyou.common.OmnLoginListener;
import com.zhiyou.common.OmnPayListener;
import com.zhiyou.common.OmnResumeListener;
import com.zhiyou.common.PayData;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;

import java.util.UUID;

import standin.StandIn;

/**
 * Stand-in for the huanliu (zhiyou) channel SDK's entry point. Sign-in answers the account set on
 * standin.StandIn (cancelled when none is set), payment answers paid only when StandIn.paid is
 * set; the floating bar, pause/resume/stop and exit are recorded. Answers come on the main thread.
 */
public class SdkProxy {
	private static final UserData NOBODY = new UserData("", "", "");
	private static final SdkProxy INSTANCE = new SdkProxy();

	private volatile UserData user = NOBODY;
	private final SdkData sdkData = new SdkData("huanliu");

	public static SdkProxy getInstance() {
		return INSTANCE;
	}

	public void init(final Activity activity, final OmnInitListener listener) {
		StandIn.called("huanliu.init");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.onFinished(activity != null ? 1 : 3);
			}
		});
	}

	/** ext: extra login data; the project passes null. */
	public void login(Activity activity, String ext, final OmnLoginListener listener) {
		StandIn.called("huanliu.login");
		final String uid = StandIn.uid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					listener.onFinished(2, "cancelled");
					return;
				}
				user = new UserData(uid, uid, UUID.randomUUID().toString());
				listener.onFinished(1, uid);
			}
		});
	}

	public void pay(Activity activity, PayData payData, final OmnPayListener listener) {
		StandIn.called("huanliu.pay " + payData);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					listener.onFinished(1, "paid");
				} else {
					listener.onFinished(2, "unpaid");
				}
			}
		});
	}

	public void onResume(Activity activity, final OmnResumeListener listener) {
		StandIn.called("huanliu.onResume");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.onFinished(1);
			}
		});
	}

	public void onPause(Activity activity) {
		StandIn.called("huanliu.onPause");
	}

	public void onStop(Activity activity) {
		StandIn.called("huanliu.onStop");
	}

	public void showbar(Activity activity, boolean show) {
		StandIn.called("huanliu.showbar " + show);
	}

	public UserData getUserData() {
		return user;
	}

	public SdkData getSdkData() {
		return sdkData;
	}

	public void onExit(Activity activity, final OmnExitListener listener) {
		StandIn.called("huanliu.onExit");
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				listener.onFinished();
			}
		});
	}

	public void logout(Activity activity) {
		StandIn.called("huanliu.logout");
		user = NOBODY;
	}
}
