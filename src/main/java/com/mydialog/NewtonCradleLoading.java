package com.mydialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

// Five balls in a row; once started, the end balls swing out in turn while the view is drawn.
public class NewtonCradleLoading extends View {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean moving;

	public NewtonCradleLoading(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xFF4A78C2);
	}

	public void start() {
		moving = true;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = getWidth() / 14f;
		// Positive in the first half of each second (the left ball is out), negative in the second.
		float swing = (float) Math.sin(SystemClock.uptimeMillis() % 1000 * Math.PI / 500) * 2 * r;
		for (int i = 0; i < 5; i++) {
			float x = getWidth() / 2f + (i - 2) * 2 * r;
			if ((i == 0 && swing > 0) || (i == 4 && swing < 0)) {
				x -= swing;
			}
			canvas.drawCircle(x, getHeight() / 2f, r, paint);
		}
		if (moving) {
			postInvalidateOnAnimation();
		}
	}
}
