package cn.draritro.sdk.api;

/**
 * Stand-in for the 3k account SDK's sign-in callback.
 */
public interface LoginCallBack {
	void onSuccess(String uid, String userName, String session);

	void onCancel();
}
