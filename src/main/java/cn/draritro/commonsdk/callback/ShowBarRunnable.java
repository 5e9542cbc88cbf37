/*
 * Posted to the UI thread by HuanliuLoginListener after a successful login: shows the SDK's
 * floating bar on the listener's activity, then reports login success with the adapter's uid, an
 * empty second value and the channel name "huanliu".
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.zhiyou.proxy.SdkProxy;

class ShowBarRunnable implements Runnable {
    final HuanliuLoginListener loginListener;

    ShowBarRunnable(HuanliuLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void run() {
        SdkProxy.getInstance().showbar(this.loginListener.activity, true);
        //返回登录成功
        LoginHelper.showLoginSuccess(this.loginListener.adapter.activity, this.loginListener.adapter.uid, "",
                "huanliu", this.loginListener.adapter.callBack);
    }
}
