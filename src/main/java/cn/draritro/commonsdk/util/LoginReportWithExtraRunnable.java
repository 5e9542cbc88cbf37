package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;

final class LoginReportWithExtraRunnable implements Runnable {

	 LoginReportWithExtraRunnable(Activity activity, String s, String s1, String s2) {
	  this.activity = activity;
	  firstArg = s;
	  secondArg = s1;
	  thirdArg = s2;
	 }

	 @Override
	 public void run() {
		 // Gives this worker thread a Looper for reportLogin. The thread stays in Looper.loop
		 // until the looper is quit.
		 Looper.prepare();
		 CommonSdkApi.getInstance(activity).reportLogin(firstArg, secondArg, thirdArg);	 
		 Looper.myLooper().quitSafely();
		 Looper.loop();
	 }

	 final Activity activity;
	 final String firstArg;
	 final String secondArg;
	 final String thirdArg;
}
