/*
 * Builds and shows a cancelable progress dialog with a title, message and cancel listener, and
 * returns it so the caller can dismiss it.
 */
package cn.draritro.commonsdk.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogHelper {

	public static ProgressDialog showProgressDialog(final Context context, final String title, final String message, final DialogInterface.OnCancelListener cancelListener) {
		ProgressDialog progressDialog = null;
		try {
			progressDialog = new ProgressDialog(context);
			progressDialog.setTitle(title);
			progressDialog.setMessage(message);
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(cancelListener);
			progressDialog.show();
		} catch (final Exception e1) {
			e1.printStackTrace();
			progressDialog = null;
		}
		return progressDialog;
	}

}
