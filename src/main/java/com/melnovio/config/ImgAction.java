/*
 * Static helpers that load images: a drawable by resource id, a decoded bitmap scaled by a factor,
 * and a drawable read from an assets path.
 */
package com.melnovio.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

public class ImgAction {
	public static Drawable getMainBg(Context context, int drawableId) {
		return context.getDrawable(drawableId);
	}

	public static Bitmap GetBitmap2(Context context, int drawableId, float scale) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId);
		// Each side is multiplied and then truncated; for example, a 200 by 150 bitmap at scale
		// 0.5 gives 100 by 75.
		return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale),
				(int) (bitmap.getHeight() * scale), true);
	}

	// A drawable read from assets, null when there is no such file.
	public static Drawable _getDrawable(Context context, String path) {
		try (InputStream in = context.getAssets().open(path)) {
			return Drawable.createFromStream(in, null);
		} catch (IOException e) {
			return null;
		}
	}
}
