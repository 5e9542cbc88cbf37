/*
 * Uploads extended data for ThreeKSdk.uid, with the whole seconds online since ThreeKSdk.loginTime
 * and the tag "3k", and then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

/**
 * 上报线程
 *
 */
class ThreeKReportTask implements Runnable {

	final CommonSdkExtendData extendData;
	final ThreeKSdk sdk;
	final Activity activity;

	ThreeKReportTask(ThreeKSdk threeKSdk, Activity activity, CommonSdkExtendData extendData) {

		sdk = threeKSdk;

		this.activity = activity;

		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();

		// 获取当前的系统时间戳
		long endLoginTime = System.currentTimeMillis();
		// 获取在线游戏的时间
		long gameOnlineTime = endLoginTime - ThreeKSdk.loginTime;

		// The online time is in milliseconds, so 90500 ms becomes "90" after integer division.
		CommonSdkApi.getInstance(activity).uploadExtendData(ThreeKSdk.uid, extendData, gameOnlineTime / 1000 + "", "3k");

		PhoneInfoUtil.isFirst = true;
		// With quitSafely called first, loop only delivers messages already pending, then returns
		// so the thread can end.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}

}
