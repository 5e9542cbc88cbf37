/*
 * Logs the code and message of the channel's enter-game result and passes nothing on to the game.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LogUtil;

import com.chsdk.callback.EnterGameCallBack;

class ChEnterGameCallBack implements EnterGameCallBack {
	final ChEnterGameTask task;

	ChEnterGameCallBack(ChEnterGameTask task) {
		this.task = task;
	}

	@Override
	public void Result(int code, String msg) {
		LogUtil.log("CH_EnterGame code=" + code + " msg=" + msg);
	}
}
