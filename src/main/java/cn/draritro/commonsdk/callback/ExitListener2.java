package cn.draritro.commonsdk.callback;

import com.jdkj.jdsdk.ExitGameListener;

class ExitListener2 implements ExitGameListener{
	
	final JdkjAdapter sdk;
	ExitListener2(JdkjAdapter jdkjAdapter){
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
