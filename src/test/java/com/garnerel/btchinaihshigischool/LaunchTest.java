/*
 * Checks that the launcher hands the main screen a no-message intent, and that the main screen's
 * two poem buttons carry the expected titles on a fresh database.
 */
package com.garnerel.btchinaihshigischool;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LaunchTest extends ScreenTest {
	// The README's start command runs this test: the launcher, then what the main screen shows.
	@Test
	public void launcherOpensTheMainScreenWithItsPoems() throws InterruptedException {
		Robolectric.buildActivity(ActivityStart.class).setup();
		Intent intent = nextStarted();
		assertEquals(ActivityMain.class.getName(), intent.getComponent().getClassName());
		assertEquals("0", intent.getStringExtra("description"));
		ActivityController<ActivityMain> main = startMain(intent);
		// Printed so a run shows both labels even when the assertions pass.
		System.out.println("BtnLast: " + label(main, R.id.BtnLast) + "\nBtnNext: " + label(main, R.id.BtnNext));
		assertEquals("继续听静夜思", label(main, R.id.BtnLast));
		assertEquals("下一首望庐山瀑布", label(main, R.id.BtnNext));
	}
}
