/*
 * Runs each channel adapter end to end. start selects the adapter through the
 * COMMONSDK_CHANNEL_CLASS setting and inits it, and Game.login answers with
 * "status,userId,userName,..." text. payAndReport pays 600 and checks that the order and the role
 * report both reach SdkServer under the channel code. StandIn sets the account and the paid state
 * that the channel SDK answers with, and records each call as text. Game.until polls because
 * reports run on worker threads, and awaitWorkersEnded lets those threads end before the next
 * step.
 */
package net.mellalor.qysg2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;

import cn.draritro.commonsdk.util.QqWxLoginDialog;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.SdkServer;
import standin.StandIn;

/** Each channel adapter, selected by the settings, through its own SDK's listeners. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {
	private static void start(String adapter) throws Exception {
		Game.select("COMMONSDK_CHANNEL_CLASS", "cn.draritro.commonsdk.callback." + adapter);
		Game.start();
		// Each start checks that init answered "0".
		assertEquals("0", Game.init());
	}

	/** Pays (paid) and reports the role; both reach the server under the channel's code. */
	private static void payAndReport(final String code) {
		StandIn.setPaid(true);
		assertEquals("0", Game.pay(600));
		// The first recorded order carries the channel code.
		assertEquals(code, SdkServer.orders.get(0).get("channel"));
		SDK.RoleLvUp("1", "Server 1", "42", "Hero", "11", "1", "100");
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !SdkServer.roleReports.isEmpty();
			}
		});
		Map<String, String> report = SdkServer.roleReports.get(0);
		assertEquals(code, report.get("channel"));
		// Each caller logs in as 10001 beforehand, so the report carries that uid.
		assertEquals("10001", report.get("uid"));
		Game.awaitWorkersEnded();
	}

	private static Map<String, String> firstLoginReport() {
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !SdkServer.loginReports.isEmpty();
			}
		});
		return SdkServer.loginReports.get(0);
	}

	private static Dialog loginDialog() {
		SDK.Login();
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Login on ThreeKSdk shows a QqWxLoginDialog; this waits until it is the latest
				// dialog.
				return ShadowDialog.getLatestDialog() instanceof QqWxLoginDialog;
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void jdkj() throws Exception {
		start("JdkjAdapter");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,player,"));
		payAndReport("jdkj");
		SDK.ShowExitView();
		assertEquals("0", Game.await("exit"));
	}

	@Test
	public void ch() throws Exception {
		start("ChSdk");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,"));
		payAndReport("ch");
		// ch also hands the role report to its own SDK.
		assertTrue(StandIn.wasCalled("ch.CH_UserUpLevel 1 Hero 11"));
		StandIn.calls.clear();
		assertTrue(SDK.ShowExitView());
		// ch answers exit with 0 at once and calls nothing in its SDK.
		assertEquals("no exit view: answered at once", "0", Game.await("exit"));
		assertTrue(StandIn.calls.isEmpty());
	}

	@Test
	public void dangle() throws Exception {
		start("DownjoySdk");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,player,"));
		assertNotNull("the token goes with the login report", firstLoginReport().get("app_data"));
		payAndReport("dangle");
		StandIn.setAccount("10002", "other");
		SDK.ReLogin();
		// A relogin switches to the account set just before it.
		assertTrue(Game.await("login").startsWith("0,10002,other,"));
		SDK.ShowExitView();
		assertEquals("its exit logs out", "0", Game.await("logout"));
		SDK.Dispose();
		assertTrue(StandIn.wasCalled("dangle.destroy"));
	}

	@Test
	public void diyiqu() throws Exception {
		start("DiYiQuSdkImpl");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,"));
		payAndReport("diyiqu");
	}

	@Test
	public void threeK() throws Exception {
		start("ThreeKSdk");
		StandIn.setAccount("10001", "player");
		// View id 4 is the qqLogin button, as the call check below shows.
		loginDialog().findViewById(4).performClick();
		assertTrue(Game.await("login").startsWith("0,10001,player,"));
		assertTrue(StandIn.wasCalled("3k.qqLogin"));
		assertNotNull("the session goes with the login report", firstLoginReport().get("app_data"));
		payAndReport("3k");
		SDK.ShowExitView();
		assertEquals("0", Game.await("exit"));
		assertTrue(StandIn.wasCalled("3k.showExitView"));
	}

	@Test
	public void baina() throws Exception {
		start("BaiNaSdk");
		// BaiNa puts the uid in the user name's place as well.
		assertTrue(Game.login("10001", "player").startsWith("0,10001,10001,"));
		payAndReport("bn");
	}

	@Test
	public void ccpay() throws Exception {
		start("CcSdk");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,player,"));
		assertTrue(StandIn.wasCalled("dataeye.login 10001"));
		payAndReport("ccpay");
	}

	@Test
	public void gfan() throws Exception {
		start("GfanSdk");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,player,"));
		payAndReport("gfan");
	}

	@Test
	public void jinli() throws Exception {
		start("GioneeSdk");
		assertTrue(Game.login("10001", "player").startsWith("0,10001,player,"));
		// The first pay is unpaid and answered -2; its order is then cleared, so payAndReport's
		// first order is the paid one.
		assertEquals("unpaid is cancelled", "-2", Game.pay(600));
		SdkServer.orders.clear();
		payAndReport("jinli");
		// No pay answer is left over after the paid one.
		assertTrue("each pay answered once", Game.idleAndCount("pay") == 0);
		StandIn.setAccount("10002", "other");
		SDK.ReLogin();
		assertTrue(Game.await("login").startsWith("0,10002,other,"));
	}

	@Test
	public void loginCancelledOrFailedSendsItsStatus() throws Exception {
		// Each row names the adapter, the uid passed to Game.login and the expected status. A null
		// or non-numeric uid makes the login fail or cancel: HuanliuAdapter and GioneeSdk answer
		// 2, the others -1.
		String[][] cases = { { "HuanliuAdapter", null, "2" }, { "JdkjAdapter", null, "-1" }, { "ChSdk", "not-a-number", "-1" },
				{ "GioneeSdk", null, "2" }, { "CcSdk", null, "-1" } };
		for (String[] c : cases) {
			start(c[0]);
			assertEquals(c[0], c[2], Game.login(c[1], "player"));
		}
		start("ThreeKSdk");
		// cancel runs the dialog's cancel listener, which ends the login with -1.
		loginDialog().cancel();
		assertEquals("3k dialog backed out", "-1", Game.await("login"));
	}

	@Test
	public void libraryDialogs() throws Exception {
		start("ThreeKSdk");
		StandIn.setAccount("10001", "player");
		Dialog choice = loginDialog();
		// The other login button is the second child of the parent that holds the view with id 4.
		View wx = ((ViewGroup) choice.findViewById(4).getParent()).getChildAt(1);
		wx.performClick();
		assertTrue(Game.await("login").startsWith("0,10001,"));
		assertTrue(StandIn.wasCalled("3k.wxLogin"));
		// A button click dismisses the choice dialog.
		assertFalse(choice.isShowing());
		// Pay shows a ProgressDialog while the order is made; the test waits for it to appear,
		// then for the pay answer.
		SDK.Pay("http://127.0.0.1/paid", 600, "gold", 42, "1,Server 1,Hero,10,Guild,0,1");
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof ProgressDialog;
			}
		});
		Dialog progress = ShadowDialog.getLatestDialog();
		Game.await("pay");
		assertFalse("the order is made", progress.isShowing());
	}
}
