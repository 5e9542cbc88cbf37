package com.baina.sdk;

import com.baina.sdk.entity.BNSDKOrderResult;

/**
 * Stand-in for the BaiNa SDK's listener of sign-in and orders. As the project reads a finished
 * sign-in, the first value is the account's user id and the third its name.
 */
public interface OnBNSDKListener {
	void OnLoginFinish(int userId, String msg, String userName);

	void OnLoginCancel();

	void OnOrderApply(String orderNo);

	void OnOrderCancel(String orderNo);

	void OnOrderFinish(int code, BNSDKOrderResult result);
}
