/*
 * Loads the channel adapter class that PhoneInfoUtil reads from the settings and keeps it as a
 * ChannelApi on one shared instance. initPluginInAppcation must run before anything else, because
 * it fills the adapter and platform id that every other call reads. initCommonSdk then stores the
 * game's callback, which receives results the manager reports itself. A payment runs in two
 * stages: a TaskExecutor worker fetches the order id, then charge runs back on the UI thread. When
 * the adapter is ChSdk or HuanliuAdapter, some calls also reach static members of those classes.
 */
package cn.draritro.commonsdk;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import cn.draritro.commonsdk.api.ChannelApi;
import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.callback.ChSdk;
import cn.draritro.commonsdk.callback.HuanliuAdapter;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginHelper;
import cn.draritro.commonsdk.util.PhoneInfoUtil;
import cn.draritro.commonsdk.util.ProgressDialogHelper;
import cn.draritro.commonsdk.util.TaskExecutor;

/**
 * The one entry of the common SDK. It loads the channel adapter that the settings name and passes
 * each call of the game to it; the results go back through the callback given at init.
 */
public class CommonSdkManger {
	/**
	 * Created eagerly, so every caller of getInstance shares the adapter, callback and
	 * floating-view state held below.
	 */
	private static final CommonSdkManger instance = new CommonSdkManger();
	private static final String EVENT_ENTER_GAME = "enterGame";
	private static final String EVENT_CREATE_ROLE = "createRole";
	private static final String EVENT_LEVEL_UP = "levelUp";

	/**
	 * Null when the adapter class could not be loaded. Only initCommonSdk and controlFlowView test
	 * for null before using it.
	 */
	private ChannelApi channel;
	private int platformChanleId;
	private CommonSdkCallBack callBack;
	/**
	 * These two remember the last controlFlowView request so that onWindowFocusChange can apply it
	 * again.
	 */
	private boolean flowViewShown;
	private Activity flowViewActivity;

	public static CommonSdkManger getInstance() {
		return instance;
	}

	public void initPluginInAppcation(Context context) {
		// Read once here. getPlatformChanleId later returns this value, and before this call it is
		// 0.
		platformChanleId = PhoneInfoUtil.getPlatformId(context);
		String className = PhoneInfoUtil.getChannelClass(context);
		try {
			// newInstance needs a public no-argument constructor. A missing class, a failed
			// constructor or a class that is not a ChannelApi (ClassCastException) all end in the
			// catch and leave channel null.
			channel = (ChannelApi) Class.forName(className).newInstance();
		} catch (Exception e) {
			channel = null;
			LogUtil.log("no channel adapter " + className);
			e.printStackTrace();
		}
	}

	public void initGamesApi(Application application) {
		CommonSdkApi.getInstance(application);
	}

	public void initCommonSdk(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack) {
		// The callback is stored before the null check, so even the failure report below and all
		// later manager-made results have a target.
		this.callBack = callBack;
		if (channel == null) {
			callBack.initOnFinish("初始化失败,没有渠道", -1);
			return;
		}
		channel.init(activity, initInfo, callBack);
	}

	public void showLoginView(Activity activity, CommonSdkLoginInfo loginInfo) {
		channel.login(activity, loginInfo);
	}

	public void showReLogionView(Activity activity, CommonSdkLoginInfo loginInfo) {
		channel.reLogin(activity, loginInfo);
	}

	/**
	 * The channel's boolean result is not read; the game always gets logout flag 0 after the
	 * channel call returns.
	 */
	public void logOut(Activity activity) {
		channel.logout(activity);
		callBack.logoutOnFinish("注销成功", 0);
	}

