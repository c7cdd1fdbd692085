package com.garnerel.btchinaihshigischool;

// 测试: a plain screen with its title.
public class ActiityExam extends ActivityMainMenu {
	public ActiityExam() {
		title = R.string.TitleExam;
	}
}
