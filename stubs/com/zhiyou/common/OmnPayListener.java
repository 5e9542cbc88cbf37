package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's pay callback: onFinished(1, …) = paid, any other code =
 * not paid.
 */
public interface OmnPayListener {
	void onFinished(int code, String data);
}
