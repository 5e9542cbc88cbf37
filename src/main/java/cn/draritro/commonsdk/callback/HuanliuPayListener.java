/*
 * Turns the SDK's pay result into the common callback: code 1 reports charge success as 0, and any
 * other code reports -2.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.zhiyou.common.OmnPayListener;

/**
 * 支付接口回调对象
 *
 */
class HuanliuPayListener implements OmnPayListener {
    final HuanliuAdapter adapter;

    HuanliuPayListener(HuanliuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onFinished(int code, String data) {
        if (code == 1) {
            //支付成功
            LoginHelper.chargeFinish(adapter.callBack, 0);
        } else {
            LoginHelper.chargeFinish(adapter.callBack, -2);
        }
    }
}
