package com.melnovio.config;

import android.content.Context;

// Wraps the poem lists and texts in a whole page.
public class Html {
	public Html(Context context) {
	}

	public String MakeHtml(String body) {
		return "<html><head><meta charset=\"utf-8\"><style>"
				+ "body{font-size:18px;color:#333}a{text-decoration:none;color:#333}"
				+ ".td1{color:#B0413E;vertical-align:top}.td2{font-weight:bold}.td3{color:#666;font-size:15px}"
				+ "</style></head><body>" + body + "</body></html>";
	}
}
