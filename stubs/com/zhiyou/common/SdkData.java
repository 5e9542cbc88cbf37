package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's channel data.
 */
public class SdkData {
	private final String channel;

	public SdkData(String channel) {
		this.channel = channel;
	}

	public String getChannel() {
		return channel;
	}
}
