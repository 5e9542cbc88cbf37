package net.mellalor.qysg2d;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import cn.draritro.commonsdk.CommonSdkManger;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.unity3d.player.UnityPlayer;

import java.net.URI;
import java.util.Arrays;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.SdkServer;
import standin.StandIn;

/**
 * Plays the Unity game's part for the example and the tests: starts the stand-in SDK server on the
 * port of the settings, launches UnityActivity as Android does, and waits for the messages that
 * the game receives.
 */
final class Game {
	static final String RECEIVER = "GameRoot";
	static final String CALLBACKS = "init,login,logout,relogin,pay,exit,adult";

	static ActivityController<UnityActivity> start() throws Exception {
		SdkServer.start(URI.create(PhoneInfoUtil.getServerUrl(RuntimeEnvironment.getApplication())).getPort());
		SdkServer.reset();
		StandIn.reset();
		ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
		synchronized (UnityPlayer.messages) {
			UnityPlayer.messages.clear();
		}
		return controller;
	}

	/** Changes one setting, as another build's manifest would, and loads the plugin again. */
	static void select(String key, String value) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(key, value);
		CommonSdkManger.getInstance().initPluginInAppcation(app);
	}

	static String init() {
		SDK.Init(RECEIVER, CALLBACKS);
		return await("init");
	}

	static String login(String uid, String name) {
		StandIn.setAccount(uid, name);
		SDK.Login();
		return await("login");
	}

	static String pay(int amount) {
		SDK.Pay("http://127.0.0.1/paid", amount, "gold", 42, "1,Server 1,Hero,10,Guild,0,1");
		return await("pay");
	}

	/** Runs the main thread until the game gets a message for the callback; returns its text. */
	static String await(final String callback) throws AssertionError {
		final String prefix = RECEIVER + "." + callback + "(";
		final String[] text = new String[1];
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				synchronized (UnityPlayer.messages) {
					for (int i = 0; i < UnityPlayer.messages.size(); i++) {
						String message = UnityPlayer.messages.get(i);
						if (message.startsWith(prefix)) {
							UnityPlayer.messages.remove(i);
							text[0] = message.substring(prefix.length(), message.length() - 1);
							return true;
						}
					}
				}
				return false;
			}
		});
		return text[0];
	}

	/** Runs the main thread until the condition holds. */
	static void until(Callable<Boolean> condition) {
		long deadline = System.nanoTime() + 10000000000L;
		try {
			while (!condition.call()) {
				if (System.nanoTime() > deadline) {
					fail("timed out; the game got " + UnityPlayer.messages);
				}
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(5);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs the main thread until no thread of the SDK is left waiting in a Looper. */
	static void awaitWorkersEnded() {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
					String trace = Arrays.toString(stack);
					if (trace.contains("android.os.Looper.") && trace.contains("cn.draritro.commonsdk")) {
						return false;
					}
				}
				return true;
			}
		});
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Gives late answers a moment, then counts the messages for the callback. */
	static int idleAndCount(String callback) throws InterruptedException {
		Thread.sleep(200);
		idle();
		int count = 0;
		synchronized (UnityPlayer.messages) {
			for (String message : UnityPlayer.messages) {
				count += message.startsWith(RECEIVER + "." + callback + "(") ? 1 : 0;
			}
		}
		return count;
	}

	private Game() {
	}
}
