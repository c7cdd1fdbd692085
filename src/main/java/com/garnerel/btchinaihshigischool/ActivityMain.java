/*
 * Runs the home screen. On each start it shows a waiting dialog, reads the last-listened poem and
 * its follow-up poem from the local poetry database on a worker thread, and then fills two
 * shortcut buttons through a Handler on the UI thread. Two buttons open a wheel picker filled with
 * either authors or poem kinds, and confirming the picker turns the chosen row into an SQL
 * condition passed to the search screen. It also starts push notifications, shows an interstitial
 * ad while Config.isShow allows it, reports page views to analytics, and uploads the push user id
 * once while Config.IsUpload is set.
 */
package com.garnerel.btchinaihshigischool;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.garnerel.btchinaihshigischool.push.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.melnovio.config.Config;
import com.melnovio.config.Html;
import com.melnovio.config.ImgAction;
import com.melnovio.config.SysApplication;
import com.melnovio.config.WebServices;
import com.melnovio.myview.LogDialog;
import com.melnovio.myview.flip.utlis.UI;
import com.melnovio.myview.wheel.core.AbstractWheelPicker;
import com.melnovio.myview.wheel.view.WheelCrossPicker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityMain extends Activity implements View.OnClickListener {
	// 首页
	Dialog dialog;
	Html html;
	/**
	 * Row of the most recently listened poem, or of the lowest poem_id when there is no listening
	 * history. It is filled by loadListen and read by ShowListen and the BtnLast click, and stays
	 * empty when no row is found.
	 */
	Map<String, Object> DataList = new HashMap<String, Object>();
	/**
	 * Filled by loadArticle with the newest Rhesis2 row, under the keys code, title, author_date
	 * and img.
	 */
	Map<String, Object> DataArticle = new HashMap<String, Object>();
	/**
	 * Poem of the latest collection entry, with the total collection count stored under "num".
	 */
	Map<String, Object> DataCollection = new HashMap<String, Object>();
	/**
	 * Poem named by the last_id column of the DataList row, or the lowest poem_id when last_id is
	 * "0".
	 */
	Map<String, Object> DataNext = new HashMap<String, Object>();
	/**
	 * Labels shown in the picker. Index i here matches wheelId[i], because loadWheel fills both
	 * from the same row.
	 */
	List<String> WheelData;
	/**
	 * Column 0 of each picker row. In author mode it is the author id; in kind mode it is SQL
	 * condition text that WheelOK appends to the search filter.
	 */
	String[] wheelId = null;
	String[] wheelName = null;
	/**
	 * Picks which table loadWheel reads and how WheelOK builds the search condition.
	 */
	boolean isAuthor = false;
	/**
	 * Picker index last reported by onWheelSelected. loadWheel resets it to 0 because the first
	 * item may never fire a selection event.
	 */
	int WheelIndex = 0;
	boolean isShow = true;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		SysApplication.getinstance().AddActivity(this);
		// The translucent status bar flag is applied only from API 19 on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		// Restores the push log text that onDestroy saved, so onResume can find the push user id
		// after a restart.
		Utils.logStringCache = Utils.getLogText(getApplicationContext());
		loadPush();
		html = new Html(this);
		initView();
		if (getIntent() != null) {
			// A description of "0" means there is no message; any other value opens a dialog.
			if (!getIntent().getStringExtra("description").equals("0")) {
				// A title containing the fixed marker phrase opens dialog_Meg_2 with the fixed
				// prefix removed and the "update" action. Any other title opens dialog_Meg_1.
				if (getIntent().getStringExtra("title")
						.indexOf("小学生必背古诗80首已升级到新版") != -1) {
					LogDialog
							.dialog_Meg_2(
									this,
									getIntent()
											.getStringExtra("title")
											.replace("小学生必背古诗80首", ""),
									getIntent().getStringExtra("description"),
									"update");
				} else {
					LogDialog.dialog_Meg_1(this,
							getIntent().getStringExtra("title"), getIntent()
									.getStringExtra("description"));
				}

			}
		}

		loadAdmob();

	}

	// ----------------------------------------------------------------------
	public void loadAdmob() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Reloading after each close means a later showInterstitial finds an ad ready to show.
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		// No request is made while one is loading or an ad is already loaded, so the calls from
		// onStart, onResume and onAdClosed cannot stack up.
		if (!interstitial.isLoading() && !interstitial.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			interstitial.loadAd(adRequest);
		}
	}

	protected InterstitialAd interstitial;

	private void showInterstitial() {
		// After one ad is shown the shared flag is cleared, so later calls do nothing until it is
		// set to true again. If no ad is loaded yet, a load starts and nothing is shown this time.
		if (Config.isShow) {
			if (interstitial != null && interstitial.isLoaded()) {
				interstitial.show();
				Config.isShow = false;
			} else {
				requestNewInterstitial();
			}
		}

	}

	@SuppressWarnings("deprecation")
	public void loadWheel() {
		WheelData = new ArrayList<String>();
		Cursor cur = null;
		String sql = "";
		// Author mode reads (author_id, author). Kind mode reads (sql, kind_name) for the kinds
		// with code 0. Column 0 goes into wheelId and column 1 into WheelData.
		if (isAuthor) {
			sql = "select author_id,author from bt_author ";
		} else {
			sql = "select sql,kind_name from bt_kind where code=0";
		}

		try {
			cur = Config.Poetry.Query(sql);
			int num = 0;
			// The array is sized from the row count, so num never runs past its end. If the query
			// fails, the picker gets whatever WheelData held so far, possibly nothing.
			wheelId = new String[cur.getCount()];
			while (cur.moveToNext()) {
				wheelId[num] = cur.getString(0);
				WheelData.add(cur.getString(1));
				num++;
			}
			cur.close();
		} catch (Exception e) {

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
		((WheelCrossPicker) UI.findViewById(this, R.id.SizeWV))
				.setData(WheelData);
		((WheelCrossPicker) UI.findViewById(this, R.id.SizeWV)).setItemIndex(0);
		WheelIndex = 0;
		((WheelCrossPicker) UI.findViewById(this, R.id.SizeWV))
				.setItemSpace((int) (30 * (Config.width / 640f)));
		// Shows the picker overlay. GoBack or WheelOK hides it again.
		UI.findViewById(this, R.id.MainSelected)
				.setVisibility(View.VISIBLE);
		String s = "";
		if (isAuthor) {
			s = getString(R.string.MainSelectedAuther);
		} else {
			s = getString(R.string.MainSelectedTS);
		}
		((TextView) UI.findViewById(this, R.id.MainSTitle)).setText(android.text.Html
				.fromHtml(s));
	}

	@SuppressLint("NewApi")
	public void initView() {
		// GoBack and WheelOK get plain click listeners. The other five views get MyTouch, which
		// calls onClick when the finger is lifted.
		UI.findViewById(this, R.id.GoBack)
				.setOnClickListener(this);
		UI.findViewById(this, R.id.myBg)
				.setBackground(ImgAction.getMainBg(this, R.drawable.mainbk));
		int imageId = R.drawable.btn_tangshi_tw;
		// The Lag string resource picks the image: "cn" gets the cn button, and every other value
		// gets the tw button.
		if (getString(R.string.Lag).equals("cn")) {
			imageId = R.drawable.btn_tangshi_cn;
		}
		((ImageView) UI.findViewById(this, R.id.MainTangShi))
				.setImageBitmap(ImgAction.GetBitmap2(this, imageId, 1f));
		UI.findViewById(this, R.id.MainAuthor)
				.setOnTouchListener(MyTouch);
		UI.findViewById(this, R.id.MainTangShi)
				.setOnTouchListener(MyTouch);
		UI.findViewById(this, R.id.MainMenu)
				.setOnTouchListener(MyTouch);

		UI.findViewById(this, R.id.BtnLast)
				.setOnTouchListener(MyTouch);
		UI.findViewById(this, R.id.BtnNext)
				.setOnTouchListener(MyTouch);

		// 弹出框
		UI.findViewById(this, R.id.WheelOK).setOnClickListener(this);

		WheelCrossPicker wheelPicker = findViewById(R.id.SizeWV);

		// 设置监听器

		wheelPicker.setOnWheelChangeListener(new AbstractWheelPicker.SimpleWheelChangeListener() {
			@Override
			public void onWheelScrollStateChanged(int state) {
				// State 0 means the wheel is idle. OK stays disabled while it moves, so WheelIndex
				// is read only after onWheelSelected has settled.
				if (state != 0) {
					UI.findViewById(ActivityMain.this, R.id.WheelOK)
							.setEnabled(false);
				} else {
					UI.findViewById(ActivityMain.this, R.id.WheelOK)
							.setEnabled(true);
				}
			}

			@Override
			public void onWheelSelected(int index, String data) {
				WheelIndex = index;
			}

		});

	}

	// -----------------------------------------------------------------------
	public void loadArticle() {
		// Reads only the newest Rhesis2 row by descending code. The map is cleared first, so it
		// stays empty if there is no row or the query throws.
		Cursor cur = null;
		try {
			cur = Config.Poetry
					.Query("select code,title,author_date,img from Rhesis2 order by code desc limit 1");
			DataArticle.clear();
			while (cur.moveToNext()) {
				DataArticle.put("code", cur.getString(0));
				DataArticle.put("title", cur.getString(1));
				DataArticle.put("author_date", cur.getString(2));
				DataArticle.put("img", cur.getString(3));
				cur.close();
			}
		} catch (Exception e) {

		} finally {
			if (cur != null) {
				cur.close();
			}
		}
	}

	// ------------------------------------------------------------------------------
	public void loadMyCollection() {
		int MyCollNum = Config.Poetry
				.getNumber("select count(*) from bt_collection");
		// With zero collections no query runs, and DataCollection keeps whatever it held before.
		if (MyCollNum > 0) {
			Cursor cur = null;
			try {
				// The subquery picks the c_id of the collection entry with the latest date.
				cur = Config.Poetry
						.Query("select poem_id,title,image_url from bt_poem  where poem_id =(select c_id from bt_collection order by date desc limit 1)");
				DataCollection.clear();
				while (cur.moveToNext()) {
					DataCollection.put("poem_id", cur.getString(0));
					DataCollection.put("title", cur.getString(1));
					DataCollection.put("image_url", cur.getString(2));
					DataCollection.put("num", MyCollNum);
					cur.close();
				}
			} catch (Exception e) {

			} finally {
				if (cur != null) {
					cur.close();
				}
			}
		}
	}

	// ------------------------------------------------------------------------------
	public void loadListen() {
		// Works in two steps: first it finds the current poem, then the poem named by that poem's
		// last_id.
		int listenNum = Config.Poetry.getNumber("select count(*) from my_listen ");
		String sql1 = "select poem_id,title,image_url,last_id from bt_poem ";
		String last_id = "0";
		// With history, the poem of the my_listen row with the highest id is used; otherwise the
		// lowest poem_id.
		if (listenNum > 0) {
			sql1 += " where poem_id =(select poem_id from my_listen order by id desc  limit 1)";
		} else {
			sql1 += " order by poem_id limit 1";
		}
		Cursor cur = null;
		try {
			cur = Config.Poetry.Query(sql1);
			DataList.clear();
			while (cur.moveToNext()) {
				last_id = cur.getString(3);
				DataList.put("poem_id", cur.getString(0));
				DataList.put("title", cur.getString(1));
				DataList.put("image_url", cur.getString(2));
				DataList.put("last_id", cur.getString(3));
				cur.close();
			}
		} catch (Exception e) {

		} finally {
			if (cur != null) {
				cur.close();
			}
		}

		// 读取下一首诗
		String sql = " select poem_id,title,image_url from bt_poem  ";
		// last_id stays "0" when no row was found, which falls back to the first poem. Otherwise,
		// for example, last_id "12" gives "where poem_id=12".
		if (last_id.equals("0")) {
			sql += " order by poem_id limit 1";
		} else {
			sql += "where poem_id=" + last_id + " ";
		}
		Cursor cur_c = null;
		DataNext.clear();
		try {
			cur_c = Config.Poetry.Query(sql);
			while (cur_c.moveToNext()) {
				DataNext.put("poem_id", cur_c.getString(0));
				DataNext.put("title", cur_c.getString(1));
				DataNext.put("image_url", cur_c.getString(2));
				cur_c.close();
			}
		} catch (Exception e) {

		} finally {
			if (cur_c != null) {
				cur_c.close();
			}
		}

	}

	// -------------------------------------------------------------------------
	@SuppressLint("NewApi")
	public void ShowListen() {
		// Runs on the UI thread through mHandler, and each button is filled only when its map has
		// a row. The "《》" placeholder in the string resource is replaced by the title, and the
		// background image is read from "images/" plus image_url.
		if (DataList.size() > 0) {
			((Button) UI.findViewById(this, R.id.BtnLast))
					.setText(getString(R.string.MainLinten).replace("《》",
							DataList.get("title").toString()));
			UI.findViewById(this, R.id.BtnLast1)
					.setBackground(ImgAction._getDrawable(this, "images/"
							+ DataList.get("image_url").toString()));
		}
		if (DataNext.size() > 0) {
			((Button) UI.findViewById(this, R.id.BtnNext))
					.setText(getString(R.string.MainLast).replace("《》",
							DataNext.get("title").toString()));
			UI.findViewById(this, R.id.BtnNext1)
					.setBackground(ImgAction._getDrawable(this, "images/"
							+ DataNext.get("image_url").toString()));
		}
	}

	// ------------------------------------------------------------------------
	public void SetViewHeight(View v, int height) {
		// The view's layout params must be LinearLayout params, or the cast throws.
		LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v
				.getLayoutParams();
		linearParams.height = height;// 高度
		v.setLayoutParams(linearParams);
	}

	// -----------------------------------------------------------------------------
	public void OpenPlay(String poemId) {
		Intent intent = new Intent(this, PoetryPlay.class);
		intent.putExtra("poemId", poemId);
		startActivity(intent);

	}

	@Override
	public void onClick(View v) {
		// Every branch except default checks Config.isFastDoubleClick, so rapid repeats are
		// ignored; the sound plays before the action.
		switch (v.getId()) {
		case R.id.ArticleTitle:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
			}
			break;
		case R.id.GoBack:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.blister);
				UI.findViewById(this, R.id.MainSelected)
						.setVisibility(View.GONE);
			}
			break;
		case R.id.WheelOK:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				UI.findViewById(this, R.id.MainSelected)
						.setVisibility(View.GONE);
				String sql = "";
				if (isAuthor) {
					// Filters by author name, with tab characters removed and the name
					// single-quoted. For example, a label "Name\t" becomes " and author='Name'".
					sql = " and author='" +WheelData.get(WheelIndex).replace("\t", "")  + "'";
				} else {
					// Uses the condition text stored from bt_kind.sql, appended after " and ".
					sql = " and " + wheelId[WheelIndex];
					
				}
				OpenFind(sql);
			}
			break;
		case R.id.MainMenu:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				OpenMenu();
			}
			break;
		case R.id.MainTangShi: // 首页
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				isAuthor = false;
				loadWheel();
			}
			break;
		case R.id.MainAuthor: // 首页
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				isAuthor = true;
				loadWheel();
			}
			break;
		case R.id.BtnLast: // 首页
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				// Depends on loadListen having put a poem_id in DataList.
				OpenPlay(DataList.get("poem_id").toString());
			}
			break;
		case R.id.BtnNext: // 首页
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				OpenPlay(DataNext.get("poem_id").toString());
			}
			break;
		case R.id.MenuFind:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				// An empty condition opens the search with no extra filter.
				OpenFind("");
			}
			break;
		case R.id.MenuLinten:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				OpenPrick();
			}
			break;
		case R.id.MenuTest:
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.click);
				OpenExam();
			}
			break;
		default:
			break;
		}
	}


	/**
	 * Dims the view to alpha 0.6 on press and restores it on release or cancel. Release also calls
	 * onClick, even when the finger has moved off the view. Returning true for ACTION_DOWN is what
	 * makes the view receive the later UP event; an exception makes it return false instead.
	 */
	public View.OnTouchListener MyTouch = new View.OnTouchListener() {
		@SuppressLint("NewApi")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			boolean handled = false;
			try {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.setAlpha(0.6f);
					break;
				case MotionEvent.ACTION_UP:
					v.setAlpha(1f);
					onClick(v);
					break;
				case MotionEvent.ACTION_CANCEL:
					v.setAlpha(1f);
					break;
				}
				handled = true;
			} catch (Exception ex) {
			}
			return handled;
		}
	};

	public void OpenFind(String sql) {
		Intent intent = new Intent(this, ActivityFind.class);
		intent.putExtra("sql", sql);
		startActivity(intent);
	}

	public void OpenPrick() {
		Intent intent = new Intent(this, ActivityPrick.class);
		startActivity(intent);
	}

	public void OpenMenu() {
		Intent intent = new Intent(this, ActivityMainMenu.class);
		startActivity(intent);
	}

	public void OpenPractice() {
		Intent intent = new Intent(this, ActivityPractice.class);
		startActivity(intent);
	}

	public void OpenExam() {
		Intent intent = new Intent(this, ActiityExam.class);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		int repeatCount = event.getRepeatCount();
		// Only the first Back press opens the exit dialog, and that press is consumed even when
		// the double-click guard skips the dialog. Held-key repeats go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && repeatCount == 0) {
			if (!Config.isFastDoubleClick()) {
				Config.playMusic(this, R.raw.blister);
				LogDialog.MegOut(this);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		showInterstitial();
		// A new waiting dialog is created on each start, and mHandler dismisses it when loading
		// ends.
		dialog = LogDialog.DialogWaiting(this,
				getString(R.string.MegTitle));
		dialog.show();
		// loadListen queries the database off the UI thread. Message 0 then tells mHandler to
		// update the views on the main thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadListen();
				mHandler.sendEmptyMessage(0);
			}
		}).start();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// If the cached log is still empty, it is reread so a push registration that finished
		// after onCreate is picked up.
		if (Utils.logStringCache.equals("")) {
			Utils.logStringCache = Utils.getLogText(this
					.getApplicationContext());
		}
		showInterstitial();
		MobclickAgent.onPageStart("ActivityMain");
		MobclickAgent.onResume(this);
		// Uploads only once the log holds "errorCode=0". The text from "userId=" to the end is
		// sent as the token, with Lag mapped as "cn" to 0, "tw" to 1 and anything else to 3. The
		// flag is then cleared so later resumes skip the upload.
		if (Config.IsUpload) {
			if (!Utils.logStringCache.equals("")) {
				if (Utils.logStringCache.indexOf("errorCode=0") > -1) {
					String Push = Utils.logStringCache
							.substring(Utils.logStringCache
									.indexOf("userId="));
					String AppSys = "1";
					if (getString(R.string.Lag).equals("cn")) {
						AppSys = "0";
					} else if (getString(R.string.Lag).equals("tw")) {
						AppSys = "1";
					} else {
						AppSys = "3";
					}

					WebServices.registerDeviceToken(Config.UserDeviceId,
							Config.AppCode, AppSys, Push);
					Config.IsUpload = false;
				}
			}
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the onPageStart and onResume calls in onResume.
		MobclickAgent.onPageEnd("ActivityMain");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Saves the push log before destruction so the next onCreate can restore it.
		Utils.setLogText(getApplicationContext(), Utils.logStringCache);
		super.onDestroy();
		System.gc();
		this.finish();
	}

	/**
	 * Created when the activity is built on the main thread, so messages are handled there. It
	 * dismisses the dialog for every message, not only message 0.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ShowListen();
				break;
			}
			dialog.dismiss();
		}
	};

	/**
	 * Starts push with the api_key meta-data value, then builds a notification style from layout
	 * and view ids looked up by name. The style auto-cancels on tap, vibrates, uses the app icon
	 * in the status bar and is registered as builder 1.
	 */
	void loadPush() {
		// 通过代码的方式修改默认的notification_custom_builder的样式
		PushManager.startWork(getApplicationContext(),
				PushConstants.LOGIN_TYPE_API_KEY, Utils.getMetaValue(this,
						"api_key"));

		Resources resource = this.getResources();
		String pkgName = this.getPackageName();

		// 自定义的CustomPushNotificationBuilder根据id设置notification的样式
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				resource.getIdentifier("notification_custom_builder",
						"layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(this.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier(
				"simple_notification_icon", "drawable", pkgName));
		// 推送高级设置，通知栏样式设置为下面的ID
		cBuilder.setNotificationSound(Uri.withAppendedPath(
				MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "6").toString());
		PushManager.setNotificationBuilder(this, 1, cBuilder);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Replaces the stored intent so the getIntent calls below read the new extras, then
		// applies the same dialog rules as onCreate.
		setIntent(intent);

		if (getIntent() != null) {
			if (!getIntent().getStringExtra("description").equals("0")) {
				if (getIntent().getStringExtra("title")
						.indexOf("小学生必背古诗80首已升级到新版") != -1) {
					LogDialog
							.dialog_Meg_2(
									this,
									getIntent()
											.getStringExtra("title")
											.replace("小学生必背古诗80首", ""),
									getIntent().getStringExtra("description"),
									"update");
				} else {
					LogDialog.dialog_Meg_1(this,
							getIntent().getStringExtra("title"), getIntent()
									.getStringExtra("description"));
				}

			}
		}

	}

}
