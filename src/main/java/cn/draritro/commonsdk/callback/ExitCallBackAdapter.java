package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.sdk.api.ExitCallBack;

class ExitCallBackAdapter implements ExitCallBack {
   final ThreeKSdk threeKSdk;

   ExitCallBackAdapter(ThreeKSdk threeKSdk) {
      this.threeKSdk = threeKSdk;
   }

   public void onFinish(String message, int code) {
      if(code == 0) {
         CommonSdkCallBack successCallBack = ThreeKSdk.callBack;
         successCallBack.exitViewOnFinish(message, 0);
      } else {
         CommonSdkCallBack failureCallBack = ThreeKSdk.callBack;
         failureCallBack.exitViewOnFinish(message, 2);
      }
   }
}
