/*
 * Reports init success with flag 0 when the channel finishes loading, not when init is called.
 */
package cn.draritro.commonsdk.callback;

import com.jdkj.jdsdk.LoadingListener;

class JdkjLoadingListener implements LoadingListener {

	final JdkjAdapter sdk;
	JdkjLoadingListener(JdkjAdapter jdkjAdapter){
		sdk = jdkjAdapter;
	}
	
	@Override
	public void loadingFinsh() {
		sdk.callBack.initOnFinish("初始化成功", 0);
	}
}
