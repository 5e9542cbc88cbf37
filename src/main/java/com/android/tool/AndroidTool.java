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

public class AndroidTool {
    public static String GetApplicationMetaData(String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = UnityPlayer.currentActivity.getPackageManager().getApplicationInfo(UnityPlayer.currentActivity.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key makes get return null, and a manifest without meta-data leaves
            // metaData null; either way toString throws and the caller gets the empty string.
            value = appInfo.metaData.get(key).toString();
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        return value;
    }

    public static String GetActivityMetaData(String key) {
        String value = "";
        try {
            ActivityInfo appInfo = UnityPlayer.currentActivity.getPackageManager().getActivityInfo(UnityPlayer.currentActivity.getComponentName(), PackageManager.GET_META_DATA);
            // This reads the meta-data of the current activity, not the application's, so keys
            // must be declared under that activity element.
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

    public static int GetVersionCode() {
        // Stays 0 if the package lookup fails.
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

    public static boolean GetWifiEnabled() {
        // Only the fully enabled state counts: enabling, disabling and unknown all give false.
        return ((WifiManager)UnityPlayer.currentActivity.getSystemService(Context.WIFI_SERVICE)).getWifiState() == WifiManager.WIFI_STATE_ENABLED;
    }

    public static void InstallAPK(final String path) {
        // The intent is posted to the UI thread, so this returns before the installer starts, and
        // any failure is only logged on that thread.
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

    public static String GetDownloadPath() {
        String path = "";
        // Callers get an empty string when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        }
        return path;
    }

    public static void WriteAndInstallAPK(String url, String receiver, String message) {
    }
}
