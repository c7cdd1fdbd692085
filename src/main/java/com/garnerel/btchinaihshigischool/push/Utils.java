package com.garnerel.btchinaihshigischool.push;

import android.content.Context;
import android.content.pm.PackageManager;

public class Utils {
	// The push log: a line a bind result, "errorCode=N appid=...", with " userId=... channelId=..." on success.
	public static String logStringCache = "";

	public static String getLogText(Context context) {
		return context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("log_text", "");
	}

	public static void setLogText(Context context, String text) {
		context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("log_text", text).apply();
	}

	// A meta-data value of the manifest's application, null when it has none.
	public static String getMetaValue(Context context, String name) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
