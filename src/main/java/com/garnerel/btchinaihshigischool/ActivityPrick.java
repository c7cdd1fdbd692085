package com.garnerel.btchinaihshigischool;

import android.os.Bundle;

// 听诗: every poem, to pick one to listen to.
public class ActivityPrick extends ActivityFind {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sql = "";
	}
}
