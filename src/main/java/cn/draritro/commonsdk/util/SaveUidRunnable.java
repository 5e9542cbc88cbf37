/*
 * Stores the logged-in user id in the app's default SharedPreferences under "3k_uid", replacing
 * any earlier value.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

final class SaveUidRunnable implements Runnable {
	 SaveUidRunnable(Activity activity, String userId) {
	  this.activity = activity;
	  this.userId = userId;
	 }

	 @Override
	 public void run() {
	  SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
	  editor.putString("3k_uid", userId);
	  // commit writes synchronously and blocks, so this runs on its own thread started by
	  // notifyLoginAndSaveUid.
	  editor.commit();
	 }

	 final Activity activity;
	 final String userId;
}
