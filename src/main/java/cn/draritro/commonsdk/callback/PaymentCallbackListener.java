/*
 * Maps DownjoySdk payment outcomes to LoginHelper.chargeFinish. Both error paths report -2
 * immediately. Success is sent to the UI thread through PaymentSuccessRunnable, which reports 0.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginHelper;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class PaymentCallbackListener
  extends CallbackListener
{
  /**
   * Activity whose UI thread receives the success report.
   */
  final Activity activity;
  final DownjoySdk impl;
  
  PaymentCallbackListener(DownjoySdk paramDownjoySdk, Activity paramActivity)
  {
    this.impl = paramDownjoySdk;
    this.activity = paramActivity;
  }
  
  @Override
  public void onError(Error paramError)
  {
    LogUtil.log("error message ==" + paramError.getMessage(), "sdk error");
    // -2 is the code this listener reports for any failed payment.
    LoginHelper.chargeFinish(this.impl.callBack, -2);
  }
  
  public void onPaymentError(DownjoyError paramDownjoyError, String paramString)
  {
    paramDownjoyError.getMErrorCode();
    paramDownjoyError.getMErrorMessage();
    LoginHelper.chargeFinish(this.impl.callBack, -2);
  }
  
  public void onPaymentSuccess(String paramString)
  {
    System.out.println("dengle order=" + paramString);
    // Success is reported on the UI thread rather than on whichever thread the SDK used for this
    // callback.
    this.activity.runOnUiThread(new PaymentSuccessRunnable(this));
  }
}
