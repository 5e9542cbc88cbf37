/*
 * Uploads extended data for JdkjAdapter.uid, with the whole seconds online since
 * JdkjAdapter.loginTime and the tag "jdkj". It takes the activity for the API instance from the
 * adapter.
 */
package cn.draritro.commonsdk.callback;

import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class JdkjReportTask implements Runnable {

	final JdkjAdapter sdk;
	final CommonSdkExtendData extendData;

	JdkjReportTask(JdkjAdapter jdkjAdapter, CommonSdkExtendData extendData) {
		sdk = jdkjAdapter;
		this.extendData = extendData;
	}

	@Override
	public void run() {
		Looper.prepare();
		long endLoginTime = System.currentTimeMillis();
		long gameOnlineTime = endLoginTime - JdkjAdapter.loginTime;
		CommonSdkApi.getInstance(sdk.activity).uploadExtendData(JdkjAdapter.uid, extendData, gameOnlineTime / 1000 + "", "jdkj");
		PhoneInfoUtil.isFirst = true;
		// Calling quitSafely before loop lets loop handle messages already queued on this thread
		// and then return.
		Looper.myLooper().quitSafely();
		Looper.loop();
	}
}
