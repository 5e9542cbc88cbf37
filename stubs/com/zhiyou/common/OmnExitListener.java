package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's exit callback: called when its exit flow ends.
 */
public interface OmnExitListener {
	void onFinished();
}
