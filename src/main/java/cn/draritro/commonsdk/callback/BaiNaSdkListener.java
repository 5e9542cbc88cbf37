/*
 * Receives one channel SDK's login and order callbacks and turns them into reports on the adapter
 * it was built with. Code 100 is the only success value. A login with 100 stores the channel user
 * id on the adapter and reports success with that id as both account and user id. Any other code,
 * or a cancel, reports -1. Order cancels report -2, and finished orders report 0 on 100 or -2
 * otherwise.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.LoginHelper;

import com.baina.sdk.OnBNSDKListener;
import com.baina.sdk.entity.BNSDKOrderResult;

class BaiNaSdkListener implements OnBNSDKListener {

	final BaiNaSdk adapter;

	BaiNaSdkListener(BaiNaSdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void OnLoginFinish(int errorCode, String errorMsg, String chUserId) {
		if (errorCode != 100) {
			adapter.notifyLoginStatus(-1);
			return;
		}
		adapter.userId = chUserId;
		LoginHelper.showLoginSuccess(adapter.activity, chUserId, chUserId, "bn",
				adapter.callBack);
	}

	@Override
	public void OnLoginCancel() {
		adapter.notifyLoginStatus(-1);
	}

	@Override
	public void OnOrderApply(String arg0) {
	}

	@Override
	public void OnOrderCancel(String arg0) {
		LoginHelper.chargeFinish(this.adapter.callBack, -2);
	}

	@Override
	public void OnOrderFinish(int errorCode, BNSDKOrderResult result) {
		LogUtil.log("SDK回调： 订单支付结束");
		LogUtil.log("返回码：" + errorCode + " (100=成功，199=错误)");
		if (result != null) {
			LogUtil.log("订单号：" + result.getOrderNo());
			LogUtil.log("支付方式：" + String.valueOf(result.getPayBy()));
			int am = result.getAmount();
			LogUtil.log("金额：" + am);
			LogUtil.log("信息：" + result.getMsg());
		}
		LoginHelper.chargeFinish(this.adapter.callBack, errorCode == 100 ? 0 : -2);
	}
}
