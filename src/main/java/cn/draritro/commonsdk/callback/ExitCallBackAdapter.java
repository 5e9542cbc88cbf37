package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.sdk.api.ExitCallBack;

class ExitCallBackAdapter implements ExitCallBack {
   final ExitHelper exitHelper;

   ExitCallBackAdapter(ExitHelper helper) {
      this.exitHelper = helper;
   }

   public void onFinish(String message, int code) {
      if(code == 0) {
         CommonSdkCallBack successCallBack = ExitHelper.getCallBack();
         successCallBack.exitViewOnFinish(message, 0);
      } else {
         CommonSdkCallBack failureCallBack = ExitHelper.getCallBack();
         failureCallBack.exitViewOnFinish(message, 2);
      }
   }
}
