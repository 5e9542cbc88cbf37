package com.iapppay.mpay.ifmgr;

/**
 * Stand-in for the diyiqu (iapppay) SDK's sign-in callback: code 0 = signed in (with the session
 * id and the numeric user id), 2 = cancelled, any other code = failed.
 */
public interface IAccountExCallback {
	void onCallBack(int code, String sessionId, long userId);
}
