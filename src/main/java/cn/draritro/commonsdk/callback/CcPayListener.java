/*
 * Maps the channel's payment result onto LoginHelper.chargeFinish: status "0000" or "0001" reports
 * 0, and any other status reports -1. The result and its statusCode must be non-null when this
 * runs.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.lion.ccpay.pay.PayListener;
import com.lion.ccpay.pay.vo.PayResult;

class CcPayListener implements PayListener {

	final CcSdk adapter;

	CcPayListener(CcSdk adapter) {
		this.adapter = adapter;
	}

	public void handlePayResult(PayResult paramPayResult) {
		if (paramPayResult.statusCode.equals("0000")
				|| paramPayResult.statusCode.equals("0001")) {
			LoginHelper.chargeFinish(adapter.callBack, 0);
		} else {
			LoginHelper.chargeFinish(adapter.callBack, -1);
		}
	}

	@Override
	public void onComplete(Object arg0) {
		handlePayResult((PayResult) arg0);
	}

}
