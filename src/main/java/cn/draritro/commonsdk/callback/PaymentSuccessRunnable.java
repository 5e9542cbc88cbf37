package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

/**
 * Runs on the UI thread after a successful payment and reports charge code 0 through the
 * listener's DownjoySdk callBack.
 */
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
    LoginHelper.chargeFinish(this.listener.impl.callBack, 0);
  }
}
