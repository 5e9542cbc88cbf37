package cn.draritro.commonsdk.api;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;

/**
 * One channel ("platform") SDK behind the common SDK. CommonSdkManger loads the adapter class that
 * the settings name and calls it through this interface.
 */
public interface ChannelApi {
	void init(Activity activity, CommonSdkInitInfo initInfo, CommonSdkCallBack callBack);

	void login(Activity activity, CommonSdkLoginInfo loginInfo);

	void reLogin(Activity activity, CommonSdkLoginInfo loginInfo);

	void setExtendData(Activity activity, CommonSdkExtendData extendData);

	/**
	 * Runs on a worker thread. Returns the literal "null" when nobody is logged in, and null when
	 * the server gave no order.
	 */
	String getOrderId(CommonSdkChargeInfo chargeInfo, Activity activity);

	void charge(Activity activity, CommonSdkChargeInfo chargeInfo);

	void onVisibilityChanged(Activity activity, boolean show);

	/**
	 * Returns false when the channel shows no exit view of its own.
	 */
	boolean showExitView(Activity activity);

	boolean logout(Activity activity);

	void onDestroy(Activity activity);

	boolean showUserCenter(Activity activity);

	boolean showForum(Activity activity);

	void setDebugMode(boolean debug);
}
