/*
 * Builds and shows the app's modal message dialogs from static helpers. Each helper inflates a
 * dialog layout, fills in its text and wires buttons that play a sound through Config.playMusic
 * before dismissing. Every shown dialog is non-cancelable, so a button is the only way to close
 * it. Some buttons also open the AppDown address with an ACTION_VIEW intent or end the app through
 * SysApplication. DialogWaiting only builds its loading dialog; the caller shows and dismisses it.
 */
package com.melnovio.myview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnerel.btchinaihshigischool.R;
import com.mydialog.NewtonCradleLoading;
import com.melnovio.config.Config;
import com.melnovio.config.SysApplication;
import com.melnovio.myview.flip.utlis.UI;

// 专门显示消息对话框
public class LogDialog {

	/**
	 * Shows a one-button message dialog. show() must run before window.setContentView, because on
	 * first show the AlertDialog installs its own layout and would overwrite earlier content.
	 * findViewById only finds the ids after setContentView.
	 */
	public static void MegChang(final Context context, String meg) {
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_meg);
		TextView megtext = window.findViewById(R.id.DialogMeg);
		megtext.setText(meg);
		// With this off, neither the back key nor a touch outside closes the dialog, so only
		// DialogOk dismisses it.
		dlg.setCancelable(false);
		window.findViewById(R.id.DialogOk).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						dlg.dismiss();
					}
				});
	}

	/**
	 * Same flow as MegChang but with the dialog_submit layout. Both DialogOk and DialogExit only
	 * play the sound and dismiss, so the caller learns nothing about which one was pressed.
	 */
	public static void MegSubmit(final Context context, String meg) {
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_submit);
		TextView megtext = window.findViewById(R.id.DialogMeg);
		megtext.setText(meg);
		dlg.setCancelable(false);
		window.findViewById(R.id.DialogOk).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						dlg.dismiss();
					}
				});

		window.findViewById(R.id.DialogExit).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						dlg.dismiss();
					}
				});

	}

	// 等待dialog
	public static Dialog DialogWaiting(Context context, String meg) {
		Dialog loadingDialog;
		View v = LayoutInflater.from(context)
				.inflate(R.layout.dialog_loading, null);
		// scale maps a 640-pixel design width onto Config.width. For example, with Config.width
		// 1280, scale is 2, the outer box is 640 by 384 and the animation box is 700 by 700.
		float scale = Config.width / 640f;
		LinearLayout layout = v.findViewById(R.id.dialog_view);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				(int) (Config.width * 0.5f), (int) (Config.width * 0.3f)));
		layout.setBackgroundResource(R.drawable.bk);

		LinearLayout myView = v.findViewById(R.id.dialogView);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myView
				.getLayoutParams();
		params.width = (int) (scale * 350);
		params.height = (int) (scale * 350);
		myView.setLayoutParams(params);

		TextView megView = (TextView) UI.findViewById(v, R.id.DialogMeg);
		megView.setText(meg);

		NewtonCradleLoading mNewtonCradleLoading = (NewtonCradleLoading) UI
				.findViewById(v, R.id.newton_cradle_loading);
		// The animation is started here, before the caller has shown the dialog.
		mNewtonCradleLoading.start();

		// The dialog is returned unshown and non-cancelable, so the caller must call show() and
		// later dismiss() itself.
		loadingDialog = new Dialog(context, R.style.MyDialog);
		loadingDialog.setCancelable(false);// 不可以用“返回键”取消
		// Passing the layout's own params keeps the 0.5 by 0.3 width-based size set above.
		loadingDialog.setContentView(layout, layout.getLayoutParams());// 设置布局
		return loadingDialog;
	}

	/**
	 * Three-choice dialog. DialogOut1 just closes it, DialogOut2 opens the AppDown string resource
	 * in a browser, and DialogOut3 ends the app through SysApplication before dismissing.
	 */
	public static void MegOut(final Context context) {
		final AlertDialog dlg = new AlertDialog.Builder(context).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.dialog_out);
		dlg.setCancelable(false);
		window.findViewById(R.id.DialogOut1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						dlg.dismiss();
					}
				});
		window.findViewById(R.id.DialogOut2).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						Intent it = new Intent(Intent.ACTION_VIEW,
								Uri.parse(context.getString(R.string.AppDown)));
						// The system opens the address in the browser it has.
						context.startActivity(it);
						// startActivity runs first; if no app can handle the address, it throws
						// ActivityNotFoundException and this dismiss is not reached.
						dlg.dismiss();
					}
				});
		window.findViewById(R.id.DialogOut3).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						SysApplication.getinstance().Exit();
						dlg.dismiss();
					}
				});
	}
	
	
	
	/**
	 * code picks the OK button's behavior. Only the exact string "update" relabels it with
	 * DialogDown and makes it open the AppDown address. code must not be null, since equals is
	 * called on it. DialogOk1 only closes the dialog.
	 */
	public static void dialog_Meg_2(final Context context,String title, String message,
			final String code) {
		 View v = LayoutInflater.from(context).inflate(
				R.layout.dialog_meg_three, null);
		final Dialog dlg = new AlertDialog.Builder(context).create();
		// A transparent ColorDrawable replaces the default window background, so only the inflated
		// layout's own background shows.
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable());
		dlg.show();
		
		TextView megTitle = (TextView) UI.findViewById(v, R.id.DialogTitle);
		megTitle.setText(title);
		TextView megView = (TextView) UI.findViewById(v, R.id.DialogMeg);
		megView.setText(message);
		if(code.equals("update"))
		{
			Button btn = (Button) UI.findViewById(v, R.id.DialogOk);
			btn.setText(R.string.DialogDown);	
		}
		dlg.setCancelable(false);
		// The inflated view is set as content after show(), for the same reason as in MegChang.
		dlg.getWindow().setContentView(v);

		v.findViewById(R.id.DialogOk).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						if(code.equals("update"))
						{
							OpenUrl(context, context.getString(R.string.AppDown));
						}
						dlg.dismiss();
					}
				});
		v.findViewById(R.id.DialogOk1).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.click);
						dlg.dismiss();
					}
				});
	}

	
	/**
	 * Opens url with ACTION_VIEW. startActivity throws ActivityNotFoundException if no installed
	 * app handles the address.
	 */
	public static void OpenUrl(Context context, String url) {
		// 用浏览器打开链接
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(it);
	}
	

	/**
	 * Single-button form of dialog_Meg_2 using the dialog_meg_one layout, with no code handling.
	 * OK only plays the sound and closes.
	 */
	public static void dialog_Meg_1(final Context context,String title, String message) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.dialog_meg_one, null);
		final Dialog dlg = new AlertDialog.Builder(context).create();
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable());
		dlg.show();

		TextView megTitle = (TextView) UI.findViewById(v, R.id.DialogTitle);
		megTitle.setText(title);
		TextView megView = (TextView) UI.findViewById(v, R.id.DialogMeg);
		megView.setText(message);
		dlg.setCancelable(false);
		dlg.getWindow().setContentView(v);
		v.findViewById(R.id.DialogOk).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.blister);
						dlg.dismiss();
					}
				});
	}

	/**
	 * Overload of MegOut that shows meg. Its only button plays the click sound and then ends the
	 * app through SysApplication.
	 */
	public static void MegOut(final Context context,String meg) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.dialog_meg, null);
		final Dialog dlg = new AlertDialog.Builder(context).create();
		dlg.getWindow().setBackgroundDrawable(new ColorDrawable());
		dlg.show();
		
		TextView megView = v.findViewById(R.id.DialogMeg);
		megView.setText(meg);
		dlg.setCancelable(false);
		dlg.getWindow().setContentView(v);
		
		
		v.findViewById(R.id.DialogOk).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Config.playMusic(context, R.raw.click);
						SysApplication.getinstance().Exit();
						dlg.dismiss();
					}
				});
	}
	

}
