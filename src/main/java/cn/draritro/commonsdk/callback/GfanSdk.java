/*
 * Sends login and payment to the Gfan channel, and role reports and order creation to the game
 * server through CommonSdkApi with channel code "gfan". GfanLoginCallback, GfanPayListener and
 * GfanReportTask each receive this adapter. The user field is the only login state: a null user
 * means role data is dropped and orders return "null". loginTime is static, so every instance of
 * this class shares it.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;

import cn.draritro.commonsdk.api.ChannelApi;
import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.mappn.sdk.Gfan;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

/**
 * The Gfan channel. Login answers through GfanLoginCallback, pay through GfanPayListener, and
 * GfanReportTask reports the role data. user is set only when login succeeds.
 */
public class GfanSdk implements ChannelApi {
	private final String channelCode = "gfan";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Null means not logged in. When set, its uid is stamped on each order.
	 */
	User user;
	/**
	 * Static, so it is shared across instances and reset at the start of each login.
	 */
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
		Gfan.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
		// Init success is reported as soon as Gfan.init returns.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		Gfan.login(activity, new GfanLoginCallback(this));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public void setExtendData(Activity activity, CommonSdkExtendData extendData) {
		if (user != null) {
			// GfanReportTask runs on its own thread because the upload blocks; the adapter and
			// activity are handed to it.
			new Thread(new GfanReportTask(this, extendData, activity)).start();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (user == null) {
			return "null";
		}
		// The numeric uid becomes text by concatenation, for example 12345 gives "12345".
		chargeInfo.setUid(user.getUid() + "");
		return CommonSdkApi.getInstance(activity).createOrderId(chargeInfo, channelCode);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		// The order carries the server order id the manager set, the product name and the amount.
		Order order = new Order(chargeInfo.getOrderId(), chargeInfo.getProductName(), chargeInfo.getAmount());
		Gfan.pay(activity, order, new GfanPayListener(this));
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
