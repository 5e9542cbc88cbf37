package com.zhiyou.common;

/**
 * Stand-in for the huanliu (zhiyou) SDK's signed-in user: the account that the caller set on
 * standin.StandIn, or empty fields when nobody is signed in.
 */
public class UserData {
	private final String id;
	private final String platUid;
	private final String ticket;

	public UserData(String id, String platUid, String ticket) {
		this.id = id;
		this.platUid = platUid;
		this.ticket = ticket;
	}

	public String getId() {
		return id;
	}

	public String getPlatUid() {
		return platUid;
	}

	public String getTicket() {
		return ticket;
	}
}
