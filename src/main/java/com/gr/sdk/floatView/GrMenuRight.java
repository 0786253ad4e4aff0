package com.gr.sdk.floatView;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.ImageButton;

/**
 * The menu that opens to the left of a float button docked at the right edge.
 */
public class GrMenuRight extends GrMenu {

	public GrMenuRight(Context context, Handler handler, ImageButton floatView) {
		super(context, handler, floatView, Color.rgb(0x37, 0x47, 0x4F));
	}
}
