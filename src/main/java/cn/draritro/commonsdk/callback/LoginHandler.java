/*
 * Receives ServerLoginTask's verdict. An obj of "ok" shows login success with the uid and serverId
 * that the task stored; anything else returns login status -1.
 */
package cn.draritro.commonsdk.callback;

import android.os.Handler;
import android.os.Message;

import cn.draritro.commonsdk.util.LoginHelper;

/**
 * 用户认证登录handler
 *
 */
class LoginHandler extends Handler {

	final JdkjAdapter sdk;
	LoginHandler(JdkjAdapter jdkjAdapter){
		sdk = jdkjAdapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// A null obj falls through to failure. A non-null obj is cast to String, matching the "ok"
		// and "fail" strings the task sends.
		if (msg.obj != null && ((String) msg.obj).equals("ok")) {
			LoginHelper.showLoginSuccess(sdk.activity, JdkjAdapter.uid,
					sdk.serverId, "jdkj", sdk.callBack);
		} else {
			LoginHelper.returnLoginStatus(sdk.activity, sdk.callBack, -1);
		}
	}
}
