/*
 * Logs the channel's level-up result code and message; the game hears nothing.
 */
package cn.draritro.commonsdk.callback;

import cn.draritro.commonsdk.util.LogUtil;

import com.chsdk.callback.UpLevelCallBack;

class ChUpLevelCallBack implements UpLevelCallBack {

	@Override
	public void Result(int code, String msg) {
		LogUtil.log("CH_UserUpLevel code=" + code + " msg=" + msg);
	}
}
