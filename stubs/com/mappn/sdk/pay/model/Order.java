package com.mappn.sdk.pay.model;

/**
 * Stand-in for the Gfan SDK's order: the game's order id, what is bought and its amount.
 */
public class Order {
	private final String orderId;
	private final String payName;
	private final int money;

	public Order(String orderId, String payName, int money) {
		this.orderId = orderId;
		this.payName = payName;
		this.money = money;
	}

	@Override
	public String toString() {
		return orderId + " " + money + " " + payName;
	}
}
