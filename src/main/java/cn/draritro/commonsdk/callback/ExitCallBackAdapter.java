/*
 * Converts the exit dialog result into the common callback on ThreeKSdk's static callBack: code 0
 * passes through as 0, and any other code becomes 2.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.sdk.api.ExitCallBack;

class ExitCallBackAdapter implements ExitCallBack {
   final ThreeKSdk threeKSdk;

   ExitCallBackAdapter(ThreeKSdk threeKSdk) {
      this.threeKSdk = threeKSdk;
   }

   public void onFinish(String message, int code) {
      if(code == 0) {
         ThreeKSdk.callBack.exitViewOnFinish(message, 0);
      } else {
         ThreeKSdk.callBack.exitViewOnFinish(message, 2);
      }
   }
}
