/*
 * Handles clicks on the floating toolbar button by showing or dismissing one of two popup menus,
 * left or right, chosen by the value given to setPosition. Each click reads the button's current
 * screen location, builds both menus the first time, places the chosen menu next to the button and
 * sends a message to the shared Handler. Showing a menu also starts a Timer whose count posts a
 * second message to the same Handler after about five seconds. ModelCompare picks the left menu's
 * x offset, from a fixed list of device model strings, when the content is wider than the screen.
 */
package com.gr.sdk.floatView.onlistener;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.gaore.mobile.base.R;
import com.gaore.mobile.log.Log;
import com.gaore.statistics.util.ScreenUtils;
import com.gr.sdk.floatView.GrMenuLeft;
import com.gr.sdk.floatView.GrMenuRight;
import com.gr.sdk.floatView.YSDKFloatUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class GrFloatMenuOnClick implements View.OnClickListener {

	private boolean mIsPopShow = false;
	private int[] mFloatLocation;
	private Context mContext;
	private Handler mHandler;
	private ImageButton mFloatView;
	
	private View mParentView;
	
	private final int RIGHT = 10003;
	private final int LEFT = 10013;
	private int mPosition = LEFT;

	private GrMenuRight mViewRight;
	private GrMenuLeft mViewLeft;
	
	/**
	 * mCnt is incremented on the Timer thread and reset by startTimer and cancelTimer.
	 */
	private int mCnt;
	private int mParentWidth;
	private Timer mTimer;

	public GrFloatMenuOnClick(Context context, Handler handler, ImageButton floatView, View view, int parentWidth) {
		super();
		this.mContext = context;
		this.mHandler = handler;
		this.mFloatView = floatView;
		this.mParentView = view;
		this.mParentWidth = parentWidth;
	}
	
	public void setPosition(int position){
		mPosition = position;
	}
	
	/**
	 * Any showing menu is dismissed either way; the flag is cleared only when isHint is true.
	 */
	public void setPopToHint(boolean isHint){
		if(isHint){mIsPopShow = false;}
		if(mViewLeft!=null && mViewLeft.isShowing()){mViewLeft.dismiss();}
		if(mViewRight!=null && mViewRight.isShowing()){mViewRight.dismiss();}
	}
	
	public void destory(){
		if(mViewLeft!=null && mViewLeft.isShowing()){mViewLeft.dismiss();}
		if(mViewRight!=null && mViewRight.isShowing()){mViewRight.dismiss();}
	}
	
	public void startTimer() {
		mCnt = 0;
		// Cancelling the previous Timer first keeps at most one countdown per listener; 50 ticks
		// of 100 ms is about 5 seconds.
		if (mTimer != null) {
			mTimer.cancel();
		}
		mTimer = new Timer();
		// ticks every 100 ms; after 50 ticks the handler is told to move and dismiss the pop
		mTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				mCnt++;
				if (mCnt >= 50) {
					Message msg = mHandler.obtainMessage();
					msg.obj = true;
					msg.what = 10026;
					mHandler.sendMessage(msg);
					// Cancelling from inside run stops later ticks and resets mCnt, so a new
					// startTimer begins counting from zero.
					cancelTimer();
				}
			}
		}, 0, 100);
	}

	public void cancelTimer() {
		if (mTimer != null) {
			mTimer.cancel();
		}
		mCnt = 0;
	}
	
	public void viewLeftAndRightDismiss(){
		if (mViewLeft != null) {mViewLeft.dismiss();}
		if (mViewRight != null) {mViewRight.dismiss();}
	}

	@Override
	public void onClick(View v) {
		// The location is read again on every click, so placement follows where the button is when
		// it is clicked.
		getPoint();
		Message msg = mHandler.obtainMessage();
		if(mViewLeft==null){
			mViewLeft = new GrMenuLeft(mContext, mHandler, mFloatView);
		}
		if(mViewRight==null){
			mViewRight = new GrMenuRight(mContext, mHandler, mFloatView);
		}
		int width = ScreenUtils.getScreenWidth(mContext);
		switch (mPosition) {
		case LEFT:
			// A click while the menu is showing only dismisses it, and msg is then sent with its
			// default fields.
			if (mViewLeft != null && mViewLeft.isShowing()) {
				mViewLeft.dismiss();
			} else { 
				// While limitTime is positive the click does not reopen the menu, but the message
				// after the switch is still sent.
				if(mViewLeft.limitTime>0){
					break;
				}
				mFloatView.setBackgroundResource(R.drawable.gr_toolbar_normalbtn);
				Log.i("gaore", "content width = "+mParentWidth+", screenWidth = "+width);
				int x = 0;
				// Integer math truncates: for a button 80 px wide, x is 80*62/100 = 49 or
				// 80*112/100 = 89.
				if(mParentWidth>width){
					if(ModelCompare()){
						Log.i("gaore", "notch screen model fix");
						x = mFloatView.getWidth()*62/100;
					}else{
						Log.i("gaore", "notch screen fix");
						x = mFloatView.getWidth()*112/100;
					}
				}else{
					Log.i("gaore", "nomal screen fix");
					x = mFloatView.getWidth()*62/100;
				}
				
				mViewLeft.showAtLocation(mParentView,
						Gravity.LEFT | Gravity.TOP, x,
						mFloatLocation[1]);
				// Setting limitTime to 3 after showing blocks an immediate reopen by the check
				// above.
				mViewLeft.limitTime = 3;
				mViewLeft.cancelTimerLimit();
				msg.obj = true;
				msg.what = 10020;
				startTimer();
			}
			break;
		case 10022:
			if (mViewRight != null && mViewRight.isShowing()) {
				mViewRight.dismiss();
			} else {
				if(mViewRight.limitTime>0){
					break;
				}
				mFloatView.setBackgroundResource(R.drawable.gr_toolbar_normalbtn);
				int height = mFloatView.getHeight();
				// Example: width 80 and height 80 give (int)(154.4 - 80) = 74, so the menu is
				// drawn 74 px left of the button's x.
				mViewRight.showAtLocation(mParentView,
						Gravity.LEFT | Gravity.TOP, mFloatLocation[0] - (int)(mFloatView.getWidth()*1.93 - height),
						mFloatLocation[1]);
				mViewRight.limitTime = 3;
				mViewRight.cancelTimerLimit();
				msg.obj = true;
				msg.what = 10020;
				startTimer();
			}
			break;

		default:
			break;
		}
		// The message is sent on every click, including the default case.
		mHandler.sendMessage(msg);
	}
	
	private void getPoint() {
		// Index 0 is used as x and index 1 as y.
		mFloatLocation = YSDKFloatUtil.getFloatLocation(mContext);
	}

	/**
	 * Matching is a case-insensitive substring test of Build.MODEL; the first hit returns true,
	 * and no hit returns false.
	 */
	public static boolean ModelCompare(){

		Log.i("gaore", "android.os.Build.MODEL = "+Build.MODEL);
		ArrayList<String> list = new ArrayList<>();
		list.add("SM-G9550");
		list.add("SM-G9600");	//S9
		list.add("SM-G9650");	//S9+
		list.add("PAR-AL00");
		list.add("JSN-AL00a");
		list.add("MI 8 SE");    //小米8 SE
		list.add("vivo Y85A");
		list.add("vivo X20A");
		list.add("V1821A");
		list.add("ONEPLUS A5010");
		
		for(String item : list){
			if(Build.MODEL.toUpperCase().contains(item.toUpperCase())){
				Log.i("gaore", "android.os.Build.MODEL.toUpperCase().contains("+item.toUpperCase()+") = "+Build.MODEL.toUpperCase().contains(item.toUpperCase()));
				return true;
			}
		}
		return false;
	}

}
