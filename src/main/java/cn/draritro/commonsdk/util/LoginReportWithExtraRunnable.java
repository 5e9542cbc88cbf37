/*
 * Sends the same login report as LoginReportRunnable but also passes appData, on a thread given a
 * temporary Looper.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;

final class LoginReportWithExtraRunnable implements Runnable {

	 LoginReportWithExtraRunnable(Activity activity, String uid, String appData, String sdkParam) {
	  this.activity = activity;
	  this.uid = uid;
	  this.appData = appData;
	  this.sdkParam = sdkParam;
	 }

	 @Override
	 public void run() {
		 Looper.prepare();
		 CommonSdkApi.getInstance(activity).reportLogin(uid, appData, sdkParam);	 
		 // Because quit is queued first, loop drains messages that are already due and then
		 // returns, so the thread ends.
		 Looper.myLooper().quitSafely();
		 Looper.loop();
	 }

	 final Activity activity;
	 final String uid;
	 final String appData;
	 final String sdkParam;
}
