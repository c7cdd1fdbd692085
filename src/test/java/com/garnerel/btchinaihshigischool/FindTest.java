/*
 * Drives the find screen under Robolectric: filtering by typing and clearing, a search with no
 * query, opening a poem from a list link, and the listen screen's full list.
 */
package com.garnerel.btchinaihshigischool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FindTest extends ScreenTest {
	// The list the find screen shows, once its worker has made it.
	static String list(ActivityFind find) throws InterruptedException {
		// The waiting dialog closes once the worker's list is posted, so the last page loaded is
		// that list.
		waitFor(() -> !find.dialog.isShowing());
		return shadowOf(find.WebData).getLastLoadDataWithBaseURL().data;
	}

	static ActivityFind find(String sql) {
		// The sql extra is a fragment added to the poem query; an empty one lists every poem.
		return Robolectric.buildActivity(ActivityFind.class, new Intent().putExtra("sql", sql)).setup().get();
	}

	@Test
	public void typingFiltersTheListAndTheClearButtonBringsItBack() throws InterruptedException {
		ActivityFind find = find("");
		// Typed a letter at a time, before the first list is made: every waiting dialog closes.
		find.filter_edit.setText("李");
		find.filter_edit.append("白");
		waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
		String list = list(find);
		assertTrue(list.contains("静夜思") && list.contains("望庐山瀑布"));
		assertFalse(list.contains("春晓"));
		find.filter_edit.setText("绿水");
		list = list(find);
		assertTrue(list.contains("咏鹅") && !list.contains("静夜思"));
		// A quote in the filter still ends in a finished list.
		find.filter_edit.setText("李'白");
		assertFalse(list(find).contains("静夜思"));
		// Idling lets layout give the field its width; the tap then lands one pixel inside the
		// right edge, on the clear icon.
		shadowOf(Looper.getMainLooper()).idle();
		tap(find.filter_edit, find.filter_edit.getWidth() - 1);
		assertEquals("", find.filter_edit.getText().toString());
		assertTrue(list(find).contains("春晓"));
	}

	@Test
	public void aFailedSearchShowsAnEmptyList() throws InterruptedException {
		// With no sql extra the search fails, and the page must hold no link.
		assertFalse(list(Robolectric.buildActivity(ActivityFind.class).setup().get()).contains("<a "));
	}

	@Test
	public void tapOnAPoemOpensIt() throws InterruptedException {
		ActivityFind find = find("");
		list(find);
		// Moves the clock past the debounce window so the link is acted on.
		SystemClock.sleep(1000);
		// Links carry poemid:: and the id; following one starts the poem screen and finishes the
		// find screen.
		shadowOf(find.WebData).getWebViewClient().shouldOverrideUrlLoading(find.WebData, "poemid::3");
		assertEquals("3", nextStarted().getStringExtra("poemId"));
		assertTrue(find.isFinishing());
	}

	@Test
	public void listenScreenListsEveryPoem() throws InterruptedException {
		String list = list(Robolectric.buildActivity(ActivityPrick.class).setup().get());
		for (String title : new String[] { "静夜思", "望庐山瀑布", "春晓", "登鹳雀楼", "咏鹅" }) {
			assertTrue(list.contains(title));
		}
	}
}
