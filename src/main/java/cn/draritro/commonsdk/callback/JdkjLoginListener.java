/*
 * A failed login goes to the game as status -1. On success the session id goes to the adapter's
 * loginAsync along with its cpId, appKey and channelName.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.jdkj.jdsdk.LoginResultListener;

class JdkjLoginListener implements LoginResultListener {

	final JdkjAdapter sdk;
	JdkjLoginListener(JdkjAdapter jdkjAdapter){
		sdk = jdkjAdapter;
	}
	
	@Override
	public void loginFail() {
		LoginHelper.returnLoginStatus(sdk.activity, sdk.callBack,
					-1);
	}

	@Override
	public void loginSuccess(String sid) {
		sdk.loginAsync(sdk.cpId, sid, sdk.appKey, sdk.channelName);
	}
}
