package com.baina.sdk;

import com.baina.sdk.entity.BNSDKOrderResult;

/**
 * Stand-in for the BaiNa SDK's listener of sign-in and orders. A finished sign-in gives its code
 * (100 when signed in) and the account's user id.
 */
public interface OnBNSDKListener {
	void OnLoginFinish(int code, String msg, String userId);

	void OnLoginCancel();

	void OnOrderApply(String orderNo);

	void OnOrderCancel(String orderNo);

	void OnOrderFinish(int code, BNSDKOrderResult result);
}
