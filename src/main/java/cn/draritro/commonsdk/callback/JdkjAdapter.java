/*
 * Connects the common game SDK interface to the JDGame SDK. init reads the cp id, app id and key
 * that login and charge later pass to JDGame. login hands a JdkjLoginListener to the SDK, and
 * loginAsync runs a ServerLoginTask on a new thread. The static uid gates order creation, charging
 * and extend-data reporting, so none of them act until uid holds a non-empty value. Results come
 * back through listener classes that receive this adapter.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import cn.draritro.commonsdk.api.ChannelApi;
import cn.draritro.commonsdk.api.CommonSdkApi;
import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonSdkChargeInfo;
import cn.draritro.commonsdk.entry.CommonSdkExtendData;
import cn.draritro.commonsdk.entry.CommonSdkInitInfo;
import cn.draritro.commonsdk.entry.CommonSdkLoginInfo;
import cn.draritro.commonsdk.util.LogUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.jdkj.jdsdk.JDGame;

import org.json.JSONException;
import org.json.JSONObject;

public class JdkjAdapter implements ChannelApi {
    Activity activity;
    CommonSdkCallBack callBack;
    /**
     * Static, so the value is shared by every JdkjAdapter instance; getOrderId, charge and
     * setExtendData read it.
     */
    static String uid;
    final String channelName = "jdkj";
    String cpId=null;
    String appId=null;
    String appKey=null;
    String serverId;
    static long loginTime=0;

    @Override
    public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo,
                  CommonSdkCallBack callBack) {
        this.activity = activity;
        this.callBack = callBack;
        cpId=PhoneInfoUtil.getCPIDByString(activity);
        appId=PhoneInfoUtil.getAppIdSting(activity);
        appKey=PhoneInfoUtil.getAppkey(activity);

        // loadGame starts before the parameter check, so it runs even when that check fails; this
        // method itself reports only failure, never success.
        JDGame.loadGame(activity, new JdkjLoadingListener(this));
        boolean isEmpty = TextUtils.isEmpty(cpId);
        if (isEmpty || TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            callBack.initOnFinish("初始化失败,获取参数失败", -1);
        }

    }
    @Override
    public void login(Activity activity,
                  CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        JDGame.Login(cpId, appId, appKey, activity, new JdkjLoginListener(this));
    }

    /**
     * Created when the adapter is constructed, with this adapter passed to LoginHandler.
     */
    Handler handler= new LoginHandler(this);

    /**
     * Each call starts a fresh thread running ServerLoginTask with the given ids and secret;
     * nothing is returned to the caller.
     */
    final void loginAsync(String cpId, String sid, String gameId, String secret) {
        new Thread(new ServerLoginTask(this, cpId, sid, gameId, secret)).start();
    }

    @Override
    public void reLogin(Activity activity,
                  CommonSdkLoginInfo commonSdkLoginInfo) {
        this.activity = activity;
        login(activity, commonSdkLoginInfo);
    }

    @Override
    public void setExtendData(Activity activity,
                  CommonSdkExtendData commonSdkExtendData) {
        this.activity = activity;
        // Reporting is skipped until uid is set; the task runs on its own thread.
        if (!(TextUtils.isEmpty(uid))) {
            new Thread(new JdkjReportTask(this, commonSdkExtendData)).start();
        }
    }

    @Override
    public String getOrderId(CommonSdkChargeInfo commonSdkChargeInfo,
                    Activity activity) {
        String orderId = null;
        LogUtil.log(uid);
        // Follows the same contract as the other adapter: the literal "null" without a uid, and
        // null when the reply lacks order_id or fails to parse.
        if (TextUtils.isEmpty(uid)) {

            orderId="null";
            return orderId;
        }
        commonSdkChargeInfo.setUid(uid);
        // The order is created under the channel name "jdkj".
        String res= CommonSdkApi.getInstance(activity).createOrder(commonSdkChargeInfo, channelName);
        try {
            if (!TextUtils.isEmpty(res)) {
                JSONObject jo= new JSONObject(res);
                if (jo.has("order_id")) {
                    orderId=jo.getString("order_id");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return orderId;
    }

    @Override
    public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
        this.activity = activity;
        // Without a uid, the charge does nothing and no callback fires from here.
        if (uid != null && !uid.equals("")) {
            String spID = cpId;
            String appID=appId;
            String appKey=this.appKey;
            // These locals shadow the fields of the same names; uid here is the static value.
            String uid = JdkjAdapter.uid;
            String serverId = this.serverId;
            int amount =commonSdkChargeInfo.getAmount();
            // The amount goes to the SDK as its decimal string, for example 600 becomes "600".
            String amountOfmoney = amount+"";

            // The role name is passed in the SDK's money-name slot.
            String moneyName = commonSdkChargeInfo.getRoleName();

            String chargeExt = commonSdkChargeInfo.getCallBackInfo();
            // The app name is looked up by the resource name app_name in the activity's own
            // package.
            String appName = this.activity.getString(
                    this.activity.getResources().getIdentifier(
                            "app_name", "string",
                            this.activity.getPackageName()));
            Activity a = this.activity;
            JDGame.pay(spID, appID, appKey, uid, serverId,
                    amountOfmoney, moneyName, appName, chargeExt, a,
                    new JdkjPayListener(this)
            );
        }
    }

    @Override
    public void onVisibilityChanged(Activity activity, boolean show) {
        this.activity = activity;
    }

    @Override
    public boolean showExitView(Activity context) {
        // Uses the given context directly and leaves this.activity unchanged; the exit result
        // reaches JdkjExitListener.
        JDGame.exitGame(context, new JdkjExitListener(this));
        return true;
    }

    @Override
    public boolean logout(Activity activity) {
        this.activity = activity;
        // Returns false without calling the SDK.
        return false;
    }

    @Override
    public boolean showUserCenter(Activity activity) {
        return false;
    }

    @Override
    public boolean showForum(Activity activity) {
        return false;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void setDebugMode(boolean debug) {

    }

}
