package com.garnerel.btchinaihshigischool.push;

import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.garnerel.btchinaihshigischool.ActivityMain;

public class PushReceiver extends PushMessageReceiver {
	@Override
	public void onBind(Context context, int errorCode, String appid, String userId, String channelId,
			String requestId) {
		// ActivityMain.onResume sends the log from the first "userId=" on once it holds
		// "errorCode=0", so only a successful bind writes the ids.
		Utils.logStringCache += "errorCode=" + errorCode + " appid=" + appid
				+ (errorCode == 0 ? " userId=" + userId + " channelId=" + channelId : "") + "\n";
		Utils.setLogText(context, Utils.logStringCache);
	}

	@Override
	public void onNotificationClicked(Context context, String title, String description,
			String customContentString) {
		// Into onNewIntent when the main screen is open.
		Intent intent = new Intent(context, ActivityMain.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.putExtra("title", title);
		intent.putExtra("description", description);
		context.startActivity(intent);
	}
}
