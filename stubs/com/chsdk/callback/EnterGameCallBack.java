package com.chsdk.callback;

/**
 * Stand-in for the ch SDK's enter-game report callback: code 0 = recorded, 1 = nobody signed in.
 */
public interface EnterGameCallBack {
	void Result(int code, String msg);
}
