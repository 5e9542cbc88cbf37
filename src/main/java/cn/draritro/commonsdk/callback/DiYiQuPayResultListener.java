package cn.draritro.commonsdk.callback;

import android.util.Log;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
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
  
  public void onPayResult(int paramInt, String paramString1, String paramString2)
  {
    if (paramInt == 1001)
    {
      Log.e("CommonSdkImplDiYiQuAB", "signValue = " + paramString1);
      if (paramString1 == null)
      {
        String str1 = "signValue is null ";
        Log.e("CommonSdkImplDiYiQuAB", str1);
      }
      Log.e("CommonSdkImplDiYiQuAB", paramString1 + " ");
      boolean bool = PayRequest.isLegalSign(paramString1, DiYiQuSdkImpl.appKey);
      if (bool)
      {
        String str2 = "islegalsign: true";
        Log.e("CommonSdkImplDiYiQuAB", str2);
        CommonSdkCallBack localCommonSdkCallBack2 = this.impl.callback;
        LoginHelper.chargeFinish(localCommonSdkCallBack2, 0);
      }
      else
      {
        Log.e("CommonSdkImplDiYiQuAB", "islegalsign: false");
        CommonSdkCallBack localCommonSdkCallBack6 = this.impl.callback;
        LoginHelper.chargeFinish(localCommonSdkCallBack6, -2);
      }
    }
    else if (paramInt == 1003)
    {
      Log.e("CommonSdkImplDiYiQuAB", "return cancel");
      CommonSdkCallBack localCommonSdkCallBack4 = this.impl.callback;
      LoginHelper.chargeFinish(localCommonSdkCallBack4, -2);
    }
    else if (paramInt == 1004)
    {
      CommonSdkCallBack localCommonSdkCallBack3 = this.impl.callback;
      LoginHelper.chargeFinish(localCommonSdkCallBack3, -2);
      Log.e("CommonSdkImplDiYiQuAB", "return handling");
    }
    else
    {
      Log.e("CommonSdkImplDiYiQuAB", "return Error");
      CommonSdkCallBack localCommonSdkCallBack5 = this.impl.callback;
      LoginHelper.chargeFinish(localCommonSdkCallBack5, -2);
    }
  }
}