	/**
	 * The order is created on a worker thread while a progress dialog shows; the channel's pay
	 * runs on the UI thread once the order id is known.
	 */
	public void showChargeView(final Activity activity, final CommonSdkChargeInfo chargeInfo) {
		// The dialog is shown on the calling thread, which is expected to be the UI thread, and is
		// dismissed in the UI-thread step below.
		final ProgressDialog dialog = ProgressDialogHelper.showProgressDialog(activity, "", "正在创建订单...", null);
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// This may block on network I/O, which is why it runs on the worker rather than on
				// the UI thread.
				final String orderId = channel.getOrderId(chargeInfo, activity);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The helper's result is checked for null, and the dialog is dismissed
						// only if it is still showing.
						if (dialog != null && dialog.isShowing()) {
							dialog.dismiss();
						}
						// An adapter with nobody logged in returns the literal "null", and a
						// failed server order gives null. Both report charge flag -1 and never
						// open the channel's pay view.
						if (orderId == null || orderId.equals("null")) {
							LogUtil.log("no order: " + orderId);
							LoginHelper.chargeFinish(callBack, -1);
						} else {
							chargeInfo.setOrderId(orderId);
							channel.charge(activity, chargeInfo);
						}
					}
				});
			}
		});
	}

	public void sendExtendData(Activity activity, CommonSdkExtendData extendData) {
		// Each of the three send methods stamps its own event name before forwarding, so the
		// adapter's upload carries enterGame, createRole or levelUp.
		extendData.setEvent(EVENT_ENTER_GAME);
		channel.setExtendData(activity, extendData);
	}

	public void sendExtendDataRoleCreate(Activity activity, CommonSdkExtendData extendData) {
		extendData.setEvent(EVENT_CREATE_ROLE);
		channel.setExtendData(activity, extendData);
	}

	public void sendExtendDataRoleLevelUpdate(Activity activity, CommonSdkExtendData extendData) {
		extendData.setEvent(EVENT_LEVEL_UP);
		channel.setExtendData(activity, extendData);
		// A ChSdk adapter also gets the level-up through its static upgradeRole, after the common
		// setExtendData path.
		if (channel instanceof ChSdk) {
			ChSdk.upgradeRole(activity, extendData);
		}
	}

	public void controlFlowView(Activity activity, boolean show) {
		flowViewShown = show;
		flowViewActivity = activity;
		if (channel != null) {
			channel.onVisibilityChanged(activity, show);
		}
	}

	public void onWindowFocusChange() {
		// Nothing happens until controlFlowView has run once; after that the same activity and
		// show flag are sent to the channel again.
		if (flowViewActivity != null) {
			controlFlowView(flowViewActivity, flowViewShown);
		}
	}

	public void showPersonView(Activity activity) {
		channel.showUserCenter(activity);
	}

	public boolean hasExitView(Activity activity) {
		// True whenever an adapter was loaded; the activity argument is not used.
		return channel != null;
	}

	public void ShowExitView(Activity activity) {
		// When the channel shows no exit view of its own, the game gets exitViewOnFinish with flag
		// 0 at once and makes the exit decision itself.
		if (!channel.showExitView(activity)) {
			callBack.exitViewOnFinish("退出游戏", 0);
		}
	}

	public int getPlatformChanleId(Context context) {
		return platformChanleId;
	}

	/**
	 * Asks the server for the real-name status of the uid that the last login saved.
	 */
	public void getAdultInfo(final Activity activity) {
		// The uid is read from default shared preferences under "3k_uid", and is "" when no login
		// has stored it.
		final String uid = PreferenceManager.getDefaultSharedPreferences(activity).getString("3k_uid", "");
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				String answer = CommonSdkApi.getInstance(activity).requestAdultInfo(uid);
				// This runs on the worker thread, not the UI thread. The raw JSON answer comes
				// with flag 0, and a missing answer gives null with flag -1.
				callBack.getAdultOnFinish(answer, answer == null ? -1 : 0);
			}
		});
	}

	public void DoRelease(Activity activity) {
		channel.onDestroy(activity);
	}

	public void onStop(Activity activity) {
		// Only a HuanliuAdapter gets a stop call on onStop; other adapters see nothing.
		if (channel instanceof HuanliuAdapter) {
			HuanliuAdapter.stopSdk(activity);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both this method and onNewIntent only log; no adapter is told about these events.
		LogUtil.log("onActivityResult " + requestCode + " " + resultCode);
	}

	public void onNewIntent(Intent intent) {
		LogUtil.log("onNewIntent " + intent);
	}
}
