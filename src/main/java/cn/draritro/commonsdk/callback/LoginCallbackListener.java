/*
 * Receives the payment SDK's login result for DiYiQuSdkImpl. On success it stores the user and
 * session on the adapter and reports through LoginHelper; any other result is reported as a login
 * failure.
 */
package cn.draritro.commonsdk.callback;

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
  
  public void onCallBack(int resultCode, String sessionId, long userId)
  {
    if (resultCode == 0)
    {
      // Example: user id 12345 is stored as "12345", which unlocks getOrderId and setExtendData.
      DiYiQuSdkImpl.userId = userId + "";
      this.impl.sessionId = sessionId;
      LoginHelper.showLoginSuccess(this.impl.activity, DiYiQuSdkImpl.userId, this.impl.sessionId, "diyiqu", this.impl.callback);
    }
    else if (resultCode == 2)
    {
      LoginHelper.returnLoginStatus(this.impl.activity, this.impl.callback, -1);
    }
    else
    {
      LoginHelper.returnLoginStatus(this.impl.activity, this.impl.callback, -1);
    }
  }
}
