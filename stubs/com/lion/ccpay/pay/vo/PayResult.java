package com.lion.ccpay.pay.vo;

/**
 * Stand-in for the ccpay SDK's payment result: statusCode "0000" when paid.
 */
public class PayResult {
	public String statusCode;
}
