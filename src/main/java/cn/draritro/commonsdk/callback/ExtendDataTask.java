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
    long l1 = System.currentTimeMillis();
    long l2 = DownjoySdk.loginStartTime;
    long l3 = l1 - l2;
    Activity localActivity = this.activity;
    CommonSdkApi localCommonSdkApi = CommonSdkApi.getInstance(localActivity);
    String str1 = DownjoySdk.userId;
    CommonSdkExtendData localCommonSdkExtendData = this.extendData;
    // elapsed time is reported in seconds
    String str2 = l3 / 1000L + "";
    localCommonSdkApi.uploadExtendData(str1, localCommonSdkExtendData, str2, "dangle");
    PhoneInfoUtil.isFirst = true;
    Looper.myLooper().quitSafely();
    Looper.loop();
  }
}
