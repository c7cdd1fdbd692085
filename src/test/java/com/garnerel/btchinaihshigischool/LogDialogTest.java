/*
 * Opens each LogDialog helper over a plain registered screen. It checks each helper's text and
 * that each button closes the dialog, that download buttons open the download address as a view
 * intent, and that exit buttons finish every registered screen.
 */
package com.garnerel.btchinaihshigischool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melnovio.myview.LogDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LogDialogTest extends ScreenTest {
	/**
	 * JUnit builds this afresh for each test, and the screen's onCreate registers it with
	 * SysApplication.
	 */
	Activity host = Robolectric.buildActivity(ActivityMainMenu.class).setup().get();

	static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	// Shows the dialog's text, then taps the button and finds the dialog closed.
	static void closes(int button) {
		// The newest dialog is the one the helper under test has just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(button).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void messagesShowTheirTextAndClose() {
		LogDialog.MegChang(host, "已保存");
		assertEquals("已保存", text(ShadowDialog.getLatestDialog(), R.id.DialogMeg));
		closes(R.id.DialogOk);
		LogDialog.MegSubmit(host, "提交吗");
		assertEquals("提交吗", text(ShadowDialog.getLatestDialog(), R.id.DialogMeg));
		closes(R.id.DialogExit);
		// Shown again because the exit tap closed the previous one.
		LogDialog.MegSubmit(host, "提交吗");
		closes(R.id.DialogOk);
		LogDialog.dialog_Meg_1(host, "通知", "明天见");
		assertEquals("通知", text(ShadowDialog.getLatestDialog(), R.id.DialogTitle));
		assertEquals("明天见", text(ShadowDialog.getLatestDialog(), R.id.DialogMeg));
		closes(R.id.DialogOk);
		LogDialog.MegOut(host);
		closes(R.id.DialogOut1);
		// This helper hands back its dialog, and the test shows it itself.
		Dialog waiting = LogDialog.DialogWaiting(host, "请稍候");
		waiting.show();
		assertEquals("请稍候", text(waiting, R.id.DialogMeg));
	}

	@Test
	public void downloadButtonsOpenTheDownloadAddress() {
		LogDialog.MegOut(host);
		closes(R.id.DialogOut2);
		Intent open = nextStarted();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// The address comes from the AppDown string; with no component set, the system picks the
		// app that opens it.
		assertEquals(host.getString(R.string.AppDown), open.getDataString());
		assertNull(open.getComponent());
		LogDialog.dialog_Meg_2(host, "新版", "快来下载", "update");
		assertEquals("下载", text(ShadowDialog.getLatestDialog(), R.id.DialogOk));
		closes(R.id.DialogOk);
		assertEquals(host.getString(R.string.AppDown), nextStarted().getDataString());
		LogDialog.dialog_Meg_2(host, "新版", "快来下载", "update");
		closes(R.id.DialogOk1);
		// The other button starts nothing, so the start queue is empty.
		assertNull(nextStarted());
	}

	@Test
	public void exitButtonsCloseEveryScreen() {
		// A second registered screen, to show that Exit reaches beyond the dialog's host.
		Activity other = Robolectric.buildActivity(ActivityPractice.class).setup().get();
		LogDialog.MegOut(host);
		closes(R.id.DialogOut3);
		assertTrue(host.isFinishing() && other.isFinishing());
		Activity third = Robolectric.buildActivity(ActiityExam.class).setup().get();
		// With a message, MegOut's OK button finishes the host screen.
		LogDialog.MegOut(third, "请更新");
		assertEquals("请更新", text(ShadowDialog.getLatestDialog(), R.id.DialogMeg));
		closes(R.id.DialogOk);
		assertTrue(third.isFinishing());
	}
}
