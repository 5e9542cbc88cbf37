package com.lion.ccpay.login;

/**
 * Stand-in for the ccpay SDK's sign-in listener; it gets a LoginResult.
 */
public interface LoginListener {
	void onComplete(Object result);
}
