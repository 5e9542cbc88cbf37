package com.gionee.gsp.service.account.sdk;

import android.app.Activity;

import com.gionee.gsp.service.account.sdk.listener.IGnUiListener;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import standin.StandIn;

/**
 * Stand-in for the Gionee account SDK, not the SDK: a sign-in or an account switch answers the
 * StandIn account with new session tokens, or cancels when none is set.
 */
public class GnAccountSdk {

	public static void init(Activity activity, String appKey) {
		StandIn.called("jinli.init " + appKey);
	}

	public static void login(Activity activity, IGnUiListener listener) {
		StandIn.called("jinli.login");
		answer(listener);
	}

	public static void switchAccount(Activity activity, IGnUiListener listener) {
		StandIn.called("jinli.switchAccount");
		answer(listener);
	}

	private static void answer(final IGnUiListener listener) {
		final String uid = StandIn.uid;
		final String name = StandIn.name;
		StandIn.post(new Runnable() {
			@Override
			public void run() {
				if (uid == null) {
					listener.onCancel();
					return;
				}
				try {
					JSONObject result = new JSONObject();
					result.put("pid", uid);
					result.put("u", uid);
					result.put("as", UUID.randomUUID().toString());
					result.put("tn", UUID.randomUUID().toString());
					result.put("na", name);
					listener.onComplete(result);
				} catch (JSONException e) {
					listener.onError(e);
				}
			}
		});
	}
}
