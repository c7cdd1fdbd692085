package com.melnovio.config;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;

// 全局设置
public class Config {
	public static DBHelper Poetry;
	// Screen width in pixels, set by SysApplication.
	public static int width;
	// The interstitial may show once a run.
	public static boolean isShow = true;
	// The push token is still to be sent to the server.
	public static boolean IsUpload = true;
	public static String UserDeviceId;
	public static String AppCode = "btgs";

	private static long lastClickTime;

	// True when called again within 500 ms of the last call that let a tap through.
	public static boolean isFastDoubleClick() {
		long time = SystemClock.uptimeMillis();
		long timeD = time - lastClickTime;
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	// Plays a raw sound once; MediaPlayer.create gives null when it can't play, and then nothing plays.
	public static void playMusic(Context context, int rawId) {
		MediaPlayer player = MediaPlayer.create(context, rawId);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
	}
}
