package com.downjoy;

import android.os.Bundle;

/**
 * Stand-in for the downjoy (dangle) SDK's callback base class: each answer is an empty method
 * that a listener overrides. Login success gives a Bundle with dj_mid, dj_username, dj_token.
 */
public abstract class CallbackListener {
	public void onError(Error error) {
	}

	public void onLoginError(DownjoyError error) {
	}

	public void onLoginSuccess(Bundle bundle) {
	}

	public void onSwitchAccountAndRestart() {
	}

	public void onLogoutSuccess() {
	}

	public void onLogoutError(DownjoyError error) {
	}

	public void onPaymentSuccess(String orderNo) {
	}

	public void onPaymentError(DownjoyError error, String orderNo) {
	}
}
