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
  public static String appId = "";
  public static String appKey = "";
  static long startTime;
  public static int waresId = 1;
  Activity activity;
  private final String channel = "diyiqu";
  CommonSdkCallBack callback;
  String sessionId;
  static String userId;
  
  @Override
  public void init(Activity paramActivity, CommonSdkInitInfo paramCommonSdkInitInfo, CommonSdkCallBack paramCommonSdkCallBack)
  {
    this.activity = paramActivity;
    this.callback = paramCommonSdkCallBack;
    String str1 = PhoneInfoUtil.getAppIdSting(this.activity) + "";
    appId = str1;
    appKey = PhoneInfoUtil.getAppkey(this.activity);
    waresId = PhoneInfoUtil.getWares_ID(this.activity);
    int i = 0;
    boolean bool = paramCommonSdkInitInfo.isLandScape();
    if (bool) {
      i = 1;
    }
    String str2 = "APP_ID = " + appId;
    LogUtil.log(str2);
    String str3 = "APP_KEY = " + (TextUtils.isEmpty(appKey) ? "empty" : "set");
    LogUtil.log(str3);
    String str4 = "WARES_ID_1 = " + waresId;
    LogUtil.log(str4);
    Activity localActivity = this.activity;
    // 0 when landscape, 1 otherwise
    int j = i ^ 0x1;
    String str5 = appId;
    SDKApi.init(localActivity, j, str5);
    CommonSdkCallBack localCommonSdkCallBack = this.callback;
    String str6 = "初始化成功";
    localCommonSdkCallBack.initOnFinish(str6, 0);
  }
  
  @Override
  public void login(Activity paramActivity, CommonSdkLoginInfo paramCommonSdkLoginInfo)
  {
    this.activity = paramActivity;
    Activity localActivity = this.activity;
    LoginCallbackListener localLoginCallbackListener = new LoginCallbackListener(this);
    SDKApi.loginUI(localActivity, localLoginCallbackListener, false);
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
    login(paramActivity, paramCommonSdkLoginInfo);
  }
  
  @Override
  public void onVisibilityChanged(Activity paramActivity, boolean paramBoolean)
  {
    this.activity = paramActivity;
  }
  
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
  
  @Override
  public String getOrderId(CommonSdkChargeInfo paramCommonSdkChargeInfo, Activity paramActivity)
  {
    String str1 = null;
    this.activity = paramActivity;
    String str2 = userId;
    LogUtil.log(str2);
    boolean bool1 = TextUtils.isEmpty(userId);
    if (bool1)
    {
      str1 = "null";
      return str1;
    }
    String str3 = userId;
    paramCommonSdkChargeInfo.setUid(str3);
    Activity localActivity = this.activity;
    CommonSdkApi localCommonSdkApi = CommonSdkApi.getInstance(localActivity);
    String str4 = localCommonSdkApi.createOrder(paramCommonSdkChargeInfo, "diyiqu");
    try
    {
      boolean bool2 = TextUtils.isEmpty(str4);
      if (!bool2)
      {
        JSONObject localJSONObject = new JSONObject(str4);
        String str5 = "order_id";
        boolean bool3 = localJSONObject.has(str5);
        if (bool3)
        {
          String str6 = "order_id";
          str1 = localJSONObject.getString(str6);
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
    return str1;
  }
  
  @Override
  public void charge(Activity paramActivity, CommonSdkChargeInfo paramCommonSdkChargeInfo)
  {
    this.activity = paramActivity;
    int i = waresId;
    startPay(i, paramCommonSdkChargeInfo);
  }
  
  @Override
  public void setExtendData(Activity paramActivity, CommonSdkExtendData paramCommonSdkExtendData)
  {
    this.activity = paramActivity;
    boolean bool = TextUtils.isEmpty(userId);
    if (!bool)
    {
      DiYiQuExtendDataTask localDiYiQuExtendDataTask = new DiYiQuExtendDataTask(this, paramActivity, paramCommonSdkExtendData);
      Thread localThread = new Thread(localDiYiQuExtendDataTask);
      localThread.start();
    }
  }
  
  private void startPay(int paramInt, CommonSdkChargeInfo paramCommonSdkChargeInfo)
  {
    PayRequest localPayRequest = new PayRequest();
    localPayRequest.addParam("notifyurl", "");
    String str = appId;
    localPayRequest.addParam("appid", str);
    localPayRequest.addParam("waresid", paramInt);
    String str1 = paramCommonSdkChargeInfo.getOrderId();
    localPayRequest.addParam("exorderno", str1);
    int i = paramCommonSdkChargeInfo.getAmount();
    localPayRequest.addParam("price", i);
    String str2 = paramCommonSdkChargeInfo.getCallBackInfo();
    localPayRequest.addParam("cpprivateinfo", str2);
    String str3 = appKey;
    String str4 = localPayRequest.genSignedOrdingParams(str3);
    Activity localActivity = this.activity;
    DiYiQuPayResultListener localPayResultListener2 = new DiYiQuPayResultListener(this);
    SDKApi.startPay(localActivity, str4, localPayResultListener2);
  }
}
