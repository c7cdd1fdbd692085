package com.garnerel.btchinaihshigischool;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

// The launcher: opens the main screen with no message to show.
public class ActivityStart extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(this, ActivityMain.class);
		intent.putExtra("description", "0");
		startActivity(intent);
		finish();
	}
}
