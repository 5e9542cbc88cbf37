/*
 * Reports a login uid with the SDK parameter to the server API, on a background thread that is
 * given its own Looper.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;

final class LoginReportRunnable implements Runnable {
	 LoginReportRunnable(Activity activity, String uid, String sdkParam) {
	  this.activity = activity;
	  this.uid = uid;
	  this.sdkParam = sdkParam;
	 }

	 @Override
	 public void run() {
		 Looper.prepare();
		 CommonSdkApi.getInstance(activity).reportLogin(uid, sdkParam);
		 // Quitting before loop lets loop handle messages that are already due, then return so the
		 // thread ends.
		 Looper.myLooper().quitSafely();
		 Looper.loop();
	 }

	 final Activity activity;
	 final String uid;
	 final String sdkParam;
}
