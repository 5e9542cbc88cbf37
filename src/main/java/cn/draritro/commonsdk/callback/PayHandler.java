/*
 * Converts a payment Message into a charge result on GioneeSdk's shared callback.
 */
package cn.draritro.commonsdk.callback;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginHelper;

class PayHandler extends Handler {

	final GioneeSdk sdk;
	
	PayHandler(GioneeSdk gioneeSdk){
		sdk = gioneeSdk;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// msg.what == 9000支付成功
		if (msg.what == 9000) {
			LoginHelper.chargeFinish(sdk.callBack, 0);
		} else {
			// Any other what value, including 0 from a plain new Message, reports -2.
			LoginHelper.chargeFinish(sdk.callBack, -2);
		}
	}
}
