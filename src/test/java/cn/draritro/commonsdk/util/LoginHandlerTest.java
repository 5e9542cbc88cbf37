/*
 * Calls LoginHelper's handler directly with two notice answers and checks that each one ends the
 * login with status 0.
 */
package cn.draritro.commonsdk.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Handler;

import cn.draritro.commonsdk.api.CommonSdkCallBack;
import cn.draritro.commonsdk.entry.CommonBackLoginInfo;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The login tail finishes the login when the notice answer is no notice it can show. */
@RunWith(RobolectricTestRunner.class)
public class LoginHandlerTest {
	@Test
	public void anUnreadableOrEmptyNoticeStillFinishesTheLogin() {
		final List<Object> flags = new ArrayList<Object>();
		// The static LoginHelper fields are set first, because the handler finishes the login
		// through this callback, activity and login info.
		LoginHelper.loginCallback = (CommonSdkCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { CommonSdkCallBack.class }, (proxy, method, args) -> flags.add(args[1]));
		LoginHelper.activity = Robolectric.buildActivity(Activity.class).get();
		LoginHelper.loginInfo = CommonBackLoginInfo.getInstance();
		LoginHelper.loginInfo.userId = "10001";
		Handler handler = new LoginHelper().handler;
		// A body that is not JSON, such as an HTML error page.
		handler.handleMessage(handler.obtainMessage(0, "<html>502 Bad Gateway</html>"));
		// Valid JSON that holds no notice text.
		handler.handleMessage(handler.obtainMessage(0, "{\"state\":true}"));
		// One 0 per message: each answer finishes the login exactly once.
		assertEquals(List.of(0, 0), flags);
	}
}
