/*
 * Receives the SDK's login result for HuanliuAdapter. Code 1 stores the SDK user id on the adapter
 * and posts ShowBarRunnable to the UI thread, which shows the bar and reports success. Code 2
 * reports status 2, and any other code reports -1 through LoginHelper.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;

import cn.draritro.commonsdk.util.LoginHelper;

import com.zhiyou.common.OmnLoginListener;
import com.zhiyou.common.SdkData;
import com.zhiyou.common.UserData;
import com.zhiyou.proxy.SdkProxy;

/**
 * 登录接口回调对象
 *
 */
class HuanliuLoginListener implements OmnLoginListener {
    final HuanliuAdapter adapter;
    final Activity activity;

    HuanliuLoginListener(HuanliuAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onFinished(int code, String data) {
        if (code == 1) {// 登录成功
            UserData userData=SdkProxy.getInstance().getUserData();
            SdkData sdkData=SdkProxy.getInstance().getSdkData();
            String channelNoFrom=userData.getPlatUid();//渠道id
            String huanliuNo=userData.getId();
            // uid must be set before the runnable is posted, because ShowBarRunnable reads it to
            // report login success and getOrderId needs it.
            adapter.uid = huanliuNo;
            String ticket=userData.getTicket();
            String channel=sdkData.getChannel();
            adapter.activity.runOnUiThread(new ShowBarRunnable(this));
        } else if (code == 2) {
            LoginHelper.returnLoginStatus(adapter.activity, adapter.callBack, 2);
        }else{
            LoginHelper.returnLoginStatus(adapter.activity, adapter.callBack, -1);
        }
    }

}
