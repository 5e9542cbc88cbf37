/*
 * Builds in code a transparent, untitled dialog with two login buttons, qqLoginButton and
 * wxLoginButton. Their size and position depend on the screen orientation, and their backgrounds
 * are found by resource name in the host app's package. The constructor builds all views, so the
 * listener setters can be called right after construction. The dialog itself does nothing on a
 * click; the behavior comes only from the listeners set on it.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class QqWxLoginDialog extends Dialog {
	private Button qqLoginButton;
	private Button wxLoginButton;

	/**
	 * A null listener is ignored, which keeps any previously set listener.
	 */
	public void setQqLoginListener(final View.OnClickListener listener) {
		if (listener != null) {
			qqLoginButton.setOnClickListener(listener);
		}
	}

	/**
	 * 设置点击监听器
	 * @param listener
	 */
	public void setWxLoginListener(final View.OnClickListener listener) {
		if (listener != null) {
			wxLoginButton.setOnClickListener(listener);
		}
	}

	public QqWxLoginDialog(final Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// The back key cancels the dialog, but a touch outside it does not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		int paddingLeft = 0;
		int buttonHeight = 0;
		int buttonWidth = 0;
		int qqButtomBottom = 0;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color
				.TRANSPARENT));
		// This must run before setContentView, which comes last in this method; Android rejects
		// window features requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 获取当前屏幕方向
		int configuration = getContext().getResources().getConfiguration().orientation;
		// Sizes are dp values converted to pixels for the display density and truncated by the int
		// cast. At density 2.0, a portrait button is 180dp → 360px wide and 60dp → 120px high; in
		// landscape it widens to 185dp → 370px.
		if (Configuration.ORIENTATION_PORTRAIT == configuration) {
			paddingLeft = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
							getContext().getResources().getDisplayMetrics());
			buttonHeight = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60, getContext()
							.getResources().getDisplayMetrics());
			buttonWidth = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 180, getContext()
							.getResources().getDisplayMetrics());
			qqButtomBottom = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 20, getContext()
							.getResources().getDisplayMetrics());
		} else {

			paddingLeft = (int) TypedValue
					.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
							getContext().getResources().getDisplayMetrics());
			buttonHeight = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60, getContext()
							.getResources().getDisplayMetrics());
			buttonWidth = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 185, getContext()
							.getResources().getDisplayMetrics());
			qqButtomBottom = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 40, getContext()
							.getResources().getDisplayMetrics());
		}

		// 垂直线性布局
		LinearLayout loginDialogLayout = new LinearLayout(getContext());
		// 设置布局
		loginDialogLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams outLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// getIdentifier resolves the drawable by name at run time and returns 0 if the host
		// package lacks it, in which case no background is set.
		int qq_bgResID = getContext().getResources().getIdentifier("kkk_qq_login_bg","drawable", getContext().getPackageName());
		// 设置资源
		loginDialogLayout.setBackgroundResource(qq_bgResID);
		// 应用设定参数
		loginDialogLayout.setLayoutParams(outLayoutParams);

		// 定义相对布局
		RelativeLayout relativeLayout = new RelativeLayout(getContext());
		// 设置布局参数
		int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
		int heightPixels = getContext().getResources().getDisplayMetrics().heightPixels;
		// The inner layout takes the display's full pixel size as read at build time, so the
		// centering rules below are measured against that area.
		RelativeLayout.LayoutParams relaParams = new RelativeLayout.LayoutParams(widthPixels, heightPixels);
		// 应用设置参数
		relativeLayout.setLayoutParams(relaParams);

		// 设置qq按钮布局参数
		RelativeLayout.LayoutParams qqButtonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
		// 表示居中
		qqButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The QQ button sits at the center of that area in both orientations.
		qqButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		qqLoginButton = new Button(getContext());
		qqLoginButton.setId(4);
		qqLoginButton.setLayoutParams(qqButtonParams);
		int loginbtn_bgResID = getContext().getResources().getIdentifier("kkk_qqlogin_btn_selector","drawable", getContext().getPackageName());
		qqLoginButton.setBackgroundResource(loginbtn_bgResID);
		relativeLayout.addView(qqLoginButton);

		// 设置微信按钮资源
		RelativeLayout.LayoutParams vLayoutParams = new RelativeLayout.LayoutParams(buttonWidth,buttonHeight);
		vLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		int orientation = getContext().getResources().getConfiguration().orientation;
		if (Configuration.ORIENTATION_PORTRAIT == orientation) {
			int viewmargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getContext().getResources().getDisplayMetrics());
			// Portrait places the second button below the center. For example, density 2.0 and a
			// 1920px-high display give 160 + 960 = 1120px from the top, which clears the centered
			// QQ button whose bottom edge is at 960 + 60 = 1020px.
			vLayoutParams.topMargin = viewmargin + getContext().getResources().getDisplayMetrics().heightPixels / 2;
		} else {

			int viewmargin = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 60, getContext()
							.getResources().getDisplayMetrics());
			// Landscape instead pins the button to the bottom, with a 60dp margin (120px at
			// density 2.0).
			vLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			vLayoutParams.bottomMargin = viewmargin;
		}
		wxLoginButton = new Button(getContext());
		wxLoginButton.setLayoutParams(vLayoutParams);

		int wxbutton_bgResID = getContext().getResources().getIdentifier("kkk_wxlogin_btn_selector","drawable", getContext().getPackageName());
		wxLoginButton.setBackgroundResource(wxbutton_bgResID);
		relativeLayout.addView(wxLoginButton);
		loginDialogLayout.addView(relativeLayout);
		setContentView(loginDialogLayout);
	}
}
