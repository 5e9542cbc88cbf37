/*
 * Holds the four values given at construction and returns them unchanged.
 */
package com.baina.sdk.entity;

/**
 * Stand-in for the BaiNa SDK's result of a finished order.
 */
public class BNSDKOrderResult {
	private final String orderNo;
	private final int payBy;
	private final int amount;
	private final String msg;

	public BNSDKOrderResult(String orderNo, int payBy, int amount, String msg) {
		this.orderNo = orderNo;
		this.payBy = payBy;
		this.amount = amount;
		this.msg = msg;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public int getPayBy() {
		return payBy;
	}

	public int getAmount() {
		return amount;
	}

	public String getMsg() {
		return msg;
	}
}
