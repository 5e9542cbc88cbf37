/*
 * Handles the Gionee account UI result. Cancel ends login with 2 and an error ends it with -1. A
 * completed result stores pid and uid in GioneeSdk's static fields and shows login success under
 * the tag "jinli".
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.gionee.gsp.service.account.sdk.listener.IGnUiListener;

import org.json.JSONException;
import org.json.JSONObject;

class GioneeAccountListener implements IGnUiListener{

	final GioneeSdk sdk;
	
	GioneeAccountListener(GioneeSdk gioneeSdk){
		sdk = gioneeSdk;
	}
	
	@Override
	public void onCancel() {
		sdk.loginFinish(2);
	}
	
	@Override
	public void onComplete(JSONObject result) {
		// Each key is read with get and cast to String. If a key is missing, the JSONException is
		// only printed and no login result is reported, although pid or uid may already have been
		// set.
		try {
			GioneeSdk.pid = (String) result.get("pid");
			GioneeSdk.uid = (String) result.get("u");
			String as = (String) result.get("as");
			String tn = (String) result.get("tn");
			String nameOnpass = (String) result.get("na");
			LoginHelper.showLoginSuccess(sdk.activity, GioneeSdk.uid,
					nameOnpass,"jinli", sdk.callBack);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Exception e) {
		sdk.loginFinish(-1);
	}
}
