/*
 * Turns the Downjoy SDK's login callbacks into reports to the owning DownjoySdk adapter. Both
 * error callbacks report a failed login. A successful login reads the id, name and token from the
 * result bundle, stores the id in the static DownjoySdk.userId and reports success through
 * LoginHelper. A switch-account callback asks the game callback to log in again.
 */
package cn.draritro.commonsdk.callback;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginHelper;

import com.downjoy.CallbackListener;
import com.downjoy.DownjoyError;

class DownjoyLoginListener extends CallbackListener {
	final DownjoySdk adapter;

	DownjoyLoginListener(DownjoySdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onError(Error error) {
		super.onError(error);
		LogUtil.log("error message ==" + error.getMessage(), "sdk error");
		this.adapter.notifyLoginFailed();
	}

	@Override
	public void onLoginError(DownjoyError downjoyError) {
		super.onLoginError(downjoyError);
		this.adapter.notifyLoginFailed();
	}

	@Override
	public void onLoginSuccess(Bundle bundle) {
		super.onLoginSuccess(bundle);
		// The result bundle gives null for any key it lacks.
		String mid = bundle.getString("dj_mid");
		String userName = bundle.getString("dj_username");
		String token = bundle.getString("dj_token");
		DownjoySdk.userId = mid;
		// the token goes with the login report, for the game's server to check
		LoginHelper.showLoginSuccessExtended((this.adapter.activity), mid, token, userName,
				"dangle", this.adapter.callBack);
	}

	@Override
	public void onSwitchAccountAndRestart() {
		super.onSwitchAccountAndRestart();
		this.adapter.callBack.ReloginOnFinish("浮标切换账号", 0);
	}

}
