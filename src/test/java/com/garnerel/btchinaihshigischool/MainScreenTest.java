/*
 * Exercises the main screen under Robolectric: the kind and author wheels and their cancel button,
 * the poem buttons and how they follow the listen record, the menu entries, the tap debounce and
 * the back key.
 */
package com.garnerel.btchinaihshigischool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.melnovio.myview.wheel.view.WheelCrossPicker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

public class MainScreenTest extends ScreenTest {
	ActivityController<ActivityMain> main;

	@Before
	public void start() throws InterruptedException {
		// Each test starts from a main screen opened with no message, after its loading dialog has
		// closed.
		main = startMain(new Intent().putExtra("description", "0"));
	}

	View view(int id) {
		return main.get().findViewById(id);
	}

	// Opens the wheel with one button, turns it by one item and confirms.
	WheelCrossPicker pickSecond(int button) {
		tap(view(button));
		assertEquals(View.VISIBLE, view(R.id.MainSelected).getVisibility());
		WheelCrossPicker wheel = (WheelCrossPicker) view(R.id.SizeWV);
		// Runs what the opening tap posted, over 100 ms of clock, before the wheel is scrolled.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The wheel shows three items, so a third of its height is one item; scrolling up by that
		// amount moves the choice from index 0 to index 1.
		wheel.scrollBy(0, -wheel.getHeight() / 3);
		tap(view(R.id.WheelOK));
		assertEquals(View.GONE, view(R.id.MainSelected).getVisibility());
		return wheel;
	}

	@Test
	public void kindWheelOpensTheFindScreenWithThatKind() throws InterruptedException {
		WheelCrossPicker wheel = pickSecond(R.id.MainTangShi);
		assertArrayEquals(new String[] { "写景", "思乡", "咏物" }, wheel.getDisplayedValues());
		assertEquals("选择诗的类别", ((TextView) view(R.id.MainSTitle)).getText().toString());
		// The started intent is fed to a real find screen, so the chosen kind is checked by the
		// poems it lists.
		String list = FindTest.list(Robolectric.buildActivity(ActivityFind.class, nextStarted()).setup().get());
		assertTrue(list.contains("静夜思"));
		assertTrue(!list.contains("望庐山瀑布") && !list.contains("春晓"));
	}

	@Test
	public void authorWheelOpensTheFindScreenWithThatAuthor() throws InterruptedException {
		WheelCrossPicker wheel = pickSecond(R.id.MainAuthor);
		assertArrayEquals(new String[] { "李白", "孟浩然", "王之涣", "骆宾王" }, wheel.getDisplayedValues());
		// The second author reaches the find screen as a query fragment with the name quoted.
		assertEquals(" and author='孟浩然'", nextStarted().getStringExtra("sql"));
	}

	@Test
	public void goBackOnlyClosesTheWheel() {
		tap(view(R.id.MainTangShi));
		// A sound slow to prepare lets a second branch past the debounce, as on a slow device.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 600));
		tap(view(R.id.GoBack));
		assertEquals(View.GONE, view(R.id.MainSelected).getVisibility());
		assertNull(nextStarted());
	}

	@Test
	public void poemButtonsOpenThePoemAndFollowWhatWasListened() throws InterruptedException {
		tap(view(R.id.BtnNext));
		Intent play = nextStarted();
		assertEquals("2", play.getStringExtra("poemId"));
		// Opening the poem screen renders the poem and records poem 2 as listened.
		PoetryPlay poem = Robolectric.buildActivity(PoetryPlay.class, play).setup().get();
		String page = shadowOf((WebView) poem.findViewById(R.id.PlayData)).getLastLoadDataWithBaseURL().data;
		assertTrue(page.contains("望庐山瀑布") && page.contains("李白") && page.contains("飞流直下三千尺"));
		// Taking the screen through stop and restart makes it reload, as its loading dialog shows,
		// so the labels follow the newest listen row.
		main.pause().stop().restart().start().resume();
		waitFor(() -> !main.get().dialog.isShowing());
		// Continue now names the poem just opened, and next names the one after it.
		assertEquals("继续听望庐山瀑布", label(main, R.id.BtnLast));
		assertEquals("下一首春晓", label(main, R.id.BtnNext));
		tap(view(R.id.BtnLast));
		assertEquals("2", nextStarted().getStringExtra("poemId"));
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		tap(view(R.id.MenuFind));
		assertEquals("", nextStarted().getStringExtra("sql"));
		tap(view(R.id.MenuLinten));
		assertEquals(ActivityPrick.class.getName(), nextStarted().getComponent().getClassName());
		tap(view(R.id.MainMenu));
		assertEquals(ActivityMainMenu.class.getName(), nextStarted().getComponent().getClassName());
		tap(view(R.id.MenuTest));
		ActiityExam exam = Robolectric.buildActivity(ActiityExam.class, nextStarted()).setup().get();
		// The exam screen shows its own title resource in ScreenTitle.
		assertEquals("测试", ((TextView) exam.findViewById(R.id.ScreenTitle)).getText().toString());
	}

	@Test
	public void aQuickSecondTapOpensNothingMore() {
		tap(view(R.id.MenuFind));
		SystemClock.sleep(100);
		// Comes 100 ms after a tap, inside the 500 ms window of Config.isFastDoubleClick, so only
		// one screen is started.
		view(R.id.MenuFind).performClick();
		assertNotNull(nextStarted());
		// nextStarted takes intents off a queue, so a second call finds none left.
		assertNull(nextStarted());
	}

	@Test
	public void backOpensTheExitDialog() {
		// Moves the clock a second past the last tap, as tap does.
		SystemClock.sleep(1000);
		main.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.DialogOut3));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
