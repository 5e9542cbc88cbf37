package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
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
    String str1 = "logout " + paramError.getMessage();
    LogUtil.log(str1);
    CommonSdkCallBack localCommonSdkCallBack = this.impl.callBack;
    String str2 = "注销失败";
    localCommonSdkCallBack.logoutOnFinish(str2, -1);
  }
  
  public void onLogoutError(DownjoyError paramDownjoyError)
  {
    int i = paramDownjoyError.getMErrorCode();
    String str1 = paramDownjoyError.getMErrorMessage();
    String str2 = "onLogoutError:" + i + "|" + str1;
    LogUtil.log(str2);
    CommonSdkCallBack localCommonSdkCallBack = this.impl.callBack;
    String str3 = "注销失败";
    localCommonSdkCallBack.logoutOnFinish(str3, -1);
  }
  
  public void onLogoutSuccess()
  {
    LogUtil.log("logout ok");
    CommonSdkCallBack localCommonSdkCallBack = this.impl.callBack;
    String str = "注销成功";
    localCommonSdkCallBack.logoutOnFinish(str, 0);
  }
}
