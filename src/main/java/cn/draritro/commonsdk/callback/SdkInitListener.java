/*
 * Maps the SDK's init and account-switch events onto the common callback that was given to
 * HuanliuAdapter.init.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.zhiyou.common.OmnInitListener;

class SdkInitListener implements OmnInitListener {
    final HuanliuAdapter adapter;
    final CommonSdkCallBack callBack;

    SdkInitListener(HuanliuAdapter adapter, CommonSdkCallBack callBack) {
        this.adapter = adapter;
        this.callBack = callBack;
    }

    @Override
    public void onFinished(int code) {
        // Code 1 reports success with 0 and code 3 reports failure with -1; code 2 and any other
        // value send no callback from here.
        switch (code) {
            case 1:// SDK初始化成功
                callBack.initOnFinish("初始化成功", 0);
                break;
            case 2:
                break;
            case 3:// SDK初始化失败
                callBack.initOnFinish("初始化失败", -1);
                break;
        }
    }

    /**
     * 切换帐号
     */
    @Override
    public void onSwitchAccount() {
        // An account switch is reported as a relogin success with code 0.
        callBack.ReloginOnFinish("切换账号成功", 0);
    }
}
