package cn.draritro.commonsdk.api;

/**
 * Results of the common SDK, handed back to the game. The flag is 0 on success.
 */
public interface CommonSdkCallBack {
	void initOnFinish(String msg, int flag);

	void loginOnFinish(String msg, int flag);

	void ReloginOnFinish(String msg, int flag);

	void logoutOnFinish(String msg, int flag);

	void chargeOnFinish(String msg, int flag);

	void exitViewOnFinish(String msg, int flag);

	void getAdultOnFinish(String msg, int flag);
}
