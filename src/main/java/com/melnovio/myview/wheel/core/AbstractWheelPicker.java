package com.melnovio.myview.wheel.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

// A wheel built on NumberPicker, which scrolls and settles; its idle scroll state is 0.
public abstract class AbstractWheelPicker extends NumberPicker {
	public AbstractWheelPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public static class SimpleWheelChangeListener {
		public void onWheelScrollStateChanged(int state) {
		}

		public void onWheelSelected(int index, String data) {
		}
	}
}
