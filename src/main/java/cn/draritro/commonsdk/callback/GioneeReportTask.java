/*
 * Uploads extended data for GioneeSdk.uid on its own thread, with the seconds online since
 * GioneeSdk.loginTime and the tag "jinli", and then sets PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class GioneeReportTask implements Runnable {

    final GioneeSdk sdk;
    final CommonSdkExtendData extendData;
    final Activity activity;

    GioneeReportTask(GioneeSdk gioneeSdk, Activity activity, CommonSdkExtendData extendData) {
        sdk = gioneeSdk;
        this.activity = activity;
        this.extendData = extendData;
    }

    @Override
    public void run() {
        // Gives this worker thread a Looper; the quitSafely-then-loop pair at the end runs any
        // messages already queued and returns.
        Looper.prepare();
        long endLoginTime = System.currentTimeMillis();
        long gameOnlineTime = endLoginTime - GioneeSdk.loginTime;
        // The uid and extendData are passed on as they are. Integer division truncates, so 999 ms
        // online is sent as "0".
        CommonSdkApi.getInstance(activity).uploadExtendData(GioneeSdk.uid, extendData, gameOnlineTime / 1000 + "", "jinli");

        PhoneInfoUtil.isFirst = true;
        Looper.myLooper().quitSafely();
        Looper.loop();
    }

}
