package com.chsdk.callback;

import com.chsdk.entity.PayOrderEntity;

/**
 * Stand-in for the ch SDK's pay callback: PaySuccess when paid; when not paid the SDK calls
 * PayFail, which does nothing unless a subclass overrides it.
 */
public abstract class UserPayCallBack {
	public abstract void PaySuccess(PayOrderEntity order);

	public void PayFail(String msg) {
	}
}
