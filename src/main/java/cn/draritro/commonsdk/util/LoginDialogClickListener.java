/*
 * Click handler for the confirm button of the login notice dialog: it completes the pending login
 * with the captured user id and name, then closes the dialog.
 */
package cn.draritro.commonsdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

class LoginDialogClickListener implements View.OnClickListener {

	public LoginDialogClickListener(LoginHelper loginHelper,Activity activity, Dialog noticeDialog,
			CommonBackLoginInfo loginInfo, CommonSdkCallBack loginCallback) {
		owner = loginHelper;
		this.activity = activity;
		this.loginInfo = loginInfo;
		this.callback = loginCallback;
		this.dialog = noticeDialog;
	}

	@Override
	public void onClick(View v) {
		// The login is reported before the dismiss, so the callback still fires if the dialog is
		// null or already closed.
		LoginHelper.notifyLoginAndSaveUid(activity, loginInfo.userId, loginInfo.userName, callback);
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}

	final LoginHelper owner;
	private Activity activity;
	private CommonBackLoginInfo loginInfo;
	private CommonSdkCallBack callback;
	private Dialog dialog;

}
