/*
 * Prepares the vendor SDK at application start. Its plugin hook runs on the base context before
 * the superclass attaches it, and onCreate loads two native libraries and initialises the games
 * API before the superclass onCreate runs.
 */
package net.mellalor.qysg2d;

import android.content.Context;
import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;

import com.baidu.gamesdk.BDGameApplication;

public class SdkApplication extends BDGameApplication {
	@Override
	protected void attachBaseContext(Context base) {
		Log.i("SDK", "SDK Application is attachBaseContext!");
		CommonSdkManger.getInstance().initPluginInAppcation(base);
		
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		System.loadLibrary("mono");
		System.loadLibrary("execdll");
		Log.i("SDK", "SDK Application is Creat!");
		CommonSdkManger.getInstance().initGamesApi(this);
		
		super.onCreate();
	}
}
