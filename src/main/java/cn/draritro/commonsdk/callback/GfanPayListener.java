/*
 * Turns the Gfan payment outcome into a charge result on the shared callback: 0 for success and -2
 * for any error, with the user and order arguments left unread.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.mappn.sdk.pay.GfanPayCallback;
import com.mappn.sdk.pay.model.Order;
import com.mappn.sdk.uc.User;

class GfanPayListener implements GfanPayCallback{

	final GfanSdk sdk;
	GfanPayListener(GfanSdk gfanSdk){
		sdk = gfanSdk;
	}
	
	@Override
	public void onError(User user) {
		LoginHelper.chargeFinish(sdk.callBack, -2);
	}

	@Override
	public void onSuccess(User user, Order order) {
		LoginHelper.chargeFinish(sdk.callBack, 0);
	}
	
}
