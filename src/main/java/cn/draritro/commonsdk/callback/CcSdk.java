/*
 * Connects the game to CcPaySdk for login and payment, and uses CommonSdkApi with channel code
 * "ccpay" for role reports and order creation. Login results go to a CcLoginListener made at each
 * login, and payment results to a CcPayListener made at each charge; both are given this adapter.
 * userId and loginTime are static, so every instance of this class shares one login state. Exit,
 * logout, user centre and forum are not offered, so each returns false.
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
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.lion.ccpay.CcPaySdk;

/**
 * The ccpay channel. Login answers through CcLoginListener, pay through CcPayListener.
 */
public class CcSdk implements ChannelApi {
	private final String channelCode = "ccpay";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Static and shared by all instances. Null or empty means not logged in, so reports are
	 * skipped and orders refused.
	 */
	static String userId;
	/**
	 * Static, and reset at the start of each login; online time is measured from here.
	 */
	static long loginTime = 0;

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		this.callBack = callBack;
		CcPaySdk.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
		// Init is reported as successful as soon as CcPaySdk.init returns.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		// Each login gets a new listener that holds both this adapter and the activity used for
		// the login.
		CcPaySdk.login(activity, new CcLoginListener(this, activity));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public void setExtendData(final Activity activity, final CommonSdkExtendData extendData) {
		// The report is sent only after login, on its own thread because post blocks.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Whole seconds since login began, for example 61,999 ms gives "61".
					long onlineTime = System.currentTimeMillis() - loginTime;
					CommonSdkApi.getInstance(activity).uploadExtendData(userId, extendData, onlineTime / 1000 + "", channelCode);
				}
			}).start();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (TextUtils.isEmpty(userId)) {
			// The literal "null" makes the manager report charge flag -1 without creating an
			// order.
			return "null";
		}
		chargeInfo.setUid(userId);
		return CommonSdkApi.getInstance(activity).createOrderId(chargeInfo, channelCode);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The order id set by the manager, the amount and the product name are passed to the pay
		// view. A new CcPayListener carries the result for this charge.
		CcPaySdk.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
				new CcPayListener(this));
	}

	@Override
	public void onVisibilityChanged(Activity activity, boolean show) {
		this.activity = activity;
	}

	@Override
	public boolean showExitView(Activity activity) {
		// false makes the manager report the exit to the game with flag 0.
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
