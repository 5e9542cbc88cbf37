package com.lion.ccpay.pay;

/**
 * Stand-in for the ccpay SDK's payment listener; it gets a PayResult.
 */
public interface PayListener {
	void onComplete(Object result);
}
