package com.garnerel.btchinaihshigischool;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.melnovio.config.Config;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
	// Config keeps the last tap's time from one test to the next, while Robolectric resets the clock.
	@Before
	public void forgetTheLastTap() throws ReflectiveOperationException {
		Field last = Config.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, 0);
	}

	static void tap(View v) {
		tap(v, 1);
	}

	// A finger's tap at x, a second after the last one, past the debounce window.
	static void tap(View v, float x) {
		SystemClock.sleep(1000);
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Runs the main looper until the screens' worker threads have posted their results.
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static ActivityController<ActivityMain> startMain(Intent intent) throws InterruptedException {
		ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, intent).setup();
		waitFor(() -> !main.get().dialog.isShowing());
		return main;
	}

	static String label(ActivityController<ActivityMain> main, int id) {
		return ((Button) main.get().findViewById(id)).getText().toString();
	}
}
