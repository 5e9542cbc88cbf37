/*
 * Setters store their values unchecked; toString joins all twelve fields into one line, where an
 * unset field shows as null.
 */
package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's order data: holds what HuanliuAdapter sets; the
 * stand-in SdkProxy prints it when it records a payment.
 */
public class PayData {
	private String appName;
	private String appNickName;
	private String customTradeNum;
	private String productId;
	private String productName;
	private String moneyAmount;
	private String goodsNum;
	private String exchangeRate;
	private String moneyUnit;
	private String subChannel;
	private String serverId;
	private String appExt;

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppNickName(String appNickName) {
		this.appNickName = appNickName;
	}

	public void setCustomTradeNum(String customTradeNum) {
		this.customTradeNum = customTradeNum;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setMoneyAmount(String moneyAmount) {
		this.moneyAmount = moneyAmount;
	}

	public void setGoodsNum(String goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setExchangeRate(String exchangeRate) {
		this.exchangeRate = exchangeRate;
	}

	public void setMoneyUnit(String moneyUnit) {
		this.moneyUnit = moneyUnit;
	}

	public void setSubChannel(String subChannel) {
		this.subChannel = subChannel;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setAppExt(String appExt) {
		this.appExt = appExt;
	}

	@Override
	public String toString() {
		return customTradeNum + " " + moneyAmount + " " + goodsNum + "x" + productName + " rate=" + exchangeRate
				+ " unit=" + moneyUnit + " product=" + productId + " server=" + serverId + " sub=" + subChannel
				+ " app=" + appName + " role=" + appNickName + " ext=" + appExt;
	}
}
