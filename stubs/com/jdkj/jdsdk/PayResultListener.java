package com.jdkj.jdsdk;

/**
 * Stand-in for the jdkj SDK's pay callback.
 */
public interface PayResultListener {
	void payFail();

	void paySuccess();
}
