package com.gr.sdk.floatView;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the float button's last position in the app's SharedPreferences.
 */
public class YSDKFloatUtil {
	private static final String PREFS = "gr_float_view";

	/** The position kept by setFloatLocation as {x, y}; {0, 0} when none is kept. */
	public static int[] getFloatLocation(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		return new int[] { prefs.getInt("x", 0), prefs.getInt("y", 0) };
	}

	public static void setFloatLocation(Context context, int x, int y) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt("x", x).putInt("y", y).apply();
	}
}
