/*
 * Feeds SDK error callbacks to the BaiNa and Downjoy listeners and checks that the game hears a
 * failed login as -1 and a failed charge as -2.
 */
package cn.draritro.commonsdk.callback;

import static org.junit.Assert.assertEquals;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A failed or broken sign-in or payment on a channel reaches the game as a failure. */
@RunWith(RobolectricTestRunner.class)
public class ChannelErrorsTest {
	private final List<String> answers = new ArrayList<String>();
	/**
	 * The proxy records each call as its method name plus its second argument, so any callback
	 * method called here must take at least two arguments.
	 */
	private final CommonSdkCallBack callBack = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { CommonSdkCallBack.class }, (proxy, method, args) -> answers.add(method.getName() + " " + args[1]));

	@Test
	public void bainaCountsOnlyCode100() {
		BaiNaSdk baina = new BaiNaSdk();
		baina.callBack = callBack;
		BaiNaSdkListener listener = new BaiNaSdkListener(baina);
		listener.OnLoginFinish(199, "登录失败", null);
		listener.OnOrderFinish(199, null);
		assertEquals(List.of("loginOnFinish -1", "chargeOnFinish -2"), answers);
		// The failed login leaves the adapter's userId unset.
		assertEquals(null, baina.userId);
	}

	@Test
	public void dangleErrorsEndTheLoginOrPayment() {
		DownjoySdk dangle = new DownjoySdk();
		dangle.callBack = callBack;
		new DownjoyLoginListener(dangle).onError(new Error("sdk"));
		// The payment listener gets null as its second argument here.
		new PaymentCallbackListener(dangle, null).onError(new Error("sdk"));
		assertEquals(List.of("loginOnFinish -1", "chargeOnFinish -2"), answers);
	}
}
