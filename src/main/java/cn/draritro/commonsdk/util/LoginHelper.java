/*
 * Drives the step after a platform login succeeds. Each of the three entry methods stores the
 * activity, SDK parameter, callback and login info in static fields. If the user id is empty, the
 * entry method calls the callback at once. Otherwise it starts a DelayedLoginRunnable, whose
 * notice response reaches LoginHandler, and a thread that reports the login to the server. The
 * handler or the notice dialog then finishes through notifyLoginAndSaveUid. Because this state is
 * static, a new login overwrites what a pending one will read.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackChargeInfo;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

public class LoginHelper {

	public static Activity activity;
	public static CommonSdkCallBack loginCallback;
	public static String sdkParam;
	public static CommonBackLoginInfo loginInfo;

	/**
	 * Each instance creates its own handler here, so an instance must be built on a thread that
	 * has a Looper; the entry methods build it on their calling thread.
	 */
	Handler handler = new LoginHandler(this);

	/**
	 * Stamps the current time and the given status on the info from getInstance and passes it
	 * straight to the listener, without changing the static login state.
	 */
	public static void returnLoginStatus(final Activity activity, final CommonSdkCallBack listener, final int status) {
		CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
		info.timestamp = System.currentTimeMillis() + "";
		info.statusCode = status;
		listener.loginOnFinish(info.toString(), info.statusCode);
	}

	public static void handleLoginInfo(Activity activity, CommonBackLoginInfo info, String sdkParam, CommonSdkCallBack callback) {
		LoginHelper.activity = activity;
		LoginHelper.sdkParam = sdkParam;
		LoginHelper.loginCallback = callback;
		LoginHelper.loginInfo = info;
		// An empty or null user id skips both the notice request and the server report, and the
		// callback gets the info as it was passed in.
		if (TextUtils.isEmpty(info.userId)) {
			callback.loginOnFinish(info.toString(), info.statusCode);
		} else {
			LoginHelper instance = new LoginHelper();
			instance.runDelayedLogin(activity, sdkParam, info, callback);
			startLoginThread(activity, info.userId, sdkParam);
		}
	}

	private void runDelayedLogin(final Activity activity, final String sdkParam, CommonBackLoginInfo info, CommonSdkCallBack callback) {
		TaskExecutor.getInstance().execute(new DelayedLoginRunnable(this, activity, sdkParam));
	}

	/**
	 * The report runs on a plain thread, in parallel with the notice request, and its outcome is
	 * not used by the login flow.
	 */
	protected static void startLoginThread(final Activity activity,final String uid, final String sdkParam) {
		new Thread(new LoginReportRunnable(activity, uid, sdkParam)).start();
	}

	protected static void startLoginThreadWithExtra(final Activity activity,final String uid,
			final String appdata, final String sdkParam) {
		new Thread(new LoginReportWithExtraRunnable(activity, uid, appdata, sdkParam)).start();

	}

	public static void showLoginSuccess(final Activity activity,
			final String userId, final String userName, final String sdkParam, final CommonSdkCallBack callback) {
		LoginHelper.activity = activity;
		LoginHelper.sdkParam = sdkParam;
		LoginHelper.loginCallback = callback;
		LogUtil.log("ShowLoginSucess uid" + userId);
		final CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
		info.userId = userId;
		info.userName = userName;
		info.statusCode = 0;
		info.timestamp = System.currentTimeMillis() + "";
		info.isChangeUser = false;
		loginInfo = info;
		if (TextUtils.isEmpty(userId)) {
			callback.loginOnFinish(info.toString(),
					info.statusCode);
		} else {
			LoginHelper instance = new LoginHelper();
			instance.runDelayedLogin(activity, sdkParam, info, callback);
			startLoginThread(activity, userId,sdkParam);
		}
	}

	public static void showLoginSuccessExtended(final Activity activity,
			final String userId, final String appData, final String userName, final String sdkParam, final CommonSdkCallBack callback) {
		LoginHelper.activity = activity;
		LoginHelper.sdkParam = sdkParam;
		LoginHelper.loginCallback = callback;
		LogUtil.log("ShowLoginSucess uid" + userId);
		final CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
		info.userId = userId;
		info.userName = userName;
		info.statusCode = 0;
		info.timestamp = System.currentTimeMillis() + "";
		loginInfo = info;
		if (TextUtils.isEmpty(userId)) {
			callback.loginOnFinish(info.toString(), info.statusCode);
		} else {
			LoginHelper instance = new LoginHelper();
			instance.runDelayedLogin(activity, sdkParam, info, callback);
			startLoginThreadWithExtra(activity, userId, appData, sdkParam);
		}
	}

	public static void chargeFinish(final CommonSdkCallBack callback, int result) {
		CommonBackChargeInfo info = new CommonBackChargeInfo();
		// Only 0 counts as finished; any other value, such as 1 or -1, becomes status -2. A null
		// callback just skips the report.
		if (result == 0) {
			info.statusCode = 0;
			info.desc = "充值流程完成";
		} else {
			info.statusCode = -2;
			info.desc = "充值流程未完成";
		}
		if (callback != null) {
			callback.chargeOnFinish(info.toString(), info.statusCode);
		}
	}

	static void notifyLoginAndSaveUid(final Activity activity, String userId, String userName, final CommonSdkCallBack callback) {
		CommonBackLoginInfo info = CommonBackLoginInfo.getInstance();
		info.userId = userId;
		info.userName = userName;
		info.statusCode = 0;
		info.timestamp = System.currentTimeMillis() + "";
		// 设置渠道商
		int platformChanleId = CommonSdkManger.getInstance().getPlatformChanleId(activity);
		info.platformChanleId = platformChanleId;
		LogUtil.log(info.toString());
		// The callback runs on the caller's thread before the uid-saving thread starts, so the
		// stored uid can lag behind the report.
		callback.loginOnFinish(info.toString(), info.statusCode);
		// 保存用户id
		new Thread(new SaveUidRunnable(activity, userId)).start();
	}

}
