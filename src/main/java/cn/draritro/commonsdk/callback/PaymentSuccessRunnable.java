package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.util.LoginHelper;

class PaymentSuccessRunnable
  implements Runnable
{
  final PaymentCallbackListener listener;
  
  PaymentSuccessRunnable(PaymentCallbackListener paramPaymentCallbackListener)
  {
    this.listener = paramPaymentCallbackListener;
  }
  
  @Override
  public void run()
  {
    CommonSdkCallBack localCommonSdkCallBack = this.listener.impl.callBack;
    LoginHelper.chargeFinish(localCommonSdkCallBack, 0);
  }
}
