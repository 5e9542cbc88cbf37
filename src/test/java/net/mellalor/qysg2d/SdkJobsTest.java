package net.mellalor.qysg2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.Button;

import cn.draritro.commonsdk.util.LoginNoticeDialog;

import com.unity3d.player.UnityPlayer;

import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import standin.SdkServer;
import standin.StandIn;

/** The game's jobs on the shipped (huanliu) platform, run through SDK as the game runs them. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
	/**
	 * The activity under test; tests drive its lifecycle (pause, resume, stop, new intent) through
	 * this controller.
	 */
	private ActivityController<UnityActivity> controller;

	@Before
	public void start() throws Exception {
		// Messages produced during activity setup are cleared inside Game.start, so each test sees
		// only answers to its own calls.
		controller = Game.start();
	}

	/**
	 * Builds a condition for Game.until that holds once StandIn has recorded exactly this call
	 * string.
	 */
	private static Callable<Boolean> called(final String call) {
		return new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return StandIn.wasCalled(call);
			}
		};
	}

	@Test
	public void appStartInitsAndForwardsActivityEvents() {
		assertEquals(controller.get(), UnityPlayer.currentActivity);
		assertTrue(StandIn.wasCalled("huanliu.init"));
		Game.init();
		Game.login("10001", "player");
		// Clearing the recorded calls here makes the following asserts see only calls caused by
		// the lifecycle events, not by init or login.
		StandIn.calls.clear();
		controller.pause();
		assertTrue(StandIn.wasCalled("huanliu.showbar false"));
		assertTrue(StandIn.wasCalled("huanliu.onPause"));
		controller.resume();
		assertTrue(StandIn.wasCalled("huanliu.showbar true"));
		controller.newIntent(new Intent("again"));
		controller.get().onActivityResult(7, 0, null);
		controller.get().onWindowFocusChanged(true);
		controller.pause().stop();
		assertTrue(StandIn.wasCalled("huanliu.onStop"));
		// onActivityResult leaves no StandIn call, so its forwarding is checked through the
		// commonsdk log tag.
		assertTrue(ShadowLog.getLogsForTag("commonsdk").toString().contains("onActivityResult 7 0"));
	}

	@Test
	public void initAnswersTheGame() {
		assertEquals("0", Game.init());
	}

	@Test
	public void initIsRetriedUntilItFinishes() throws Exception {
		Game.init();
		StandIn.calls.clear();
		assertEquals("0", Game.init());
		// A second init answers "0" again without reaching the channel's init.
		assertFalse("a finished init is only replayed", StandIn.wasCalled("huanliu.init"));
		// An empty JODO_DATA setting plus a restart makes every later init answer "-1", checked
		// twice in a row.
		Game.select("JODO_DATA", "");
		Game.start();
		assertEquals("-1", Game.init());
		assertEquals("-1", Game.init());
	}

	@Test
	public void loginRunsTheLoginTail() {
		Game.init();
		// The login answer must be "0", the uid, an empty field, and then only digits.
		assertTrue(Game.login("10001", "player").matches("0,10001,,\\d+"));
		// The uid is stored under 3k_uid in the default preferences only after the login answer,
		// so the test has to wait for it.
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return "10001".equals(PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity).getString("3k_uid", null));
			}
		});
		Map<String, String> report = SdkServer.loginReports.get(0);
		assertEquals("10001", report.get("uid"));
		assertEquals("huanliu", report.get("sdk"));
	}

	@Test
	public void loginNoticeIsConfirmedBeforeTheLoginFinishes() {
		Game.init();
		// With empty notice text, login finishes with no dialog.
		SdkServer.setNotice("g2d", "Notice", "");
		assertTrue("an empty notice shows nothing", Game.login("10001", "player").startsWith("0,10001,"));
		SdkServer.setNotice("g2d", "Notice", "Maintenance at nine");
		// SDK.Login is called directly here because the login answer is held back until the notice
		// is confirmed, so Game.login would block.
		SDK.Login();
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() instanceof LoginNoticeDialog;
			}
		});
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(UnityPlayer.messages.isEmpty());
		// Confirms the notice by clicking the first Button in its view tree.
		findButton(notice.getWindow().getDecorView()).performClick();
		assertTrue(Game.await("login").startsWith("0,10001,"));
		assertFalse(notice.isShowing());
	}

	/**
	 * Searches depth-first and returns the first Button in preorder, or null when the tree has
	 * none.
	 */
	private static Button findButton(android.view.View view) {
		if (view instanceof Button) {
			return (Button) view;
		}
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				Button button = findButton(group.getChildAt(i));
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	@Test
	public void reLoginSignsInAgain() {
		Game.init();
		Game.login("10001", "player");
		StandIn.setAccount("10002", "other");
		SDK.ReLogin();
		assertTrue(Game.await("login").startsWith("0,10002,"));
	}

	@Test
	public void logoutAnswersTheGame() {
		Game.init();
		Game.login("10001", "player");
		SDK.Logout();
		assertEquals("0", Game.await("logout"));
		assertTrue(StandIn.wasCalled("huanliu.logout"));
	}

	@Test
	public void payCreatesTheOrderThenPaysOnTheChannel() {
		Game.init();
		Game.login("10001", "player");
		// While StandIn.paid is unset the game gets "-2", but the order has still been created on
		// SdkServer.
		assertEquals("-2", Game.pay(600));
		Map<String, String> order = SdkServer.orders.get(0);
		assertEquals("10001", order.get("uid"));
		assertEquals("huanliu", order.get("channel"));
		assertEquals("600", order.get("amount"));
		assertEquals("Hero", order.get("role_name"));
		assertEquals("42", order.get("callback_info"));
		// The channel pay call's whole argument text is compared exactly, so any change in field
		// order or formatting fails this wait.
		Game.until(called("huanliu.pay 1 600 60x60金币 rate=10 unit=金币 product=gold server=1 sub=100 app=qysg2d role=Hero ext=g2d||1"));
	}

	@Test
	public void payNeedsALoginAndAnswersPaidOnlyWhenPaid() {
		Game.init();
		// Without a login, pay answers "-2" and no order reaches the server.
		assertEquals("no login, no order", "-2", Game.pay(600));
		assertTrue(SdkServer.orders.isEmpty());
		Game.login("10001", "player");
		StandIn.setPaid(true);
		assertEquals("0", Game.pay(600));
	}

	@Test
	public void monthCardOnChannels9And19() throws Exception {
		// Each row gives the platform id, the amount, the expected product_name and the expected
		// rate. For example, 9/3000 expects 月卡 at rate 10, 19/3000 expects 月卡 at 0, and 9/600 and
		// 1/3000 expect 金币 at 10.
		String[][] cases = { { "9", "3000", "月卡", "10" }, { "19", "3000", "月卡", "0" }, { "9", "600", "金币", "10" },
				{ "1", "3000", "金币", "10" } };
		for (String[] c : cases) {
			Game.select("COMMONSDK_PLATFORM_ID", c[0]);
			// Restarting resets SdkServer, so orders.get(0) below is this row's order.
			Game.start();
			Game.init();
			Game.login("10001", "player");
			Game.pay(Integer.parseInt(c[1]));
			Map<String, String> order = SdkServer.orders.get(0);
			assertEquals(c[0] + "/" + c[1], c[2], order.get("product_name"));
			assertEquals(c[0] + "/" + c[1], c[3], order.get("rate"));
		}
	}

	@Test
	public void roleDataReachesTheServerAsThreeEvents() {
		Game.init();
		Game.login("10001", "player");
		SDK.SendExtendData("1", "Server 1", "42", "Hero", "10", "1", "100");
		SDK.CreatNewRole("1", "Server 1", "42", "Hero", "1", "0", "0");
		SDK.RoleLvUp("1", "Server 1", "42", "Hero", "11", "1", "100");
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return SdkServer.roleReports.size() == 3;
			}
		});
		// The events are only checked with contains, so the order in which they arrive does not
		// matter.
		String events = "";
		for (Map<String, String> report : SdkServer.roleReports) {
			assertEquals("huanliu", report.get("channel"));
			events += report.get("event") + "@" + report.get("role_level") + " ";
		}
		for (String event : new String[] { "enterGame@10", "createRole@1", "levelUp@11" }) {
			assertTrue(events, events.contains(event));
		}
		// Waits for the SDK's Looper threads to end so they don't carry over into later tests.
		Game.awaitWorkersEnded();
	}

	@Test
	public void flowViewIsShownHiddenAndReappliedOnFocus() {
		Game.init();
		Game.login("10001", "player");
		StandIn.calls.clear();
		SDK.ControlFlowView(false);
		Game.until(called("huanliu.showbar false"));
		StandIn.calls.clear();
		// A focus change must apply the hidden state again, not show the bar.
		SDK.WindowFocusChange();
		Game.until(called("huanliu.showbar false"));
		assertFalse(StandIn.wasCalled("huanliu.showbar true"));
		SDK.ControlFlowView(true);
		Game.until(called("huanliu.showbar true"));
	}

	@Test
	public void accountCenterIsAskedOfTheChannel() {
		Game.init();
		SDK.ShowAccountCenter();
		Game.idle();
		// huanliu gives no account-center answer, so the game gets no message.
		assertTrue("huanliu has no user center", UnityPlayer.messages.isEmpty());
	}

	@Test
	public void exitViewIsTheChannels() {
		Game.init();
		assertTrue(SDK.ShowExitView());
		assertEquals("0", Game.await("exit"));
		assertTrue(StandIn.wasCalled("huanliu.onExit"));
	}

	@Test
	public void channelIdIsTheSetting() {
		assertEquals(1, SDK.ChannelID());
	}

	@Test
	public void adultInfoAnsweredRefusedOrUnanswered() {
		Game.init();
		SDK.GetAdultInfo();
		// Before any login the answer is "-1".
		assertEquals("unknown uid", "-1", Game.await("adult"));
		Game.login("10001", "player");
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return PreferenceManager.getDefaultSharedPreferences(UnityPlayer.currentActivity).contains("3k_uid");
			}
		});
		SdkServer.setRealName("10001", "1");
		SDK.GetAdultInfo();
		assertEquals("1", Game.await("adult"));
		// With the server stopped, the query fails and answers "-1".
		SdkServer.stop();
		SDK.GetAdultInfo();
		assertEquals("-1", Game.await("adult"));
	}

	@Test
	public void encryptAndDecryptReverseEachOther() {
		SDK sdk = new SDK();
		// Checks one fixed output, a round trip with key 77 over non-ASCII text, and that empty
		// input stays empty.
		assertEquals("\uFFBF", sdk.Encrypt("A", 1));
		assertEquals("Hello 世界", sdk.Decrypt(sdk.Encrypt("Hello 世界", 77), 77));
		assertEquals("", sdk.Encrypt("", 5));
	}
}
