/*
 * Channel adapter for "diyiqu" behind the common ChannelApi. init loads the app id, key and wares
 * id into static fields and starts the payment SDK. login opens the SDK login screen, whose
 * LoginCallbackListener fills the static userId and the sessionId. getOrderId, charge and
 * setExtendData depend on those values, so init and a successful login must come first. Most
 * lifecycle and UI hooks only remember the latest Activity and return false.
 */
package cn.draritro.commonsdk.callback;

import android.app.Activity;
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

import com.iapppay.mpay.ifmgr.SDKApi;
import com.iapppay.mpay.tools.PayRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DiYiQuSdkImpl
  implements ChannelApi
{
  /**
   * Static so startPay can read it; it stays empty until init runs.
   */
  public static String appId = "";
  public static String appKey = "";
  /**
   * Read by DiYiQuExtendDataTask as the base for reported online time.
   */
  static long startTime;
  public static int waresId = 1;
  Activity activity;
  private final String channel = "diyiqu";
  /**
   * Receives init and login results; LoginCallbackListener reads it through this instance.
   */
  CommonSdkCallBack callback;
  String sessionId;
  /**
   * Decimal string of the numeric id from a successful login. An empty value blocks order creation
   * and extended-data uploads.
   */
  static String userId;
  
  @Override
  public void init(Activity paramActivity, CommonSdkInitInfo paramCommonSdkInitInfo, CommonSdkCallBack paramCommonSdkCallBack)
  {
    this.activity = paramActivity;
    this.callback = paramCommonSdkCallBack;
    // Appending "" turns whatever getAppIdSting returns into a String before it is logged and
    // passed to SDKApi.init.
    appId = PhoneInfoUtil.getAppIdSting(this.activity) + "";
    appKey = PhoneInfoUtil.getAppkey(this.activity);
    waresId = PhoneInfoUtil.getWares_ID(this.activity);
    LogUtil.log("APP_ID = " + appId);
    // Only whether the key is present is logged, never the key itself.
    LogUtil.log("APP_KEY = " + (TextUtils.isEmpty(appKey) ? "empty" : "set"));
    LogUtil.log("WARES_ID_1 = " + waresId);
    // 0 when landscape, 1 otherwise
    int orientation = paramCommonSdkInitInfo.isLandScape() ? 0 : 1;
    SDKApi.init(this.activity, orientation, appId);
    // Success is reported right after SDKApi.init returns, with code 0.
    this.callback.initOnFinish("初始化成功", 0);
  }
  
  @Override
  public void login(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.activity = paramActivity;
    // Login results arrive asynchronously in LoginCallbackListener, not as a return value.
    SDKApi.loginUI(this.activity, new LoginCallbackListener(this), false);
  }
  
  public void onResume(Activity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  public void logout(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.activity = paramActivity;
  }
  
  public void setLandscape(Activity paramActivity, boolean paramBoolean)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public void setDebugMode(boolean paramBoolean) {}
  
  @Override
  public void reLogin(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    // Re-login just opens the same login screen again; no logout step happens first.
    login(paramActivity, paramCommonSdkLoginInfo);
  }
  
  @Override
  public void onVisibilityChanged(Activity paramActivity, boolean paramBoolean)
  {
    this.activity = paramActivity;
  }
  
  /**
   * Returning false tells the caller this channel handled no logout.
   */
  @Override
  public boolean logout(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }
  
  @Override
  public void onDestroy(Activity paramActivity)
  {
    this.activity = paramActivity;
  }
  
  @Override
  public boolean showForum(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }
  
  public boolean isSupportAccountSwitch(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }
  
  @Override
  public boolean showExitView(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }
  
  @Override
  public boolean showUserCenter(Activity paramActivity)
  {
    this.activity = paramActivity;
    return false;
  }
  
  /**
   * Returns the literal string "null" when no one is logged in. It returns a real null when the
   * server reply is empty, lacks "order_id" or is not valid JSON. Example: the reply
   * {"order_id":"A1"} yields "A1".
   */
  @Override
  public String getOrderId(CommonSdkChargeInfo paramCommonSdkChargeInfo, Activity paramActivity)
  {
    String orderId = null;
    this.activity = paramActivity;
    LogUtil.log(userId);
    if (TextUtils.isEmpty(userId))
    {
      orderId = "null";
      return orderId;
    }
    // The charge info is stamped with the logged-in uid before the order request is built from it.
    paramCommonSdkChargeInfo.setUid(userId);
    // Server round trip; the reply is expected to be a JSON object text.
    String answer = CommonSdkApi.getInstance(this.activity).createOrder(paramCommonSdkChargeInfo, channel);
    try
    {
      if (!TextUtils.isEmpty(answer))
      {
        JSONObject json = new JSONObject(answer);
        if (json.has("order_id"))
        {
          orderId = json.getString("order_id");
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
    return orderId;
  }
  
  @Override
  public void charge(Activity paramActivity, CommonSdkChargeInfo paramCommonSdkChargeInfo)
  {
    this.activity = paramActivity;
    // Every charge uses the single wares id loaded during init.
    startPay(waresId, paramCommonSdkChargeInfo);
  }
  
  @Override
  public void setExtendData(Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.activity = paramActivity;
    // Uploads happen only after login has set userId; otherwise the data is dropped silently.
    if (!TextUtils.isEmpty(userId))
    {
      // Runs on a new thread so the network upload stays off the caller's thread.
      new Thread(new DiYiQuExtendDataTask(this, paramActivity, paramCommonSdkExtendData)).start();
    }
  }
  
  /**
   * Builds the payment request parameters, signs them with appKey and hands the signed string to
   * the SDK. The outcome goes to DiYiQuPayResultListener.
   */
  private void startPay(int waresId, CommonSdkChargeInfo paramCommonSdkChargeInfo)
  {
    PayRequest payRequest = new PayRequest();
    payRequest.addParam("notifyurl", "");
    payRequest.addParam("appid", appId);
    payRequest.addParam("waresid", waresId);
    // The external order number is the order id already placed in the charge info, for example
    // from getOrderId.
    payRequest.addParam("exorderno", paramCommonSdkChargeInfo.getOrderId());
    payRequest.addParam("price", paramCommonSdkChargeInfo.getAmount());
    payRequest.addParam("cpprivateinfo", paramCommonSdkChargeInfo.getCallBackInfo());
    String signedParams = payRequest.genSignedOrdingParams(appKey);
    SDKApi.startPay(this.activity, signedParams, new DiYiQuPayResultListener(this));
  }
}
