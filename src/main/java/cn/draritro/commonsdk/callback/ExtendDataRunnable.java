/*
 * Runs on a worker thread started by HuanliuAdapter.setExtendData. It uploads the player's extend
 * data together with the seconds elapsed since the last login, then resets PhoneInfoUtil.isFirst
 * and ends its own message loop. It relies on the adapter's uid and on the static loginTime, both
 * written by the login path.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataRunnable implements Runnable {
    final HuanliuAdapter adapter;
    final CommonSdkExtendData extendData;
    final Activity activity;

    ExtendDataRunnable(HuanliuAdapter adapter, CommonSdkExtendData extendData, Activity activity) {
        this.adapter = adapter;
        this.extendData = extendData;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Gives this plain thread a Looper, so anything called here that needs one on the current
        // thread finds it; this also makes myLooper below non-null.
        Looper.prepare();
        // Milliseconds since login() last stamped loginTime; for example, 90500 ms becomes the
        // string "90" after integer division by 1000.
        long center = System.currentTimeMillis() - HuanliuAdapter.loginTime;//停留时长
        // Nothing is uploaded before a successful login has set uid, or when no data was given;
        // the flag reset and loop exit below still run.
        if (!TextUtils.isEmpty(adapter.uid) && extendData!=null) {
            CommonSdkApi.getInstance(activity).uploadExtendData(adapter.uid,
                    extendData, center/1000+"", "huanliu");
        }

        PhoneInfoUtil.isFirst = true;
        // Processes what was posted to this thread's queue, then lets the thread end.
        Looper.myLooper().quitSafely();
        Looper.loop();
    }
}
