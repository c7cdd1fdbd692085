/*
 * Watches its own text to add or remove the end icon, and checks each touch release against the
 * icon's strip to clear the field.
 */
package com.melnovio.myview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

// An EditText with a clear button at its end, shown while there is text; a tap on it empties the field.
public class ClearEditText extends EditText implements TextWatcher {
	private Drawable mClearDrawable;

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mClearDrawable = context.getDrawable(android.R.drawable.ic_delete);
		addTextChangedListener(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release counts as a hit when the icon is set and the release falls in the right
		// padding; for example, a 300 px field with 60 px of total right padding clears on
		// releases past x=240.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, s.length() > 0 ? mClearDrawable : null, null);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
