package com.gr.sdk.floatView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageButton;

/**
 * The menu that opens to the right of a float button docked at the left edge.
 */
public class GrMenuLeft extends GrMenu {

	public GrMenuLeft(Context context, Handler handler, ImageButton floatView) {
		super(context, handler, floatView, Color.rgb(0x26, 0x32, 0x38));
	}
}
