/*
 * The constructor lays out the title, the text and the button, so the setters work as soon as the
 * dialog exists; nothing appears until show is called.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The game's login notice: a title, the notice text and a confirm button, built in code. The
 * login finishes when the confirm listener runs.
 */
public class LoginNoticeDialog extends Dialog {
	private TextView titleView;
	private TextView contentView;
	private Button confirmButton;

	public LoginNoticeDialog(final Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// Not cancelable, so the back key cannot close it and the notice ends only through the
		// confirm button.
		setCancelable(false);
		// Must come before setContentView, because Android refuses window features once content is
		// set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(getContext());
		contentView = new TextView(getContext());
		confirmButton = new Button(getContext());
		confirmButton.setText("确定");
		layout.addView(titleView);
		layout.addView(contentView);
		layout.addView(confirmButton);
		setContentView(layout);
	}

	public void setNoticeTitle(String title) {
		titleView.setText(title);
	}

	public void setNoticeContent(String content) {
		contentView.setText(content);
	}

	/**
	 * The button does not dismiss the dialog by itself, so the listener passed in must close it.
	 */
	public void setConfirmListener(final View.OnClickListener listener) {
		confirmButton.setOnClickListener(listener);
	}
}
