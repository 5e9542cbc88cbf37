package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LoginHelper;

import com.zhiyou.proxy.SdkProxy;

class ShowBarRunnable implements Runnable {
    final LoginListener2 loginListener;

    ShowBarRunnable(LoginListener2 loginListener2) {
        this.loginListener = loginListener2;
    }

    @Override
    public void run() {
        // Uses the activity captured when login started, which may differ from adapter.activity.
        SdkProxy.getInstance().showbar(this.loginListener.activity, true);
        //返回登录成功
        LoginHelper.showLoginSuccess(this.loginListener.adapter.activity, this.loginListener.adapter.uid, "",
                "huanliu", this.loginListener.adapter.callBack);
    }
}
