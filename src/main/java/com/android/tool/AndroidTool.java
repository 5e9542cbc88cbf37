/*
 * Static helpers that a Unity game calls to read facts about its own Android package and device,
 * and to download an APK and start its installation. Every call reaches the running activity
 * through UnityPlayer.currentActivity, so an activity must be current. Most readers catch any
 * exception, print it and return a default ("" or 0) instead of throwing. WriteAndInstallAPK
 * streams a file on a new thread, reports progress to a named game object through
 * UnitySendMessage, then hands the file to InstallAPK, which posts the installer intent to the UI
 * thread.
 */
package com.android.tool;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AndroidTool {
    /**
     * A missing key or an absent meta-data bundle makes a null dereference, which is caught, so ""
     * is returned. Non-string values such as integers come back as their toString() text.
     */
    public static String GetApplicationMetaData(String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = UnityPlayer.currentActivity.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.get(key).toString();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return value;
    }

    /**
     * Same lookup as GetApplicationMetaData, but reads the meta-data declared on the current
     * activity's manifest entry, found by its component name.
     */
    public static String GetActivityMetaData(String key) {
        String value = "";
        try {
            ActivityInfo appInfo = UnityPlayer.currentActivity.getPackageManager().getActivityInfo(UnityPlayer.currentActivity.getComponentName(), PackageManager.GET_META_DATA);
            value = appInfo.metaData.get(key).toString();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return value;
    }

    public static String GetVersionName() {
        String versionName = "";
        try {
            versionName = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionName;
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return versionName;
    }

    /**
     * Returns 0 when the package lookup fails, so a caller cannot tell failure from a real version
     * code of 0.
     */
    public static int GetVersionCode() {
        int versionCode = 0;
        try {
            versionCode = UnityPlayer.currentActivity.getPackageManager().getPackageInfo(UnityPlayer.currentActivity.getPackageName(), 0).versionCode;
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return versionCode;
    }

    public static String GetBundleIdentifier() {
        return UnityPlayer.currentActivity.getPackageName();
    }

    /**
     * True only for WIFI_STATE_ENABLED; enabling, disabling and unknown states all give false, and
     * the result says nothing about an active connection.
     */
    public static boolean GetWifiEnabled() {
        return ((WifiManager)UnityPlayer.currentActivity.getSystemService(Context.WIFI_SERVICE)).getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    /**
     * Posting to the UI thread lets the background download thread call this. Errors are only
     * printed and are not reported to the game.
     */
    public static void InstallAPK(final String path) {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    File apkfile = new File(path);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                    UnityPlayer.currentActivity.startActivity(intent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });
    }

    /**
     * Gives the public Downloads directory only when external storage is mounted writable;
     * otherwise "", which WriteAndInstallAPK treats as failure.
     */
    public static String GetDownloadPath() {
        String path = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        }
        return path;
    }

    public static void WriteAndInstallAPK(final String url, final String receiver, final String message) {
        // Downloads on its own thread into GetDownloadPath() under the file's own name, telling the
        // game the progress from 0 to 100, then installs it. A failure, or no download path, sends "-1".
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String dir = GetDownloadPath();
                    if (dir.equals("")) {
                        throw new IOException("no download path");
                    }
                    URLConnection conn = new URL(url).openConnection();
                    int length = conn.getContentLength();
                    // The name is the last segment of the URL path with any query dropped, so
                    // ".../files/game.apk?v=2" saves as "game.apk". An existing file of that name
                    // is overwritten.
                    File apkfile = new File(dir, new File(conn.getURL().getPath()).getName());
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(apkfile);
                    UnityPlayer.UnitySendMessage(receiver, message, "0");
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int sent = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Worked in long so done * 100 cannot overflow int. With length 1,000,000
                        // and done 409,600 this gives 40. An unknown length (-1) keeps it at 0, so
                        // the game then sees only "0" and "100".
                        int progress = length > 0 ? (int) (done * 100 / length) : 0;
                        // Only a rising percentage below 100 is sent, so each value from 1 to 99
                        // goes out at most once and "100" waits until the streams are closed.
                        if (progress > sent && progress < 100) {
                            sent = progress;
                            UnityPlayer.UnitySendMessage(receiver, message, progress + "");
                        }
                    }
                    out.close();
                    in.close();
                    UnityPlayer.UnitySendMessage(receiver, message, "100");
                    InstallAPK(apkfile.getPath());
                }
                catch(Exception exception) {
                    exception.printStackTrace();
                    // The game gets "-1" for any failure, even after some progress values were
                    // already sent.
                    UnityPlayer.UnitySendMessage(receiver, message, "-1");
                }
            }
        }).start();
    }
}
