package com.gr.sdk.floatView;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

/**
 * The float button's menu popup, beside the button and as high as it: a plain panel. A tap outside
 * closes it. Once it is dismissed, limitTime counts down to 0, a step each 100 ms on the handler, and
 * only then may the float button reopen it.
 */
public abstract class GrMenu extends PopupWindow {

	public int limitTime;
	private final Handler mHandler;
	private final Runnable mCountdown = new Runnable() {
		@Override
		public void run() {
			if (limitTime > 0 && --limitTime > 0) {
				mHandler.postDelayed(this, 100);
			}
		}
	};

	protected GrMenu(Context context, Handler handler, ImageButton floatView, int color) {
		super(new View(context), floatView.getWidth() * 2, floatView.getHeight(), true);
		mHandler = handler;
		setBackgroundDrawable(new ColorDrawable(color));
		setOutsideTouchable(true);
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				cancelTimerLimit();
				mHandler.postDelayed(mCountdown, 100);
			}
		});
	}

	/** Stops the countdown, leaving limitTime where it is. */
	public void cancelTimerLimit() {
		mHandler.removeCallbacks(mCountdown);
	}
}
