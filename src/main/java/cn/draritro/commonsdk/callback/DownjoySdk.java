/*
 * Adapts a channel SDK to ChannelApi and creates orders under channel code "dangle". init must
 * succeed first, because it creates the Downjoy instance that login, payment, lifecycle, logout
 * and exit calls fetch through getInstance. It also stores the callback that the listeners report
 * through. login opens the SDK dialog, and its listener sets the static userId that getOrderId
 * needs before it asks the server for an order.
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

import com.downjoy.Downjoy;

import org.json.JSONException;
import org.json.JSONObject;

public class DownjoySdk implements ChannelApi {
	Activity activity;
	CommonSdkCallBack callBack;
	static long loginStartTime = 0l;
	/**
	 * Set by DownjoyLoginListener on login success; a null or empty value makes getOrderId return
	 * the literal "null".
	 */
	static String userId;

	public DownjoySdk() {
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo commonSdkInfo,
			final Activity activity) {
		String order_id = null;
		if (TextUtils.isEmpty(userId)) {
			order_id = "null";
		} else {
			commonSdkInfo.setUid(userId);
			String ret = CommonSdkApi.getInstance(activity).createOrder(
					commonSdkInfo, "dangle");
			// order_id stays null when the server reply is empty, has no order_id or fails to
			// parse.
			if (!TextUtils.isEmpty(ret)) {

				JSONObject json;
				try {
					json = new JSONObject(ret);
					if (json.has("order_id")) {
						order_id = json.getString("order_id");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		return order_id;
	}

	@Override
	public void charge(Activity paramActivity,
			CommonSdkChargeInfo paramCommonSdkChargeInfo) {
		this.activity = paramActivity;
		startPayment(paramActivity, paramCommonSdkChargeInfo);
	}

	@Override
	public void setExtendData(Activity paramActivity, CommonSdkExtendData paramType) {
		// Unlike ChSdk, this starts the task whether or not a user has logged in.
		new Thread(new ExtendDataTask(this, paramActivity, paramType)).start();
	}

	@Override
	public void init(Activity paramActivity,
			CommonSdkInitInfo paramCommonSdkInitInfo, CommonSdkCallBack callBack) {
		this.activity = paramActivity;
		this.callBack = callBack;

		// A null result from getDanleKeyId makes init report -1 and skips creating the SDK
		// instance. Otherwise the array needs at least four entries, which are passed in index
		// order 2, 0, 3, 1.
		String[] danleKeyId = PhoneInfoUtil.getDanleKeyId(activity);
		if (danleKeyId != null) {
			Downjoy downjoy = Downjoy.getInstance(paramActivity, danleKeyId[2],
					danleKeyId[0], danleKeyId[3], danleKeyId[1]);
			int location = paramCommonSdkInitInfo.getLocation();
			byte l = 0;
			// Copies locations 0 to 7 unchanged; any other value leaves 0, so 9 becomes 0.
			switch (location) {
			case 0:
				l = 0;
				break;
			case 1:
				l = 1;
				break;
			case 2:
				l = 2;
				break;
			case 3:
				l = 3;
				break;
			case 4:
				l = 4;
				break;
			case 5:
				l = 5;
				break;
			case 6:
				l = 6;
				break;
			case 7:
				l = 7;
				break;
			}
			downjoy.setInitLocation(l);
			Downjoy.getInstance().showDownjoyIconAfterLogined(true);
			downjoy.setRestartOnSwitchAccount(false);

			callBack.initOnFinish("初始化成功", 0);
		} else {
			callBack.initOnFinish("初始化失败", -1);
		}
	}

	@Override
	public void login(Activity paramActivity,
			final CommonSdkLoginInfo paramCommonSdkLoginInfo) {
		this.activity = paramActivity;
		PhoneInfoUtil.isFirst = true;
		loginStartTime = System.currentTimeMillis();
		Downjoy.getInstance().openLoginDialog(paramActivity,
				new DownjoyLoginListener(this));
	}

	/** 处理生命周期 */
	@Override
	public void onVisibilityChanged(Activity activity, boolean isResume) {
		// Resume takes the activity, while pause takes none.
		if (isResume)
			Downjoy.getInstance().resume(activity);
		else
			Downjoy.getInstance().pause();
	}

	@Override
	public void setDebugMode(boolean paramBoolean) {
	}

	@Override
	public boolean logout(Activity paramActivity) {
		this.activity = paramActivity;
		return false;
	}

	@Override
	public void reLogin(Activity paramActivity,
			final CommonSdkLoginInfo paramCommonSdkLoginInfo) {
		this.activity = paramActivity;
		// Logs out first and hands the login info to LogoutRetryListener.
		Downjoy.getInstance().logout(paramActivity,
				new LogoutRetryListener(this, paramCommonSdkLoginInfo));
	}

	@Override
	public boolean showUserCenter(Activity paramActivity) {
		this.activity = paramActivity;
		return false;
	}

	@Override
	public boolean showForum(Activity paramActivity) {
		this.activity = paramActivity;
		return false;
	}

	@Override
	public void onDestroy(Activity paramActivity) {
		if (Downjoy.getInstance() != null)
			Downjoy.getInstance().destroy();
	}

	@Override
	public boolean showExitView(Activity paramActivity) {
		// Starts a logout with LogoutCallbackListener and returns true without waiting for any
		// result.
		Downjoy.getInstance().logout(paramActivity,
				new LogoutCallbackListener(this));

		return true;
	}

	protected void startPayment(final Activity activity,
			CommonSdkChargeInfo chargeInfo) {

		// The amount is divided by 100, so 600 gives 6; the callback info string is passed to the
		// dialog as given.
		Downjoy.getInstance().openPaymentDialog(
				activity,
				chargeInfo.getAmount() / 100,
				chargeInfo.getProductName(),
				chargeInfo.getCallBackInfo(),
				new PaymentCallbackListener(this, activity));

	}

	void notifyLoginFailed() {
		// Uses the activity stored by the most recent adapter call that set one, because login
		// failures arrive without an activity.
		LoginHelper.returnLoginStatus(this.activity
				, this.callBack, -1);
	}
}
