package com.mappn.sdk.uc;

/**
 * Stand-in for the Gfan SDK's signed-in user.
 */
public class User {
	private final String uid;
	private final String userName;

	public User(String uid, String userName) {
		this.uid = uid;
		this.userName = userName;
	}

	public String getUid() {
		return uid;
	}

	public String getUserName() {
		return userName;
	}
}
