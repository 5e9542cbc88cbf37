/*
 * Sends login, account switching and payment to the Gionee SDK, and role reports and order
 * creation to CommonSdkApi with channel code "jinli". Each call builds its own listener or handler
 * and passes this adapter to it. pid, uid and loginTime are static, so all instances share one
 * login state. An empty uid blocks role reports and makes getOrderId return "null". Exit, logout,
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

import com.gionee.gamesdk.GamePayer;
import com.gionee.gsp.service.account.sdk.GnAccountSdk;

/**
 * The Gionee ("jinli") channel. Login answers through GioneeLoginListener, the account switch
 * through GioneeAccountListener. A finished payment's result arrives as a message to PayHandler;
 * a cancelled one through GioneePayCallback.
 */
public class GioneeSdk implements ChannelApi {
	private final String channelCode = "jinli";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Both are static and shared by all instances. An empty uid means not logged in.
	 */
	static String pid;
	static String uid;
	static long loginTime = 0;

	/**
	 * Login results go to the game through LoginHelper, using the current activity and the
	 * callback stored at init.
	 */
	void loginFinish(int status) {
		LoginHelper.returnLoginStatus(activity, callBack, status);
	}

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		// Only the app key is passed here, unlike the adapters that also send an app id. Success
		// is reported as soon as the call returns.
		GnAccountSdk.init(activity, PhoneInfoUtil.getAppkey(activity));
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// A first login uses GnAccountSdk.login with a GioneeLoginListener.
		GnAccountSdk.login(activity, new GioneeLoginListener(this));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// A re-login uses the SDK's account switch with its own listener, rather than a fresh
		// login. loginTime is still reset.
		GnAccountSdk.switchAccount(activity, new GioneeAccountListener(this));
	}

	@Override
	public void setExtendData(Activity activity, CommonSdkExtendData extendData) {
		if (!TextUtils.isEmpty(uid)) {
			// GioneeReportTask runs the blocking upload on a new thread, and is given the adapter,
			// activity and data.
			new Thread(new GioneeReportTask(this, activity, extendData)).start();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (TextUtils.isEmpty(uid)) {
			return "null";
		}
		// The static uid is stamped on the charge so the server order carries it. This runs on the
		// manager's worker thread.
		chargeInfo.setUid(uid);
		return CommonSdkApi.getInstance(activity).createOrderId(chargeInfo, channelCode);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// A new GamePayer is made for each charge and also handed to GioneePayCallback, so the
		// callback can act on this same payer.
		GamePayer payer = new GamePayer(activity);
		// Results can arrive two ways: GioneePayCallback and PayHandler both receive this adapter.
		payer.pay(chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
				new GioneePayCallback(this, payer), new PayHandler(this));
	}

	@Override
	public void onVisibilityChanged(Activity activity, boolean show) {
		this.activity = activity;
	}

	@Override
	public boolean showExitView(Activity activity) {
		// false makes the manager report the exit with flag 0.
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
