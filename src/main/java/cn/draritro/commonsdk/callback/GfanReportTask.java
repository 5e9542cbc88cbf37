/*
 * Runnable that uploads the extended game data for the logged-in Gfan user, with the time online
 * since GfanSdk.loginTime and the tag "gfan", and then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class GfanReportTask implements Runnable {

	final GfanSdk sdk;
	final CommonSdkExtendData data;
	final Activity activity;

	GfanReportTask(GfanSdk gfanSdk, CommonSdkExtendData extendData, Activity activity) {
		sdk = gfanSdk;
		this.data = extendData;
		this.activity = activity;
	}

	@Override
	public void run() {
		Looper.prepare();
		long endLoginTime = System.currentTimeMillis();
		// This is elapsed milliseconds since login; it is divided by 1000 below, so 125400 ms is
		// sent as "125".
		long gameOnlineTime = endLoginTime - GfanSdk.loginTime;
		if (!TextUtils.isEmpty(sdk.user.getUid() + "")) {
			if (data != null) {
				CommonSdkApi.getInstance(activity).uploadExtendData(sdk.user.getUid() + "", data, gameOnlineTime / 1000 + "", "gfan");
			}
		}
		PhoneInfoUtil.isFirst = true;
		// Calling quitSafely before loop makes loop deliver only messages already due and then
		// return, instead of blocking this worker thread.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
