package cn.draritro.commonsdk.callback;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class LogoutRetryListener
  extends CallbackListener
{
  final CommonSdkLoginInfo loginInfo;
  final DownjoySdk impl;
  
  LogoutRetryListener(DownjoySdk paramDownjoySdk, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.impl = paramDownjoySdk;
    this.loginInfo = paramCommonSdkLoginInfo;
  }
  
  @Override
  public void onError(Error paramError)
  {
    this.impl.notifyLoginFailed();
  }
  
  public void onLogoutError(DownjoyError paramDownjoyError)
  {
    paramDownjoyError.getMErrorCode();
    String str = paramDownjoyError.getMErrorMessage();
    LogUtil.log("logout errorMsg=" + str, "logout");
    this.impl.notifyLoginFailed();
  }
  
  // after a successful logout the login flow is started again
  public void onLogoutSuccess()
  {
    Activity localActivity = this.impl.activity;
    CommonSdkLoginInfo localCommonSdkLoginInfo = this.loginInfo;
    this.impl.login(localActivity, localCommonSdkLoginInfo);
  }
}
