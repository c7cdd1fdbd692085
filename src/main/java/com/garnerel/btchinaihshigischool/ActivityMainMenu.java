/*
 * Shows one titled screen and registers it so SysApplication.Exit can finish it; subclasses only
 * set the title.
 */
package com.garnerel.btchinaihshigischool;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.melnovio.config.SysApplication;
import com.melnovio.myview.flip.utlis.UI;

// 菜单: a plain screen with its title; back closes it.
public class ActivityMainMenu extends Activity {
	/**
	 * String resource id; subclass constructors set it, and constructors run before onCreate reads
	 * it.
	 */
	int title = R.string.TitleMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_title);
		SysApplication.getinstance().AddActivity(this);
		((TextView) UI.findViewById(this, R.id.ScreenTitle)).setText(title);
	}
}
