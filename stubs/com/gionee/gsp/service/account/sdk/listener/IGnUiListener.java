package com.gionee.gsp.service.account.sdk.listener;

import org.json.JSONObject;

/**
 * Stand-in for the Gionee account SDK's sign-in listener. A completed sign-in gives the keys pid
 * (player id), u (user id), as and tn (session tokens) and na (name).
 */
public interface IGnUiListener {
	void onCancel();

	void onComplete(JSONObject result);

	void onError(Exception e);
}
