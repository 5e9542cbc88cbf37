/*
 * Waits 50 ms, asks the server API for a login notice using the SDK parameter, game id and game
 * version, then posts the returned string as message 0 to the owning LoginHelper's handler, where
 * LoginHandler finishes the login.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkApi;

class DelayedLoginRunnable implements Runnable {
	 DelayedLoginRunnable(LoginHelper loginHelper, Activity activity, String sdkParam) {
	  owner = loginHelper;
	  this.activity = activity;
	  this.sdkParam = sdkParam;
	 }

	 @Override
	 public void run() {
	  try {
	   Thread.sleep(50L);
	  }
	  catch (InterruptedException interruptedexception) {
	   // An interrupted sleep is only logged, and the notice request is still sent.
	   interruptedexception.printStackTrace();
	  }
	  String result = CommonSdkApi.getInstance(activity).requestLoginNotice(sdkParam,
	   PhoneInfoUtil.getGameId(activity),
	   PhoneInfoUtil.getGameVersion(activity));
	  owner.handler.obtainMessage(0, result).sendToTarget();
	 }

	 final LoginHelper owner;
	 final Activity activity;
	 final String sdkParam;
}
