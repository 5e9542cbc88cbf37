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
		if (msg.obj != null && ((String) msg.obj).equals("ok")) {
			LoginHelper.showLoginSuccess(JdkjAdapter.getActivity(sdk), JdkjAdapter.getUid(),
					JdkjAdapter.getServerId(sdk), "jdkj", JdkjAdapter.getCallBack(sdk));
		} else {
			LoginHelper.returnLoginStatus(JdkjAdapter.getActivity(sdk), JdkjAdapter.getCallBack(sdk), -1);
		}
	}
}
