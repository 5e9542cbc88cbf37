/*
 * Drives DiYiQuPayResultListener with three results and records, in order, the status the game
 * receives for each.
 */
package cn.draritro.commonsdk.callback;

import static org.junit.Assert.assertEquals;

import cn.draritro.commonsdk.api.CommonSdkCallBack;

import com.iapppay.mpay.tools.PayRequest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** diyiqu counts a payment as made only when its sign checks out with the app key. */
@RunWith(RobolectricTestRunner.class)
public class DiYiQuPaySignTest {
	@Test
	public void paidOnlyWithALegalSign() {
		final List<Object> flags = new ArrayList<Object>();
		DiYiQuSdkImpl impl = new DiYiQuSdkImpl();
		impl.callback = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { CommonSdkCallBack.class }, (proxy, method, args) -> flags.add(args[1]));
		// For the payment to count, this static app key must equal the key that the first request
		// is signed with.
		DiYiQuSdkImpl.appKey = "key_g2d";
		PayRequest request = new PayRequest();
		request.addParam("exorderno", "7");
		request.addParam("price", 600);
		DiYiQuPayResultListener listener = new DiYiQuPayResultListener(impl);
		listener.onPayResult(1001, request.genSignedOrdingParams("key_g2d"), "");
		// The same order parameters signed with another key are answered -2.
		listener.onPayResult(1001, request.genSignedOrdingParams("forged"), "");
		// Code 1003 with no parameters is a failure too.
		listener.onPayResult(1003, null, "");
		assertEquals(List.of(0, -2, -2), flags);
	}
}
