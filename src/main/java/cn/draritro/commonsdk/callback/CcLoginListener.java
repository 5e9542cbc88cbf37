/*
 * Handles the channel's login completion by filling the shared CommonBackLoginInfo singleton and
 * passing it to LoginHelper.handleLoginInfo under channel code "ccpay". On success the numeric
 * user id becomes a string in both CcSdk.userId and the record, the status is 0, and the id also
 * goes to DCAccount.login. Otherwise the record's user id is cleared and the status is -1.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;

import cn.draritro.commonsdk.entry.CommonBackLoginInfo;
import cn.draritro.commonsdk.util.LoginHelper;

import com.dataeye.DCAccount;
import com.lion.ccpay.login.LoginListener;
import com.lion.ccpay.user.vo.LoginResult;

class CcLoginListener implements LoginListener {

	final CcSdk adapter;
	final Activity activity;

	CcLoginListener(CcSdk adapter, Activity paramActivity) {
		this.adapter = adapter;
		this.activity = paramActivity;
	}

	public void handleLoginResult(LoginResult laginResult) {
		CommonBackLoginInfo backinfo = CommonBackLoginInfo.getInstance();

		if (laginResult != null && laginResult.isSuccess) {
			CcSdk.userId = String.valueOf(laginResult.userId);
			backinfo.userId = String.valueOf(laginResult.userId);
			backinfo.statusCode = 0;
			backinfo.timestamp = (System.currentTimeMillis() + "");
			backinfo.userName = laginResult.displayName;

			DCAccount.login(CcSdk.userId);

			LoginHelper.handleLoginInfo(this.activity, backinfo, "ccpay",
					this.adapter.callBack);
		} else {

			backinfo.userId = null;
			backinfo.statusCode = -1;
			backinfo.timestamp = (System.currentTimeMillis() + "");

			LoginHelper.handleLoginInfo(this.activity, backinfo, "ccpay",
					adapter.callBack);
		}
	}

	@Override
	public void onComplete(Object arg0) {
		// A null argument casts without error and takes the failure branch; an object of another
		// type throws ClassCastException.
		handleLoginResult((LoginResult) arg0);
	}

}
