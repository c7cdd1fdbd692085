// Stand-in for Baidu Cloud Push (its Android SDK is served by no registry here): startWork binds
// this install and reports the result to the app's PushMessageReceiver by broadcast.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Random;

public class PushManager {
	// The error code of a bind with no api key.
	static final int ERROR_NO_API_KEY = 10001;

	public static void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent(PushMessageReceiver.ACTION_RECEIVE).setPackage(context.getPackageName());
		if (apiKey == null || apiKey.isEmpty()) {
			intent.putExtra("error_code", ERROR_NO_API_KEY);
		} else {
			// The ids are made on the first bind and kept for this install.
			SharedPreferences sp = context.getSharedPreferences("pushservice", Context.MODE_PRIVATE);
			if (!sp.contains("user_id")) {
				Random random = new Random();
				sp.edit().putString("user_id", String.valueOf(random.nextLong() & Long.MAX_VALUE))
						.putString("channel_id", String.valueOf(random.nextLong() & Long.MAX_VALUE)).apply();
			}
			intent.putExtra("error_code", 0).putExtra("app_id", apiKey)
					.putExtra("user_id", sp.getString("user_id", null))
					.putExtra("channel_id", sp.getString("channel_id", null));
		}
		context.sendBroadcast(intent);
	}

	// No notification arrives through this stand-in, so the builder is not kept.
	public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
	}
}
