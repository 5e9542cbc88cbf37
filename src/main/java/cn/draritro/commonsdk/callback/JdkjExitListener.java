package cn.draritro.commonsdk.callback;

import com.jdkj.jdsdk.ExitGameListener;

class JdkjExitListener implements ExitGameListener{
	
	final JdkjAdapter sdk;
	JdkjExitListener(JdkjAdapter jdkjAdapter){
		sdk = jdkjAdapter;
	}
	
	@Override
	public void exitGameSuccess() {
		JdkjAdapter.getCallBack(sdk).exitViewOnFinish("游戏退出", 0);
	}

	@Override
	public void exitGameFail() {
		JdkjAdapter.getCallBack(sdk).exitViewOnFinish("继续游戏", -1);
	}
}
