/*
 * Runs AndroidTool's static helpers inside a UnityActivity launched by Robolectric and checks
 * their answers. Messages sent to the game land in the UnityPlayer.messages list as
 * "Object.Method(arg)" text. The test reads and clears that list while holding its lock, because
 * the download reports progress from another thread. The download test serves a file from a local
 * HttpServer and waits on those messages with awaitProgress.
 */
package com.android.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;

import cn.draritro.commonsdk.util.PhoneInfoUtil;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.mellalor.qysg2d.UnityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AndroidToolTest {
	private Activity activity;

	@Before
	public void launch() {
		// setup takes the activity through create, start and resume; the installer intents are
		// looked for on this activity later.
		activity = Robolectric.buildActivity(UnityActivity.class).setup().get();
		synchronized (UnityPlayer.messages) {
			// Empties messages left over from an earlier test.
			UnityPlayer.messages.clear();
		}
	}

	@Test
	public void answersTheAppsFacts() {
		assertEquals("g2d", AndroidTool.GetApplicationMetaData("GAME_ID"));
		// Activity-level meta-data comes back as text.
		assertEquals("true", AndroidTool.GetActivityMetaData("unityplayer.UnityActivity"));
		assertEquals("1.0", AndroidTool.GetVersionName());
		assertEquals(1, AndroidTool.GetVersionCode());
		assertEquals("net.mellalor.qysg2d", AndroidTool.GetBundleIdentifier());
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);
		// GetWifiEnabled follows the WifiManager state both ways.
		assertTrue(AndroidTool.GetWifiEnabled());
		wifi.setWifiEnabled(false);
		assertFalse(AndroidTool.GetWifiEnabled());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(AndroidTool.GetDownloadPath().endsWith(Environment.DIRECTORY_DOWNLOADS));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed, the path is an empty string, not null.
		assertEquals("", AndroidTool.GetDownloadPath());
		AndroidTool.InstallAPK("/sdcard/update.apk");
		// The installer intent shows up only after the queued main-thread work has run.
		shadowOf(Looper.getMainLooper()).idle();
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		// The MIME type of an Android package file.
		assertEquals("application/vnd.android.package-archive", installer.getType());
	}

	@Test
	public void metaDataGettersWithAMissingKey() {
		// AndroidTool answers "" for a missing key, where PhoneInfoUtil answers null.
		assertEquals("", AndroidTool.GetApplicationMetaData("NO_SUCH_KEY"));
		// GAME_ID is set at application level, so the activity lookup misses it.
		assertEquals("", AndroidTool.GetActivityMetaData("GAME_ID"));
		Application app = RuntimeEnvironment.getApplication();
		// Clears all application meta-data, so each PhoneInfoUtil lookup below misses.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.clear();
		assertNull(PhoneInfoUtil.getAppkey(app));
		assertNull(PhoneInfoUtil.getDanleKeyId(app));
		assertEquals(0, PhoneInfoUtil.getWares_ID(app));
		// The properties file in assets is read apart from meta-data, so it still answers.
		assertEquals("g2d", PhoneInfoUtil.getAssetsPropertiesData(app, "shzy_config.properties", "GAMEID"));
	}

	@Test
	public void writeAndInstallApkDownloadsReportsAndInstalls() throws Exception {
		// The fixed seed keeps the 200000 bytes the same on every run, and the size leaves room
		// for more than two progress messages.
		final byte[] apk = new byte[200000];
		new java.util.Random(1).nextBytes(apk);
		// Port 0 lets the system pick a free port, which is read back below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/files/update.apk", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				exchange.sendResponseHeaders(200, apk.length);
				OutputStream out = exchange.getResponseBody();
				out.write(apk);
				out.close();
			}
		});
		server.start();
		try {
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
			AndroidTool.WriteAndInstallAPK(base + "update.apk", "Updater", "OnProgress");
			List<String> progress = awaitProgress("100");
			// Progress starts at 0, and the wait ends once 100 arrives.
			assertEquals("Updater.OnProgress(0)", progress.get(0));
			assertTrue(progress.size() > 2);
			File file = new File(AndroidTool.GetDownloadPath(), "update.apk");
			// The saved file matches the served bytes exactly.
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
			shadowOf(Looper.getMainLooper()).idle();
			Intent installer = shadowOf(activity).getNextStartedActivity();
			assertEquals(file.getPath(), installer.getData().getPath());

			// No context serves this path, so the server answers 404 and the game gets -1.
			AndroidTool.WriteAndInstallAPK(base + "missing.apk", "Updater", "OnProgress");
			assertEquals("Updater.OnProgress(-1)", awaitProgress("-1").get(0));
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
			AndroidTool.WriteAndInstallAPK(base + "update.apk", "Updater", "OnProgress");
			// With no download path, the game also gets -1.
			assertEquals("no download path", "Updater.OnProgress(-1)", awaitProgress("-1").get(0));
		} finally {
			server.stop(0);
		}
	}

	/** Waits until the game got the given progress; returns and forgets the messages so far. */
	private static List<String> awaitProgress(String last) throws InterruptedException {
		// Ten seconds, in nanoseconds.
		long deadline = System.nanoTime() + 10000000000L;
		while (System.nanoTime() < deadline) {
			synchronized (UnityPlayer.messages) {
				if (UnityPlayer.messages.contains("Updater.OnProgress(" + last + ")")) {
					// Copied before clearing, so messages that arrive later go to the next wait.
					List<String> got = new ArrayList<String>(UnityPlayer.messages);
					UnityPlayer.messages.clear();
					return got;
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no progress " + last + ": " + UnityPlayer.messages);
	}
}
