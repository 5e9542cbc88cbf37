/*
 * Background job that reports extended player data for the "diyiqu" channel. It sends the static
 * user id, the data, and the seconds since DiYiQuSdkImpl.startTime through CommonSdkApi, then sets
 * PhoneInfoUtil.isFirst.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Looper;

import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

class DiYiQuExtendDataTask
  implements Runnable
{
  final Activity activity;
  final CommonSdkExtendData extendData;
  final DiYiQuSdkImpl impl;
  
  DiYiQuExtendDataTask(DiYiQuSdkImpl paramDiYiQuSdkImpl, Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.impl = paramDiYiQuSdkImpl;
    this.activity = paramActivity;
    this.extendData = paramCommonSdkExtendData;
  }
  
  @Override
  public void run()
  {
    Looper.prepare();
    // Example: 65,432 ms since startTime becomes "65" after the integer division below.
    long onlineTime = System.currentTimeMillis() - DiYiQuSdkImpl.startTime;
    // elapsed time is reported in seconds
    CommonSdkApi.getInstance(this.activity).uploadExtendData(DiYiQuSdkImpl.userId, this.extendData, onlineTime / 1000L + "", "diyiqu");
    PhoneInfoUtil.isFirst = true;
    // quitSafely is requested before loop(), so loop() handles messages already queued and then
    // returns instead of blocking this worker thread.
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
