package com.lion.ccpay.user.vo;

/**
 * Stand-in for the ccpay SDK's sign-in result.
 */
public class LoginResult {
	public boolean isSuccess;
	public String userId;
	public String displayName;
}
