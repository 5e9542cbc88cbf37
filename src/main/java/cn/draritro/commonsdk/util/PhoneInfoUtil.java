/*
 * Reads the common SDK's settings from the application meta-data in the manifest, along with the
 * app label, the version name and keys in properties files under assets. getMetaData is the single
 * lookup: getList splits its text on commas and getInt parses it, and each public getter only
 * names its key.
 */
package cn.draritro.commonsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.InputStream;
import java.util.Properties;

/**
 * The settings of the common SDK, read from the application meta-data of the manifest. A missing
 * key gives null (0 for numbers).
 */
public class PhoneInfoUtil {
	/** Set when a login starts and after each role report. */
	public static boolean isFirst = false;

	/**
	 * Any failure is logged and gives null, whether the package is unknown, there is no meta-data
	 * bundle, or a missing key makes toString throw; a number or boolean value comes back as its
	 * text.
	 */
	private static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			return appInfo.metaData.get(key).toString();
		} catch (Exception e) {
			LogUtil.log("no meta-data " + key);
			return null;
		}
	}

	private static String[] getList(Context context, String key) {
		String value = getMetaData(context, key);
		// Gives null rather than an empty array; "a,b," splits into two items, because split drops
		// trailing empty strings.
		return TextUtils.isEmpty(value) ? null : value.split(",");
	}

	private static int getInt(Context context, String key) {
		String value = getMetaData(context, key);
		// Text that is not a whole number throws NumberFormatException, which is not caught here.
		return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
	}

	public static int getPlatformId(Context context) {
		return getInt(context, "COMMONSDK_PLATFORM_ID");
	}

	public static String getChannelClass(Context context) {
		return getMetaData(context, "COMMONSDK_CHANNEL_CLASS");
	}

	public static String getServerUrl(Context context) {
		return getMetaData(context, "COMMONSDK_SERVER_URL");
	}

	public static String getJdkjLoginUrl(Context context) {
		return getMetaData(context, "JDKJ_LOGIN_URL");
	}

	public static String getGameId(Context context) {
		return getMetaData(context, "GAME_ID");
	}

	public static String[] getJODOData(Context context) {
		return getList(context, "JODO_DATA");
	}

	public static String[] getDanleKeyId(Context context) {
		return getList(context, "DANLE_KEY_ID");
	}

	public static String getCPIDByString(Context context) {
		return getMetaData(context, "CP_ID");
	}

	public static String getAppIdSting(Context context) {
		return getMetaData(context, "APP_ID");
	}

	public static String getAppkey(Context context) {
		return getMetaData(context, "APP_KEY");
	}

	public static int getWares_ID(Context context) {
		return getInt(context, "WARES_ID");
	}

	public static String getAppName(Context context) {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	public static String getGameVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/**
	 * Reads one key of a properties file in assets; null when the file or the key is missing.
	 */
	public static String getAssetsPropertiesData(Context context, String file, String key) {
		Properties properties = new Properties();
		// If the file cannot be opened or read, the error is printed and the lookup below runs on
		// an empty set, so it gives null.
		try {
			InputStream in = context.getAssets().open(file);
			properties.load(in);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return properties.getProperty(key);
	}
}
