/*
 * Reads one poem from bt_poem by the poemId extra, renders its title, author and text as a page in
 * the WebView, then adds a my_listen row for that id.
 */
package com.garnerel.btchinaihshigischool;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.webkit.WebView;
import android.view.WindowManager;

import com.melnovio.config.Config;
import com.melnovio.config.Html;
import com.melnovio.config.SysApplication;

// 诗词: shows one poem and records it as listened.
public class PoetryPlay extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		// Lets the layout draw under the status bar.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		SysApplication.getinstance().AddActivity(this);
		String poemId = getIntent().getStringExtra("poemId");
		String body = "";
		// The id is a bound argument; an id with no row leaves body empty, so an empty page still
		// loads.
		Cursor cur = Config.Poetry.Query("select title,author,content from bt_poem where poem_id=?", poemId);
		if (cur.moveToFirst()) {
			body = "<h2>" + cur.getString(0) + "</h2><p>" + cur.getString(1) + "</p>" + cur.getString(2);
		}
		cur.close();
		((WebView) findViewById(R.id.PlayData)).loadDataWithBaseURL("about:blank",
				new Html(this).MakeHtml(body), "text/html", "UTF-8", "");
		// The main screen names the newest my_listen row as the poem to continue.
		Config.Poetry.Exec("insert into my_listen(poem_id) values(?)", poemId);
	}
}
