/*
 * Turns the channel's exit result into exitViewOnFinish for the adapter's callback: flag 0 on
 * exit, -1 when play continues.
 */
package cn.draritro.commonsdk.callback;

import com.jdkj.jdsdk.ExitGameListener;

class JdkjExitListener implements ExitGameListener{
	
	final JdkjAdapter sdk;
	JdkjExitListener(JdkjAdapter jdkjAdapter){
		sdk = jdkjAdapter;
	}
	
	@Override
	public void exitGameSuccess() {
		sdk.callBack.exitViewOnFinish("游戏退出", 0);
	}

	@Override
	public void exitGameFail() {
		sdk.callBack.exitViewOnFinish("继续游戏", -1);
	}
}
