// Stand-in for Baidu Cloud Push (its Android SDK is served by no registry here).
package com.baidu.android.pushservice;

public class PushConstants {
	public static final int LOGIN_TYPE_API_KEY = 0;
}
