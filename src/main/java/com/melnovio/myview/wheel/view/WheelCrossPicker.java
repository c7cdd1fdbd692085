/*
 * A NumberPicker whose displayed values are a string list. It reports scroll state changes, and
 * each picked index with its string, to a SimpleWheelChangeListener.
 */
package com.melnovio.myview.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.melnovio.myview.wheel.core.AbstractWheelPicker;

import java.util.List;

// Picks one string of a list.
public class WheelCrossPicker extends AbstractWheelPicker {
	private List<String> data;

	public WheelCrossPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWrapSelectorWheel(false);
	}

	public void setData(List<String> data) {
		this.data = data;
		// Cleared first, so the old array never stands against the new range while it changes.
		setDisplayedValues(null);
		setMinValue(0);
		// The list must hold at least one item, since the max is its size minus one.
		setMaxValue(data.size() - 1);
		setDisplayedValues(data.toArray(new String[0]));
	}

	public void setItemIndex(int index) {
		setValue(index);
	}

	// The picker shows three items, so a height of three items and their gaps sets the gap.
	public void setItemSpace(int space) {
		// For example, 40 px text and a 20 px space make the view 180 px tall.
		getLayoutParams().height = 3 * ((int) getTextSize() + space);
		requestLayout();
	}

	public void setOnWheelChangeListener(final SimpleWheelChangeListener listener) {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChange(NumberPicker view, int scrollState) {
				listener.onWheelScrollStateChanged(scrollState);
			}
		});
		setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				listener.onWheelSelected(newVal, data.get(newVal));
			}
		});
	}
}
