package com.garnerel.btchinaihshigischool;

// 练习: a plain screen with its title.
public class ActivityPractice extends ActivityMainMenu {
	public ActivityPractice() {
		title = R.string.TitlePractice;
	}
}
