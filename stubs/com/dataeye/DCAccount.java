package com.dataeye;

import standin.StandIn;

/**
 * Stand-in for the DataEye analytics account call: it records the account that signed in.
 */
public class DCAccount {

	public static void login(String accountId) {
		StandIn.called("dataeye.login " + accountId);
	}
}
