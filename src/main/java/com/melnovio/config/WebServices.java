/*
 * Posts a device's push registration as a form body to the address in the WebServer string. The
 * post runs on a new thread, so the caller never waits.
 */
package com.melnovio.config;

import com.garnerel.btchinaihshigischool.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

// The app's server: the address is the string WebServer.
public class WebServices {
	// Sends this device's push registration, off the main thread.
	public static void registerDeviceToken(final String deviceId, final String appCode,
			final String appSys, final String push) {
		final String url = SysApplication.getinstance().getString(R.string.WebServer);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setDoOutput(true);
					OutputStream out = conn.getOutputStream();
					out.write(("deviceId=" + URLEncoder.encode(deviceId, "UTF-8")
							+ "&appCode=" + URLEncoder.encode(appCode, "UTF-8")
							+ "&appSys=" + appSys
							+ "&push=" + URLEncoder.encode(push, "UTF-8")).getBytes("UTF-8"));
					out.close();
					// Asking for the response code completes the exchange; any IO failure is
					// dropped, with no retry.
					conn.getResponseCode();
					conn.disconnect();
				} catch (IOException e) {
				}
			}
		}).start();
	}
}
