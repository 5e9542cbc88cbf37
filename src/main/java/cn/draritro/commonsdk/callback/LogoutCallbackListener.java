/*
 * Turns DownjoySdk logout outcomes into logoutOnFinish calls on its callBack. Success reports 0,
 * and both the generic error and the logout error report -1.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LogUtil;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class LogoutCallbackListener
  extends CallbackListener
{
  final DownjoySdk impl;
  
  LogoutCallbackListener(DownjoySdk paramDownjoySdk)
  {
    this.impl = paramDownjoySdk;
  }
  
  @Override
  public void onError(Error paramError)
  {
    LogUtil.log("logout " + paramError.getMessage());
    this.impl.callBack.logoutOnFinish("注销失败", -1);
  }
  
  public void onLogoutError(DownjoyError paramDownjoyError)
  {
    LogUtil.log("onLogoutError:" + paramDownjoyError.getMErrorCode() + "|" + paramDownjoyError.getMErrorMessage());
    this.impl.callBack.logoutOnFinish("注销失败", -1);
  }
  
  public void onLogoutSuccess()
  {
    LogUtil.log("logout ok");
    this.impl.callBack.logoutOnFinish("注销成功", 0);
  }
}
