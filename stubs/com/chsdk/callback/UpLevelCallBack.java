package com.chsdk.callback;

/**
 * Stand-in for the ch SDK's level-up report callback: code 0 = recorded, 1 = nobody signed in.
 */
public interface UpLevelCallBack {
	void Result(int code, String msg);
}
