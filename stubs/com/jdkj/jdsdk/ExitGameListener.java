package com.jdkj.jdsdk;

/**
 * Stand-in for the jdkj SDK's exit callback.
 */
public interface ExitGameListener {
	void exitGameSuccess();

	void exitGameFail();
}
