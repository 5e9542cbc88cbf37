/*
 * Turns the login-notice response posted by DelayedLoginRunnable into the end of the login flow.
 * Each path either calls LoginHelper.notifyLoginAndSaveUid at once or shows a LoginNoticeDialog
 * whose confirm click calls it later. The activity, user and callback are read from LoginHelper's
 * static fields, not from owner.
 */
package cn.draritro.commonsdk.util;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

class LoginHandler extends Handler {
	/**
	 * The no-argument Handler constructor binds to the Looper of the constructing thread, so
	 * handleMessage runs on the thread that created the LoginHelper.
	 */
	LoginHandler(LoginHelper loginhelper) {
		super();
		owner = loginhelper;
	}

	@Override
	public void handleMessage(Message message) {
		String result = (String) message.obj;
		if (!TextUtils.isEmpty(result)) {
			try {
				JSONObject json = new JSONObject(result);
				// Only a response like {"state":true,"data":{"title":"T","content":"C"}} with
				// non-empty content shows the notice. A false or missing state, missing data,
				// empty content, empty input or unparsable JSON all complete the login
				// immediately.
				boolean state = json.optBoolean("state", false);
				if (state) {
					json = json.optJSONObject("data");
					if(json != null){
						String title = json.optString("title");
						String content = json.optString("content");
						if (TextUtils.isEmpty(content)) {
							LoginHelper.notifyLoginAndSaveUid(LoginHelper.activity, LoginHelper.loginInfo.userId, LoginHelper.loginInfo.userName, LoginHelper.loginCallback);
						} else {
							// the login finishes once the notice is confirmed
							LoginNoticeDialog noticeDialog = new LoginNoticeDialog(LoginHelper.activity);
							noticeDialog.setNoticeTitle(title);
							noticeDialog.setNoticeContent(content);
							noticeDialog.setConfirmListener(new LoginDialogClickListener(owner, LoginHelper.activity, noticeDialog, LoginHelper.loginInfo, LoginHelper.loginCallback));
							noticeDialog.show();
						}
					} else {
						LoginHelper.notifyLoginAndSaveUid(LoginHelper.activity, LoginHelper.loginInfo.userId, LoginHelper.loginInfo.userName, LoginHelper.loginCallback);
					}
				} else {
					LoginHelper.notifyLoginAndSaveUid(LoginHelper.activity, LoginHelper.loginInfo.userId, LoginHelper.loginInfo.userName, LoginHelper.loginCallback);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				LoginHelper.notifyLoginAndSaveUid(LoginHelper.activity, LoginHelper.loginInfo.userId, LoginHelper.loginInfo.userName, LoginHelper.loginCallback);
			}

		} else {
			LoginHelper.notifyLoginAndSaveUid(LoginHelper.activity, LoginHelper.loginInfo.userId, LoginHelper.loginInfo.userName, LoginHelper.loginCallback);
		}
	}

	final LoginHelper owner;

}
