/*
 * A plain mutable bean: each setter stores its value as given with no checks, so unset strings
 * stay null and unset numbers stay 0. ThreeKSdk reads uid, orderId, amount, productName and
 * callBackInfo from it.
 */
package cn.draritro.commonsdk.entry;

/**
 * One purchase. Filled by SDK.Pay; the channel adapter adds the uid, the manager the order id.
 */
public class CommonSdkChargeInfo {
	/**
	 * Passed as is to the channel's pay call; no unit or range is checked here.
	 */
	private int amount;
	private String productId;
	private String productName;
	private int rate;
	/**
	 * Opaque text that ThreeKSdk hands unchanged to AccountSdk.pay.
	 */
	private String callBackInfo;
	private String callbackURL;
	private String serverId;
	private String serverName;
	private String roleId;
	private String roleName;
	/**
	 * Role level, last money and VIP level are text, not numbers, so they pass through without
	 * parsing.
	 */
	private String roleLevel;
	private String sociaty;
	private String lastMoney;
	private String vipLevel;
	/**
	 * Null until an adapter's getOrderId sets it; ThreeKSdk sets it just before it asks for the
	 * order id.
	 */
	private String uid;
	/**
	 * Read by charge, so it must be set before the charge reaches the channel.
	 */
	private String orderId;

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getRate() {
		return rate;
	}

	public void setRate(int rate) {
		this.rate = rate;
	}

	public String getCallBackInfo() {
		return callBackInfo;
	}

	public void setCallBackInfo(String callBackInfo) {
		this.callBackInfo = callBackInfo;
	}

	public String getCallbackURL() {
		return callbackURL;
	}

	public void setCallbackURL(String callbackURL) {
		this.callbackURL = callbackURL;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getSociaty() {
		return sociaty;
	}

	public void setSociaty(String sociaty) {
		this.sociaty = sociaty;
	}

	public String getLastMoney() {
		return lastMoney;
	}

	public void setLastMoney(String lastMoney) {
		this.lastMoney = lastMoney;
	}

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
