/*
 * Maps Gionee payment outcomes onto the shared charge result: success gives 0, and both cancel and
 * failure give -2, with the failure message dropped.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.gionee.gamesdk.GamePayer;

class GioneePayCallback extends GamePayer.GamePayCallback{

	final GioneeSdk sdk;
	
	GioneePayCallback(GioneeSdk gioneeSdk, GamePayer payer) {
		// GamePayCallback is an inner class of GamePayer, so the payer must be given as its
		// enclosing instance.
		payer.super();
		sdk = gioneeSdk;
	}
	
	@Override
	public void onPayCancel() {
		LoginHelper.chargeFinish(sdk.callBack, -2);
	}

	@Override
	public void onPayFail(String msg) {
		LoginHelper.chargeFinish(sdk.callBack, -2);
	}

	@Override
	public void onPaySuccess() {
		LoginHelper.chargeFinish(sdk.callBack, 0);
	}
}
