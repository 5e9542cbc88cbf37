package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LogUtil;

import com.zhiyou.common.OmnResumeListener;

/**
 * SDK恢复回调
 *
 */
class ResumeListener implements OmnResumeListener {
	final HuanliuAdapter adapter;

	ResumeListener(HuanliuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFinished(int code) {
		// Only logged; the floating bar is handled by the adapter.
		LogUtil.log("huanliu onResume finished, code=" + code);
	}
}
