/*
 * Reports a successful channel payment to the adapter's callback as status 0; this class overrides
 * no other payment outcome.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.chsdk.callback.UserPayCallBack;
import com.chsdk.entity.PayOrderEntity;

class ChPayCallBack extends UserPayCallBack {
	final ChSdk adapter;

	ChPayCallBack(ChSdk adapter) {
		this.adapter = adapter;
	}

	@Override
	public void PaySuccess(PayOrderEntity paramPayOrderEntity) {
		LoginHelper.chargeFinish(adapter.callBack, 0);
	}

}
