package net.mellalor.qysg2d;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.SdkServer;
import standin.StandIn;

/**
 * The start: plays the Unity game against the app under Robolectric and prints each message the
 * game gets. Run with: mvn -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playTheGame() throws Exception {
		Game.start();
		Game.init();
		Game.login("10001", "player");
		Game.pay(600);
		SDK.SendExtendData("1", "Server 1", "42", "Hero", "10", "1", "100");
		SDK.CreatNewRole("1", "Server 1", "42", "Hero", "1", "0", "0");
		SDK.RoleLvUp("1", "Server 1", "42", "Hero", "11", "1", "100");
		Game.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return SdkServer.roleReports.size() == 3;
			}
		});
		SDK.GetAdultInfo();
		Game.await("adult");
		SDK.ShowAccountCenter();
		SDK.ShowExitView();
		Game.await("exit");
		SDK.Logout();
		Game.await("logout");
		System.out.println("channel " + SDK.ChannelID() + ", stand-in calls " + StandIn.calls);
	}
}
