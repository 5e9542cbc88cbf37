/*
 * Writes info-level log lines, tagged commonsdk unless a tag is given.
 */
package cn.draritro.commonsdk.util;

import android.util.Log;

public class LogUtil {
	public static void log(String msg) {
		log(msg, "commonsdk");
	}

	public static void log(String msg, String tag) {
		Log.i(tag, msg + "");
	}
}
