/*
 * Runs on the worker thread that ChSdk.setExtendData starts. It uploads the role data with the
 * seconds elapsed since ChSdk.loginStartTime, then reports the game entry to the channel SDK.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.chsdk.core.CHSDKInstace;

class ChEnterGameTask implements Runnable {
	final ChSdk adapter;
	final Activity activity;
	final CommonSdkExtendData extendData;

	ChEnterGameTask(ChSdk adapter, Activity activity, CommonSdkExtendData extendData) {
		this.adapter = adapter;
		this.activity = activity;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		// Gives whole seconds since login, truncated; for example, 45,300 ms becomes "45".
		long dt = System.currentTimeMillis() - ChSdk.loginStartTime;
		CommonSdkApi.getInstance(activity).uploadExtendData(ChSdk.userId,
				extendData, (dt / 1000) + "", "ch");
		PhoneInfoUtil.isFirst = true;
		CHSDKInstace.CH_EnterGame(extendData.getServceId(),
				extendData.getServceName(),
				extendData.getRoleId(),
				extendData.getRoleName(), new ChEnterGameCallBack(this));
		// Quitting before loop means loop handles only messages already due, then returns so the
		// thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
