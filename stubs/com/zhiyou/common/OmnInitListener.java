package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's init callback: onFinished(1) = success, (3) = failure.
 */
public interface OmnInitListener {
	void onFinished(int code);

	void onSwitchAccount();
}
