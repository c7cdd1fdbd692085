/*
 * Searches the poem table for text typed into a filter box and shows the matches as a numbered
 * HTML list in a WebView, where tapping an entry opens the poem player. onStart and every text
 * change show a waiting dialog and start a worker thread that runs ShowPage, which builds the page
 * into htmlStr. The worker then posts a message carrying that dialog to mHandler, which loads
 * htmlStr on the main thread and dismisses the dialog. sqlContent and htmlStr are written on one
 * thread and read on another.
 */
package com.garnerel.btchinaihshigischool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnovio.config.Config;
import com.melnovio.config.Html;
import com.melnovio.config.SysApplication;
import com.melnovio.myview.ClearEditText;
import com.melnovio.myview.LogDialog;
import com.umeng.analytics.MobclickAgent;

public class ActivityFind extends Activity {
	WebView WebData;
	Html html = null;
	Dialog dialog;
	/**
	 * htmlStr holds the last page built; sql comes from the launching intent and sqlContent from
	 * the filter box, both appended as extra where-clauses.
	 */
	String htmlStr ="",sqlContent = "", sql = "";
	ClearEditText filter_edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		SysApplication.getinstance().AddActivity(this);
		html = new Html(this);
		sql = getIntent().getStringExtra("sql");

		init();
		/*** 友盟分析 **/
		MobclickAgent.setDebugMode(true);
		MobclickAgent.openActivityDurationTrack(false);
		/*** END 友盟分析 **/

	}
	// One search at a time, so the last to finish reads the latest filter.
	synchronized void ShowPage() { 
		String body = "";
		Cursor cur = null;
		try {
			// "where 1=1" lets each appended clause start with "and". Columns are read by index: 0
			// poem_id, 1 author, 2 title, 3 content.
			cur = Config.Poetry.Query("select poem_id,author,title,content from bt_poem where 1=1  " + sql + "   " + sqlContent + " order by poem_id ");
			int i = 1;
			while (cur.moveToNext()) {
				
				// The "poemid::<id>" href is what shouldOverrideUrlLoading splits on "::" to find
				// the poem to open.
				body += "<div><a href=\"poemid::" + cur.getString(0) + "\">";
				
				body += "<table style=\"width:100%;\" cellspacing=0> <tr><td rowspan=\"2\" style=\"width:12%;\" class=\"td1\">" + i + ".</td>";
				body += "<td style=\"width:88%;\" class=\"td2\">" + cur.getString(2) + "&nbsp;&nbsp;" + cur.getString(1) + "</td></tr>";
				// The content's br and p tags are removed so the poem text runs as one line in the
				// cell.
				body += "<tr><td  style=\"width:88%;\"  class=\"td3\">" + cur.getString(3).replace("<br>", "").replace("<p>", "").replace("</p>", "") + "</td></tr></table>";
				
				body += "</a></div>" ; 
				i++;
			}
			cur.close();
		} catch (Exception e) {
			if (cur != null)
				cur.close();
		} finally {
			if (cur != null)
				cur.close();
		}
		htmlStr = html.MakeHtml(body);
	}

	public void OpenPlay(String poemId) {
		Intent intent = new Intent(this, PoetryPlay.class);
		intent.putExtra("poemId", poemId);
		startActivity(intent);
		// Finishing here means backing out of the player does not return to this search screen.
		finish();
	}

	void init() {
		WebData = findViewById(R.id.WebData);
		WebData.setBackgroundColor(Color.WHITE);
		WebData.setWebChromeClient(new WebChromeClient());
		WebData.getSettings().setJavaScriptEnabled(true);
		WebData.setWebViewClient(new WebViewClient() {
			@Override
			@SuppressLint("SetJavaScriptEnabled")
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Tapping "poemid::42" gives ["poemid", "42"] and opens poem 42. Taps inside the
				// double-click window do nothing, but true is still returned, so the WebView never
				// navigates by itself.
				if (!Config.isFastDoubleClick()) {
					Config.playMusic(ActivityFind.this, R.raw.click);
					String[] parts = url.split("::");
					if (parts[0].equals("poemid")) {
						OpenPlay(parts[1]);
						
					}
					
				}
				return true;
			}
		});
		filter_edit = findViewById(R.id.filter_edit);
		/** 根据输入框输入值的改变来过滤搜索 **/
		filter_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// 显示 log
				dialog = LogDialog.DialogWaiting(ActivityFind.this, getString(R.string.MegTitle));
				dialog.show();
				// The dialog is captured now because the field is replaced on every keystroke.
				final Dialog waiting = dialog;
				// 转义单引号，防止输入内容破坏 SQL 语句
				String keyword = s.toString().replace("'", "''");
				// An empty box yields like '%%', which matches every row.
				sqlContent = "  and ( title like '%" + keyword + "%'  or author like '%"+ keyword + "%'  or content like '%" + keyword + "%' ) ";
				new Thread(new Runnable() {
					public void run() {
						ShowPage();
						mHandler.obtainMessage(0, waiting).sendToTarget();
					}
				}).start();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int repeatCount = event.getRepeatCount();
		if (keyCode == KeyEvent.KEYCODE_BACK && repeatCount == 0) {
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.blister);
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 显示 log
		dialog = LogDialog.DialogWaiting(ActivityFind.this, getString(R.string.MegTitle));
		dialog.show();
		final Dialog waiting = dialog;
		// On the first start sqlContent is still empty, so all poems matching sql are listed.
		new Thread(new Runnable() {
			public void run() {
				ShowPage();
				mHandler.obtainMessage(0, waiting).sendToTarget();
			}
		}).start();
	}

	/**
	 * Built on the main thread, so handleMessage runs where the WebView may be touched.
	 */
	private Handler mHandler = new Handler() {
		@SuppressLint("JavascriptInterface")
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				WebData.loadDataWithBaseURL("about:blank", htmlStr, "text/html", "UTF-8", "");
				// Each search closes its own waiting dialog.
				((Dialog) msg.obj).dismiss();
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		// Records one "FINDID" event per resume.
		MobclickAgent.onEvent(this, "FINDID");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		System.gc();
		// Finishing on stop means the screen never stays in the background, and onDestroy then
		// releases the WebView.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		WebData.destroy();
	}
}
