/*
 * Relays the end of the SDK's exit flow to the game: when the SDK reports it has finished, the
 * adapter's callback gets the exit message with code 0.
 */
package cn.draritro.commonsdk.callback;

import com.zhiyou.common.OmnExitListener;

/**
 * 退出游戏Listener
 *
 */
class ExitListener implements OmnExitListener {
	final HuanliuAdapter adapter;

	ExitListener(HuanliuAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFinished() {

		adapter.callBack.exitViewOnFinish("退出游戏", 0);
	}
}
