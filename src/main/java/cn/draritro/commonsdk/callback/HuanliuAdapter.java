/*
 * Connects the common game SDK interface to the SdkProxy channel SDK. init checks the init info
 * and channel parameters before starting the SDK. login stamps loginTime and hands a
 * HuanliuLoginListener to the SDK, which stores uid on this adapter on success. That uid gates
 * order creation here and extend-data upload in ExtendDataRunnable, while the listener classes
 * read the package-private activity and callBack fields when the SDK answers. Most entry points
 * first store the passed Activity, so those later callbacks use the current one.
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
import cn.draritro.commonsdk.util.CurrencyUtil;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.zhiyou.common.PayData;
import com.zhiyou.proxy.SdkProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class HuanliuAdapter implements ChannelApi {
	Activity activity;
	CommonSdkCallBack callBack;
	private String[] jodoData;
	/**
	 * Channel user id; it is null until a successful login and is checked by getOrderId and
	 * ExtendDataRunnable.
	 */
	String uid=null;
	/**
	 * Static time stamp in milliseconds of the last login() call, used to compute the stay
	 * duration.
	 */
	static long loginTime=0;


	@Override
	public void init(Activity activity, CommonSdkInitInfo commonSdkInitInfo, CommonSdkCallBack callBack) {

		this.activity = activity;
		this.callBack = callBack;
		// 读取渠道参数,为空则初始化失败
		jodoData = PhoneInfoUtil.getJODOData(activity);
		if (commonSdkInitInfo==null) {
			callBack.initOnFinish("初始化失败,CommonSdkInitInfo为空", -1);
			return;
		}
		// A null or empty parameter array fails init with -1, and the SDK is never started.
		if (jodoData==null || jodoData.length<=0) {
			callBack.initOnFinish("初始化失败,参数为空", -1);
			return;
		}
		// Success or failure is reported later by SdkInitListener, not by this method.
		SdkProxy.getInstance().init(activity, new SdkInitListener(
				this,callBack));
	}

	@Override
	public void login(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {

		this.activity = activity;
		// Resets the first-run flag and stamps loginTime before calling the SDK, so the stay
		// duration counts from this request.
		PhoneInfoUtil.isFirst = true;
		loginTime =System.currentTimeMillis();
		SdkProxy.getInstance().login(activity, null, new HuanliuLoginListener(this,activity));
	}

	@Override
	public void reLogin(Activity activity, CommonSdkLoginInfo commonSdkLoginInfo) {

		this.activity = activity;
		login(activity, commonSdkLoginInfo);
	}

	@Override
	public void setExtendData(Activity activity, CommonSdkExtendData commonSdkExtendData) {

		// Each call starts a new thread, so this returns at once; the thread reads uid and
		// loginTime only when it runs.
		new Thread(new ExtendDataRunnable(this, commonSdkExtendData, activity)).start();
	}
	@Override
	public String getOrderId(CommonSdkChargeInfo commonSdkChargeInfo, Activity activity) {
		String orderId = null;
		// Without a logged-in uid, the method returns the literal string "null", not a null
		// reference. A null return instead means the server reply was empty, unparsable or had no
		// order_id.
		if (TextUtils.isEmpty(uid)) {
			orderId="null";
			return orderId;
		}
		// Writes uid into the caller's charge info before the order request.
		commonSdkChargeInfo.setUid(uid);
		String res= CommonSdkApi.getInstance(activity).createOrder(commonSdkChargeInfo,
				"huanliu");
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

	/**
	 * Static helper that forwards the stop lifecycle event to SdkProxy without touching adapter
	 * state.
	 */
	public static void stopSdk(final Activity activity) {
		SdkProxy.getInstance().onStop(activity);
	}

	@Override
	public void charge(Activity activity, CommonSdkChargeInfo commonSdkChargeInfo) {
		this.activity = activity;
		String gameName = PhoneInfoUtil.getAppName(activity);
		int amount = commonSdkChargeInfo.getAmount();
		double a = CurrencyUtil.divide(amount, 100.0);
		double b = commonSdkChargeInfo.getRate();
		// If CurrencyUtil does plain arithmetic, amount 600 at rate 10 gives 6.0 × 10 = 60 items;
		// the int cast drops any fraction, so 650 at rate 1 gives 6.
		int rate = (int)CurrencyUtil.multiply(a, b);
		// The product name sent to the SDK is the item count followed by the product name, for
		// example "60" plus the name.
		String gameNameAndMoney = rate + "" + commonSdkChargeInfo.getProductName();
		String gameId = PhoneInfoUtil.getAssetsPropertiesData(HuanliuAdapter.this.activity, "shzy_config.properties", "GAMEID");
		PayData payData = new PayData();
		payData.setAppName(gameName);
		payData.setAppNickName(commonSdkChargeInfo.getRoleName()+"");
		payData.setCustomTradeNum(commonSdkChargeInfo.getOrderId());
		payData.setProductId(commonSdkChargeInfo.getProductId());
		payData.setProductName(gameNameAndMoney);
		// Money amount is the raw amount value, while goods number is the derived count.
		payData.setMoneyAmount(String.valueOf(commonSdkChargeInfo.getAmount()));
		payData.setGoodsNum(String.valueOf(rate));
		payData.setExchangeRate(String.valueOf(commonSdkChargeInfo.getRate()));
		payData.setMoneyUnit(commonSdkChargeInfo.getProductName());
		payData.setSubChannel("100");
		payData.setServerId(commonSdkChargeInfo.getServerId());
		// GAMEID, read from the shzy_config.properties asset, is joined with the order id as
		// "gameId||orderId".
		payData.setAppExt(gameId+"||"+commonSdkChargeInfo.getOrderId());
		// The pay result goes to HuanliuPayListener, which maps it to code 0 or -2.
		SdkProxy.getInstance().pay(activity, payData, new HuanliuPayListener(this));
	}

	// 显示时恢复SDK并在已登录时显示悬浮窗,隐藏时关闭悬浮窗并暂停SDK
	@Override
	public void onVisibilityChanged(Activity activity, boolean appIsShow) {
		this.activity = activity;
		if (SdkProxy.getInstance()!=null) {
			if (appIsShow) {
				SdkProxy.getInstance().onResume(activity, new ResumeListener(this));
				// An empty user id from the SDK means no one is logged in, so the floating bar
				// stays hidden.
				boolean isEmpty = TextUtils.isEmpty(SdkProxy.getInstance().getUserData().getId());
				if (!isEmpty) {
					SdkProxy.getInstance().showbar(activity, true);
				}
			} else {
				SdkProxy.getInstance().showbar(activity, false);
				SdkProxy.getInstance().onPause(activity);
			}
		}
	}

	@Override
	public boolean showExitView(Activity activity) {
		this.activity = activity;
		// The exit result comes back through ExitListener; true is returned at once.
		SdkProxy.getInstance().onExit(activity, new ExitListener(this));
		return true;
	}

	@Override
	public boolean logout(Activity activity) {
		this.activity = activity;
		if (SdkProxy.getInstance()!=null) {
			SdkProxy.getInstance().logout(activity);
		}
		return true;
	}


	@Override
	public void onDestroy(Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean showUserCenter(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public boolean showForum(Activity activity) {
		this.activity = activity;
		return false;
	}

	@Override
	public void setDebugMode(boolean debug) {

	}
}
