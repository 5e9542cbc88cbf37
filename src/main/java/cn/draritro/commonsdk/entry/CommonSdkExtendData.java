/*
 * A mutable bean for one role report, with a getter and a setter per field and no checks. Every
 * value is text, so levels and money are never parsed here.
 */
package cn.draritro.commonsdk.entry;

/**
 * One role-data report. The event tells the server which of the three reports it is.
 */
public class CommonSdkExtendData {
	/**
	 * The accessor names are spelled servce too, so renaming the field or its accessors changes
	 * public methods that callers use.
	 */
	private String servceId;
	private String servceName;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String vipLevel;
	private String userMoney;
	/**
	 * Null unless set; ThreeKSdk passes the whole object unchanged to ThreeKReportTask.
	 */
	private String event;

	public String getServceId() {
		return servceId;
	}

	public void setServceId(String servceId) {
		this.servceId = servceId;
	}

	public String getServceName() {
		return servceName;
	}

	public void setServceName(String servceName) {
		this.servceName = servceName;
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

	public String getVipLevel() {
		return vipLevel;
	}

	public void setVipLevel(String vipLevel) {
		this.vipLevel = vipLevel;
	}

	public String getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}

	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}
}
