package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's login callback: onFinished(1, …) = signed in,
 * (2, …) = cancelled.
 */
public interface OmnLoginListener {
	void onFinished(int code, String data);
}
