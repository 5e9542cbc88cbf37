/*
 * Turns a payment result into a charge result for DiYiQuSdkImpl's callback. Code 1001 counts as
 * paid only when PayRequest accepts the sign value against DiYiQuSdkImpl.appKey. Every other
 * outcome reports -2.
 */
package cn.draritro.commonsdk.callback;

import android.util.Log;

import cn.draritro.commonsdk.util.LoginHelper;

import com.iapppay.mpay.ifmgr.IPayResultCallback;
import com.iapppay.mpay.tools.PayRequest;

class DiYiQuPayResultListener
  implements IPayResultCallback
{
  final DiYiQuSdkImpl impl;
  
  DiYiQuPayResultListener(DiYiQuSdkImpl paramDiYiQuSdkImpl)
  {
    this.impl = paramDiYiQuSdkImpl;
  }
  
  public void onPayResult(int resultCode, String signValue, String resultInfo)
  {
    // Even after a 1001, an illegal sign reports -2, so 0 depends on both the code and the sign
    // check.
    if (resultCode == 1001)
    {
      Log.e("CommonSdkImplDiYiQuAB", "signValue = " + signValue);
      if (signValue == null)
      {
        Log.e("CommonSdkImplDiYiQuAB", "signValue is null ");
      }
      Log.e("CommonSdkImplDiYiQuAB", signValue + " ");
      // A null sign value is only logged above before this check; the outcome then depends on what
      // isLegalSign returns for null.
      if (PayRequest.isLegalSign(signValue, DiYiQuSdkImpl.appKey))
      {
        Log.e("CommonSdkImplDiYiQuAB", "islegalsign: true");
        LoginHelper.chargeFinish(this.impl.callback, 0);
      }
      else
      {
        Log.e("CommonSdkImplDiYiQuAB", "islegalsign: false");
        LoginHelper.chargeFinish(this.impl.callback, -2);
      }
    }
    else if (resultCode == 1003)
    {
      Log.e("CommonSdkImplDiYiQuAB", "return cancel");
      LoginHelper.chargeFinish(this.impl.callback, -2);
    }
    else if (resultCode == 1004)
    {
      // 1004, like cancel (1003) and every unknown code, reports -2.
      LoginHelper.chargeFinish(this.impl.callback, -2);
      Log.e("CommonSdkImplDiYiQuAB", "return handling");
    }
    else
    {
      Log.e("CommonSdkImplDiYiQuAB", "return Error");
      LoginHelper.chargeFinish(this.impl.callback, -2);
    }
  }
}
