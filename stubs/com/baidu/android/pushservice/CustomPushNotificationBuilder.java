// Stand-in for Baidu Cloud Push (its Android SDK is served by no registry here): the style of the
// push notifications, which this stand-in never shows, so nothing of it is kept.
package com.baidu.android.pushservice;

public class CustomPushNotificationBuilder {
	public CustomPushNotificationBuilder(int layoutId, int iconId, int titleId, int textId) {
	}

	public void setNotificationFlags(int flags) {
	}

	public void setNotificationDefaults(int defaults) {
	}

	public void setStatusbarIcon(int icon) {
	}

	public void setLayoutDrawable(int drawable) {
	}

	public void setNotificationSound(String sound) {
	}
}
