/*
 * Thin wrappers over findViewById for an activity or a view; both return null when no view has the
 * id.
 */
package com.melnovio.myview.flip.utlis;

import android.app.Activity;
import android.view.View;

public class UI {
	public static View findViewById(Activity activity, int id) {
		return activity.findViewById(id);
	}

	public static View findViewById(View view, int id) {
		return view.findViewById(id);
	}
}
