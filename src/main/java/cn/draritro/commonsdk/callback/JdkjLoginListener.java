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
		LoginHelper.returnLoginStatus(JdkjAdapter.getActivity(sdk), JdkjAdapter.getCallBack(sdk),
					-1);
	}

	@Override
	public void loginSuccess(String sid) {
		sdk.loginAsync(JdkjAdapter.getCpId(sdk), sid, JdkjAdapter.getAppKey(sdk), JdkjAdapter.getChannelName(sdk));
	}
}
