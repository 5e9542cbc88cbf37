/*
 * Adapts AccountSdk's account and payment calls to the common ChannelApi under the channel code
 * "3k". init must run first: it stores the game callback in a static field and starts AccountSdk
 * with the app id and key from the manifest. Both buttons of the login dialog start an AccountSdk
 * login with the one shared loginCallBack, which saves the uid on success. That static uid gates
 * role reports and order ids, so both need a successful login first. Payment results return
 * through LoginHelper.chargeFinish and exit results through ExitCallBackAdapter.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import cn.draritro.commonsdk.api.ChannelApi;
import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.QqWxLoginDialog;
import cn.draritro.sdk.AccountSdk;
import cn.draritro.sdk.api.LoginCallBack;
import cn.draritro.sdk.api.PayCallBack;

/**
 * The 3k platform. Login lets the player choose QQ or WeChat in QqWxLoginDialog.
 */
public class ThreeKSdk implements ChannelApi {
	private final String channelCode = "3k";
	Activity activity;
	/**
	 * Static, so it is shared by every instance, and each init replaces it.
	 */
	static CommonSdkCallBack callBack;
	/**
	 * Only a successful login sets it, and logout leaves it set.
	 */
	static String uid;
	static long loginTime = 0;

	private final LoginCallBack loginCallBack = new LoginCallBack() {
		@Override
		public void onSuccess(String userId, String userName, String session) {
			uid = userId;
			// The session goes along with the login result; ChannelsTest finds it as app_data in
			// the login report.
			LoginHelper.showLoginSuccessExtended(activity, userId, session, userName, channelCode, callBack);
		}

		@Override
		public void onCancel() {
			LoginHelper.returnLoginStatus(activity, callBack, -1);
		}
	};

	@Override
	public void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		this.activity = activity;
		ThreeKSdk.callBack = callBack;
		AccountSdk.init(activity, PhoneInfoUtil.getAppIdSting(activity), PhoneInfoUtil.getAppkey(activity));
		// Reports success at once with status 0, without waiting for anything from AccountSdk.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo loginInfo) {
		this.activity = activity;
		loginTime = System.currentTimeMillis();
		final QqWxLoginDialog dialog = new QqWxLoginDialog(activity);
		dialog.setQqLoginListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissing does not fire the cancel listener, so a button click never reports a
				// cancelled login.
				dialog.dismiss();
				AccountSdk.qqLogin(ThreeKSdk.this.activity, loginCallBack);
			}
		});
		dialog.setWxLoginListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				AccountSdk.wxLogin(ThreeKSdk.this.activity, loginCallBack);
			}
		});
		// Cancelling the dialog, as the back key does, ends the login with status -1.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface d) {
				loginCallBack.onCancel();
			}
		});
		dialog.show();
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo loginInfo) {
		login(activity, loginInfo);
	}

	@Override
	public void setExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Without a logged-in uid the report is dropped; otherwise it runs on its own thread, so
		// the caller does not wait.
		if (!TextUtils.isEmpty(uid)) {
			new Thread(new ThreeKReportTask(this, activity, extendData)).start();
		}
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity) {
		if (TextUtils.isEmpty(uid)) {
			// The four-letter text "null", not a null reference.
			return "null";
		}
		// The uid goes onto the charge before the order id is created from it.
		chargeInfo.setUid(uid);
		return CommonSdkApi.getInstance(activity).createOrderId(chargeInfo, channelCode);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo chargeInfo) {
		this.activity = activity;
		AccountSdk.pay(activity, chargeInfo.getOrderId(), chargeInfo.getAmount(), chargeInfo.getProductName(),
				chargeInfo.getCallBackInfo(), new PayCallBack() {
					@Override
					public void onFinish(String message, int code) {
						// The SDK's code is passed on unchanged.
						LoginHelper.chargeFinish(callBack, code);
					}
				});
	}

	@Override
	public void onVisibilityChanged(Activity activity, boolean show) {
		this.activity = activity;
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// true tells the caller that the channel shows its own exit view; the answer arrives later
		// through ExitCallBackAdapter.
		AccountSdk.showExitView(activity, new ExitCallBackAdapter(this));
		return true;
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
