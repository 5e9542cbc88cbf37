/*
 * Background job that reports extended player data for the "dangle" channel. It sends DownjoySdk's
 * static user id, the data, and the seconds since DownjoySdk.loginStartTime through CommonSdkApi.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class ExtendDataTask
  implements Runnable
{
  final Activity activity;
  final CommonSdkExtendData extendData;
  final DownjoySdk impl;
  
  ExtendDataTask(DownjoySdk paramDownjoySdk, Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.impl = paramDownjoySdk;
    this.activity = paramActivity;
    this.extendData = paramCommonSdkExtendData;
  }
  
  @Override
  public void run()
  {
    Looper.prepare();
    // Example: 120,900 ms since loginStartTime becomes "120" after the integer division below.
    long onlineTime = System.currentTimeMillis() - DownjoySdk.loginStartTime;
    // elapsed time is reported in seconds
    CommonSdkApi.getInstance(this.activity).uploadExtendData(DownjoySdk.userId, this.extendData, onlineTime / 1000L + "", "dangle");
    PhoneInfoUtil.isFirst = true;
    // quitSafely comes before loop(), so loop() drains what is queued and returns instead of
    // blocking the thread.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
