package com.jdkj.jdsdk;

/**
 * Stand-in for the jdkj SDK's game-loading callback.
 */
public interface LoadingListener {
	void loadingFinsh();
}
