/*
 * Logout listener used to restart login. A successful logout triggers a new login with the saved
 * login info, and either error path reports a failed login through notifyLoginFailed instead.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class LogoutRetryListener
  extends CallbackListener
{
  /**
   * Kept so the login started after logout gets the same options as the original request.
   */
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
    LogUtil.log("logout errorMsg=" + paramDownjoyError.getMErrorMessage(), "logout");
    this.impl.notifyLoginFailed();
  }
  
  // after a successful logout the login flow is started again
  public void onLogoutSuccess()
  {
    // Uses the adapter's current Activity at callback time, not the one from when the listener was
    // created.
    this.impl.login(this.impl.activity, this.loginInfo);
  }
}
