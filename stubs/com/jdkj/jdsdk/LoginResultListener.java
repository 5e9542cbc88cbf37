package com.jdkj.jdsdk;

/**
 * Stand-in for the jdkj SDK's login callback: loginSuccess gives the session id.
 */
public interface LoginResultListener {
	void loginFail();

	void loginSuccess(String sid);
}
