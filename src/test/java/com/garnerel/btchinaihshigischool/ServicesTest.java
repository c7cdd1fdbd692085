/*
 * Covers the push side of the main screen: sending a successful bind's ids to a local registration
 * server once, showing notification messages as dialogs, and the once-a-run interstitial.
 */
package com.garnerel.btchinaihshigischool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushMessageReceiver;
import com.garnerel.btchinaihshigischool.push.Utils;
import com.melnovio.config.Config;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import server.RegistrationServer;

public class ServicesTest extends ScreenTest {
	Application app = RuntimeEnvironment.getApplication();
	Intent noMessage = new Intent().putExtra("description", "0");

	static String registrations(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void onlyASuccessfulBindIsSentToTheServerAndOnce() throws Exception {
		String url = app.getString(R.string.WebServer);
		// Starts the test server on the port of the WebServer address, so the app posts to it.
		RegistrationServer.main(new String[] { String.valueOf(Uri.parse(url).getPort()) });
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c");
		// Runs application start again, so Config.UserDeviceId picks up the device id set above.
		app.onCreate();
		// Static flags and the log outlive a test, so both are reset before the bind.
		Config.IsUpload = true;
		Utils.logStringCache = "";
		PushManager.startWork(app, PushConstants.LOGIN_TYPE_API_KEY, null);
		shadowOf(Looper.getMainLooper()).idle();
		ActivityController<ActivityMain> main = startMain(noMessage);
		assertTrue(Config.IsUpload);
		// Two more resumes give two more chances to send; the equality below fails if a second
		// registration arrives.
		main.pause().resume().pause().resume();
		for (int i = 0; i < 100 && registrations(url).isEmpty(); i++) {
			Thread.sleep(20);
		}
		// Leaves time for a late duplicate post to reach the server.
		Thread.sleep(200);
		String userId = app.getSharedPreferences("pushservice", 0).getString("user_id", null);
		String channelId = app.getSharedPreferences("pushservice", 0).getString("channel_id", null);
		// The push field is the log from userId= on, so the errorCode and appid prefix is dropped.
		assertEquals("deviceId=5f3a9c&appCode=btgs&appSys=0&push="
				+ URLEncoder.encode("userId=" + userId + " channelId=" + channelId + "\n", "UTF-8"), registrations(url));
	}

	void tapNotification(String title) {
		// A click broadcast to this package reaches PushReceiver.onNotificationClicked, which
		// starts the main screen with the title and description.
		app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_CLICK).setPackage(app.getPackageName())
				.putExtra("title", title).putExtra("description", "明天放假"));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void notificationTapsOpenTheMessageOrTheUpdateDialog() throws InterruptedException {
		tapNotification("通知");
		ActivityController<ActivityMain> main = startMain(nextStarted());
		Dialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("通知", LogDialogTest.text(dialog, R.id.DialogTitle));
		assertEquals("明天放假", LogDialogTest.text(dialog, R.id.DialogMeg));
		assertNull(dialog.findViewById(R.id.DialogOk1));
		tapNotification("小学生必背古诗80首已升级到新版2.0");
		// Delivered through newIntent, as the receiver's clear-top start reaches the running main
		// screen.
		main.newIntent(nextStarted());
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The dialog title is the notification title with its leading part cut off, and the OK
		// button reads as a download button.
		assertEquals("已升级到新版2.0", LogDialogTest.text(dialog, R.id.DialogTitle));
		assertEquals("下载", LogDialogTest.text(dialog, R.id.DialogOk));
	}

	@Test
	public void theInterstitialShowsOnceARun() throws InterruptedException {
		Config.isShow = true;
		ActivityController<ActivityMain> main = startMain(noMessage);
		// Starting the screen uses up the once-a-run flag and loads the interstitial.
		assertFalse(Config.isShow);
		assertTrue(main.get().interstitial.isLoaded());
	}
}
