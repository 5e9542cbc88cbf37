/*
 * Sends login and payment to BNSDK, while game-side reports and order creation go through
 * CommonSdkApi with the channel code "bn". A BaiNaSdkListener created at init is handed this
 * adapter, and the package-private fields are left open to that listener. userId marks whether
 * someone is logged in: empty means role data is dropped and orders are refused. Exit, logout,
 * user centre and forum are not offered, so each returns false.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelApi;
import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.baina.sdk.BNSDK;

/**
 * The BaiNa channel. BaiNaSdkListener, registered at init, hears both login and orders.
 */
public class BaiNaSdk implements ChannelApi {
	/**
	 * Sent as the channel field with every role report and order, so the server can tell which
	 * channel they came from.
	 */
	private final String channelCode = "bn";
	/**
	 * Most calls replace this field, so login results are reported against the latest activity
	 * given.
	 */
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Null or empty means not logged in. In that state setExtendData sends nothing and getOrderId
	 * returns "null".
	 */
	String userId;
	long loginTime = 0;

	/**
	 * Login results go to the game through LoginHelper, using the current activity and the
	 * callback stored at init.
	 */
	void notifyLoginStatus(int status) {
		LoginHelper.returnLoginStatus(activity, callBack, status);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		BNSDK.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity),
				new BaiNaSdkListener(this));
		// Success is reported as soon as BNSDK.init returns; no listener result is waited for.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		// The time is taken when login starts, not when it succeeds, and online time is measured
		// from this point.
		loginTime = System.currentTimeMillis();
		BNSDK.login(activity);
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public void setExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(userId)) {
			// The upload runs on a new thread because post blocks; its answer is ignored.
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Integer division gives whole seconds, for example 95,400 ms gives "95".
					long onlineTime = System.currentTimeMillis() - loginTime;
					CommonSdkApi.getInstance(activity).uploadExtendData(userId, extendData, onlineTime / 1000 + "", channelCode);
				}
			}).start();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (TextUtils.isEmpty(userId)) {
			return "null";
		}
		// The channel user id is written into the charge info so the server order carries it. This
		// runs on the manager's worker thread.
		chargeInfo.setUid(userId);
		return CommonSdkApi.getInstance(activity).createOrderId(chargeInfo, channelCode);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		BNSDK.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName());
	}

	@Override
	public void onVisibilityChanged(Activity activity, boolean show) {
		this.activity = activity;
	}

	@Override
	public boolean showExitView(Activity activity) {
		// false tells the manager to report the exit itself with flag 0.
		return false;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		return false;
	}

	@Override
	public boolean showForum(Activity activity) {
		return false;
	}

	@Override
	public void setDebugMode(boolean debug) {
	}
}
