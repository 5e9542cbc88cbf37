/*
 * Adapts a channel SDK to ChannelApi under channel code "ch". init must run first, because it
 * stores the callback that the login and pay callbacks report through. login records the start
 * time and opens the login panel, and ChLoginCallBack then fills the static userId. Order creation
 * and role-data upload both need that userId, and charge opens the payment panel with the order id
 * that getOrderId returned.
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

import com.chsdk.core.CHSDKInstace;

import org.json.JSONException;
import org.json.JSONObject;

public class ChSdk implements ChannelApi {
	private final String channelCode = "ch";
	Activity activity;
	CommonSdkCallBack callBack;
	/**
	 * Set by login and reLogin; ChEnterGameTask subtracts it from the current time to get the
	 * seconds since login.
	 */
	static long loginStartTime = 0l;
	/**
	 * Static so the callback classes can share it; a null or empty value means no user has logged
	 * in.
	 */
	static String userId;

	public static void upgradeRole(Activity paramActivity,
			CommonSdkExtendData paramCommonSdkExtendData) {
		String serverId = paramCommonSdkExtendData.getServceId();
		String roleName = paramCommonSdkExtendData.getRoleName();
		String roleLevel = paramCommonSdkExtendData.getRoleLevel();
		// A roleLevel that is not a decimal integer makes parseInt throw NumberFormatException.
		CHSDKInstace.CH_UserUpLevel(serverId, roleName, Integer.parseInt(roleLevel),
				new ChUpLevelCallBack());
	}

	@Override
	public String getOrderId(CommonSdkChargeInfo paramCommonSdkChargeInfo,
			Activity paramActivity) {
		String order_id = null;
		LogUtil.log(userId);
		// With no user id, no order is created and the literal string "null" is returned.
		if (TextUtils.isEmpty(userId)) {
			order_id = "null";
		} else {
			paramCommonSdkChargeInfo.setUid(userId);
			String httpRet = CommonSdkApi.getInstance(paramActivity).createOrder(
					paramCommonSdkChargeInfo, channelCode);
			// Returns null when the reply is empty, lacks order_id or is not valid JSON.
			try {
				if (!TextUtils.isEmpty(httpRet)) {
					JSONObject json = new JSONObject(httpRet);
					if (json.has("order_id")) {
						order_id = json.getString("order_id");
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return order_id;
	}

	@Override
	public void charge(Activity paramActivity,
			CommonSdkChargeInfo paramCommonSdkChargeInfo) {
		this.activity = paramActivity;
		LogUtil.log("ChargeInfo.getOrderId() = "
				+ paramCommonSdkChargeInfo.getOrderId());
	
		// The amount is divided by 100, so 600 gives 6.
		CHSDKInstace.CH_PayActionPanel(paramCommonSdkChargeInfo.getOrderId(),
				paramCommonSdkChargeInfo.getServerId(),
				paramCommonSdkChargeInfo.getAmount() / 100,
				paramCommonSdkChargeInfo.getRate(),
				paramCommonSdkChargeInfo.getProductName(),
				new ChPayCallBack(this));
	}

	@Override
	public void setExtendData(Activity paramActivity, CommonSdkExtendData paramType) {
		// Does nothing until a login has set userId; otherwise ChEnterGameTask does the upload and
		// game-entry report on a new thread.
		if (!TextUtils.isEmpty(userId)) {
			new Thread(new ChEnterGameTask(this, paramActivity, paramType))
					.start();
		}
	}

	@Override
	public void init(Activity paramActivity,
			CommonSdkInitInfo paramCommonSdkInitInfo,
			CommonSdkCallBack callBack) {
		this.activity = paramActivity;
		this.callBack = callBack;
		CHSDKInstace.CH_SDKInit(this.activity);
		// Reports code 0 without checking any outcome of CH_SDKInit.
		callBack.initOnFinish("初始化成功", 0);
	}

	@Override
	public void login(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo) {
		this.activity = paramActivity;
		ChSdk.loginStartTime = System.currentTimeMillis();
		PhoneInfoUtil.isFirst = true;
		LogUtil.log("登陸开始--");
		CHSDKInstace.CH_UserRegLoginPanel(new ChLoginCallBack(this), true);

	}

	@Override
	public void onVisibilityChanged(Activity paramActivity, final boolean paramType) {
		this.activity = paramActivity;
	}

	@Override
	public boolean logout(Activity paramActivity) {
		this.activity = paramActivity;
		CHSDKInstace.CH_UserLogout();
		return false;
	}

	@Override
	public void setDebugMode(boolean paramBoolean) {
	}

	@Override
	public void reLogin(Activity paramActivity,
			CommonSdkLoginInfo paramCommonSdkLoginInfo) {
		// login sets this value again, so the recorded start is the time of that later call.
		ChSdk.loginStartTime = System.currentTimeMillis();
		login(paramActivity, paramCommonSdkLoginInfo);
	}

	@Override
	public boolean showUserCenter(Activity paramActivity) {
		this.activity = paramActivity;
		return false;
	}

	@Override
	public boolean showForum(Activity paramActivity) {
		return false;
	}

	@Override
	public void onDestroy(Activity paramActivity) {
		this.activity = paramActivity;
	}

	@Override
	public boolean showExitView(Activity paramActivity) {
		return false;
	}

}
