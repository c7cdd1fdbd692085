/*
 * At start the application publishes itself as the shared instance and fills Config's width,
 * database helper and device id. It holds a list of screens that Exit finishes in list order.
 */
package com.melnovio.config;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import java.util.LinkedList;
import java.util.List;

// Keeps every screen, so that Exit can close them all.
public class SysApplication extends Application {
	private static SysApplication instance;
	private List<Activity> mList = new LinkedList<Activity>();

	public static SysApplication getinstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before anything else, so screens calling getinstance in their onCreate find it.
		instance = this;
		Config.width = getResources().getDisplayMetrics().widthPixels;
		Config.Poetry = new DBHelper(this);
		Config.UserDeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void AddActivity(Activity activity) {
		mList.add(activity);
	}

	public void Exit() {
		for (Activity activity : mList) {
			activity.finish();
		}
	}
}
