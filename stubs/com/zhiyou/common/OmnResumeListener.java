package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's resume callback: onFinished(1) once the SDK resumed.
 */
public interface OmnResumeListener {
	void onFinished(int code);
}
