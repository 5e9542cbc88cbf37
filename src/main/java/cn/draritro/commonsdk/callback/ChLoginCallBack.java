/*
 * Reports the channel's login result for ChSdk. Cancel and failure both return status -1 through
 * LoginHelper.returnLoginStatus. Success stores the id in the static ChSdk.userId, which
 * getOrderId and setExtendData check, and reports it as both account and user id.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginHelper;

import com.chsdk.callback.UserLoginCallBack;

class ChLoginCallBack extends UserLoginCallBack {

	final ChSdk adapter;

	ChLoginCallBack(ChSdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void Canel() {
		LoginHelper.returnLoginStatus(this.adapter.activity
				,
				this.adapter.callBack, -1);
	}

	@Override
	public void Fail(String arg0) {
		LoginHelper.returnLoginStatus(this.adapter.activity
				,
				this.adapter.callBack, -1);
	}

	@Override
	public void Success(long userid, String paramString) {
		LogUtil.log("User Login Success UserID:" + String.valueOf(userid)
				+ " Token:" + paramString);
		ChSdk.userId = (userid + "");
		LoginHelper.showLoginSuccess(this.adapter.activity
				, ChSdk.userId, ChSdk.userId,
				"ch", this.adapter.callBack);
	}

}
