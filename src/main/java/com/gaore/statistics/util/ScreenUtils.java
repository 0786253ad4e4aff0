package com.gaore.statistics.util;

import android.content.Context;

public class ScreenUtils {

	/** The display's width in pixels. */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
