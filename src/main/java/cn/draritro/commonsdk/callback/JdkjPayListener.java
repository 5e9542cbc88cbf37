/*
 * Forwards the payment result of the adapter's SDK to the game through LoginHelper.chargeFinish:
 * success as status 0, failure as -2.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.jdkj.jdsdk.PayResultListener;

class JdkjPayListener implements PayResultListener{
	
	final JdkjAdapter sdk;
	JdkjPayListener(JdkjAdapter jdkjAdapter){
		sdk = jdkjAdapter;
	}
	
	@Override
	public void payFail() {
		LoginHelper.chargeFinish(sdk.callBack, -2);
	}

	@Override
	public void paySuccess() {
		LoginHelper.chargeFinish(sdk.callBack, 0);
	}
}
