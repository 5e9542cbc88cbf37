package cn.draritro.sdk.api;

/**
 * Stand-in for the 3k account SDK's payment callback: code 0 when paid.
 */
public interface PayCallBack {
	void onFinish(String message, int code);
}
