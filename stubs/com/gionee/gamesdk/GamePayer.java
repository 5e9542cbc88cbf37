package com.gionee.gamesdk;

import android.app.Activity;
import android.os.Handler;

import standin.StandIn;

/**
 * Stand-in for the Gionee game SDK's payer, not the SDK. A finished payment is answered as a
 * Message to the handler (what 9000 = paid), when StandIn.paid is set; otherwise the cashier is
 * left unpaid and the callback hears it (onPayCancel).
 */
public class GamePayer {

	public abstract class GamePayCallback {
		public abstract void onPayCancel();

		public abstract void onPayFail(String msg);

		public abstract void onPaySuccess();
	}

	public GamePayer(Activity activity) {
	}

	public void pay(String orderId, int amount, String subject, final GamePayCallback callback, final Handler handler) {
		StandIn.called("jinli.pay " + orderId + " " + amount);
		final boolean paid = StandIn.paid;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (paid) {
					handler.sendEmptyMessage(9000);
				} else {
					callback.onPayCancel();
				}
			}
		});
	}
}
