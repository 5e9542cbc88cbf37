package com.chsdk.callback;

/**
 * Stand-in for the ch SDK's sign-in callback: Success gives the numeric user id and a token.
 */
public abstract class UserLoginCallBack {
	public abstract void Canel();

	public abstract void Fail(String msg);

	public abstract void Success(long userId, String token);
}
