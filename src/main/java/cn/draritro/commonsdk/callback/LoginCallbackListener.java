package cn.draritro.commonsdk.callback;

import android.app.Activity;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;

import com.iapppay.mpay.ifmgr.IAccountExCallback;

class LoginCallbackListener
  implements IAccountExCallback
{
  final DiYiQuSdkImpl impl;
  
  LoginCallbackListener(DiYiQuSdkImpl paramDiYiQuSdkImpl)
  {
    this.impl = paramDiYiQuSdkImpl;
  }
  
  public void onCallBack(int paramInt, String paramString, long paramLong)
  {
    if (paramInt == 0)
    {
      String str1 = paramLong + "";
      DiYiQuSdkImpl.userId = str1;
      this.impl.sessionId = paramString;
      Activity localActivity2 = this.impl.activity;
      String str2 = DiYiQuSdkImpl.userId;
      String str3 = this.impl.sessionId;
      CommonSdkCallBack localCommonSdkCallBack2 = this.impl.callback;
      LoginHelper.showLoginSuccess(localActivity2, str2, str3, "diyiqu", localCommonSdkCallBack2);
    }
    else if (paramInt == 2)
    {
      Activity localActivity3 = this.impl.activity;
      CommonSdkCallBack localCommonSdkCallBack3 = this.impl.callback;
      LoginHelper.returnLoginStatus(localActivity3, localCommonSdkCallBack3, -1);
    }
    else
    {
      Activity localActivity1 = this.impl.activity;
      CommonSdkCallBack localCommonSdkCallBack1 = this.impl.callback;
      LoginHelper.returnLoginStatus(localActivity1, localCommonSdkCallBack1, -1);
    }
  }
}
