package com.mappn.sdk.uc;

/**
 * Stand-in for the Gfan SDK's sign-in callback.
 */
public interface GfanUCCallback {
	void onError(int code);

	void onSuccess(User user, int code);
}
