/*
 * Receives the Gfan account result and passes it on. An error or a null user ends login with code
 * -1; otherwise the user is stored on the GfanSdk and login success is shown under the tag "gfan".
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.mappn.sdk.uc.GfanUCCallback;
import com.mappn.sdk.uc.User;

class GfanLoginCallback implements GfanUCCallback{
	
	final GfanSdk sdk;
	GfanLoginCallback(GfanSdk gfanSdk){
		sdk = gfanSdk;
	}
	
	@Override
	public void onError(int code) {
		sdk.loginFinish(-1);
	}
	
	@Override
	public void onSuccess(User user, int code) {
		if (user == null) {
			sdk.loginFinish(-1);
		} else {
			sdk.user = user;
			LoginHelper.showLoginSuccess(sdk.activity, user.getUid() + "", user.getUserName() + "", "gfan", sdk.callBack);
		}
	}

}
