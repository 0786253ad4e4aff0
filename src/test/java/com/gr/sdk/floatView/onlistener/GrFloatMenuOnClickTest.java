/*
 * Robolectric tests of the float button's click listener, GrFloatMenuOnClick. Each test builds an
 * activity holding a 100×60 button in a FrameLayout, keeps the float position (200, 300) through
 * YSDKFloatUtil, and clicks the button. It then finds the shown menu by scanning the window roots
 * for a visible application-panel window. The handler records each message's what in order, so
 * tests compare the exact sequence the listener sends. The main looper only advances when idle()
 * is called, so every posted show, dismiss or countdown step runs at a point the test chooses.
 */
package com.gr.sdk.floatView.onlistener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.gaore.mobile.base.R;
import com.gr.sdk.floatView.YSDKFloatUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GrFloatMenuOnClickTest {
	/**
	 * Each handled message's what, in arrival order; the assertions compare this whole list, so
	 * any extra or missing message fails them.
	 */
	private final List<Integer> messages = new ArrayList<>();
	/**
	 * The callback returns the result of add, which is true for an ArrayList, so every message
	 * counts as handled.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
	private Activity activity;
	private FrameLayout root;
	private ImageButton button;
	private GrFloatMenuOnClick onClick;

	@Before
	public void setUp() {
		// setup() takes the activity through create, start, resume and visible, so views added
		// later get attached and laid out.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		root = new FrameLayout(activity);
		button = new ImageButton(activity);
		root.addView(button, new FrameLayout.LayoutParams(100, 60));
		activity.setContentView(root);
		// Lets the button get its 100×60 size before anything reads it; GrMenu sizes its popup as
		// twice the button's width by its height, so an unlaid-out button would give a 0×0 menu.
		idle(0);
		// The kept position the expected menu coordinates build on: y 300 in both menus, and x 200
		// in the right menu's formula.
		YSDKFloatUtil.setFloatLocation(activity, 200, 300);
		onClick = listener(100);
	}

	@After
	public void tearDown() {
		// Cancels the listener's timer before destroying it, so nothing posts into a later test;
		// tests that replace onClick get the replacement torn down here.
		onClick.cancelTimer();
		onClick.destory();
	}

	private GrFloatMenuOnClick listener(int contentWidth) {
		return new GrFloatMenuOnClick(activity, handler, button, root, contentWidth);
	}

	/**
	 * Advances the main looper's clock by millis and runs whatever falls due in that span; 0 runs
	 * only what is already due.
	 */
	private static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Calls onClick directly rather than performClick, then idles so the work the click posted
	 * runs before the assertions.
	 */
	private void click(GrFloatMenuOnClick listener) {
		listener.onClick(button);
		idle(0);
	}

	/** The window of the menu popup that shows, or null. */
	private static WindowManager.LayoutParams shownMenu() {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (String name : windows.getViewRootNames()) {
			View view = windows.getRootView(name);
			WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
			// PopupWindow uses TYPE_APPLICATION_PANEL by default, which picks out the menu among
			// the windows. The first visible one wins, and null means no menu shows, which the
			// close tests assert.
			if (view.isShown() && params.type == WindowManager.LayoutParams.TYPE_APPLICATION_PANEL) {
				return params;
			}
		}
		return null;
	}

	/**
	 * Expects one click to open the menu at (62, 300), send the handler exactly one message,
	 * 10020, and set the button's background from gr_toolbar_normalbtn.
	 */
	@Test
	public void leftMenuOpensBesideButtonAndTellsHandler() {
		click(onClick);
		assertEquals(62, shownMenu().x);
		assertEquals(300, shownMenu().y);
		assertEquals(Arrays.asList(10020), messages);
		assertEquals(R.drawable.gr_toolbar_normalbtn, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void contentWiderThanScreenShiftsMenuUnlessModelListed() {
		// One pixel wider than the display, the smallest content width that counts as too wide.
		int wide = activity.getResources().getDisplayMetrics().widthPixels + 1;
		onClick = listener(wide);
		click(onClick);
		// Expects the menu 50 pixels further right than the usual 62; the second listener below,
		// with model SM-G9600 set, expects no shift.
		assertEquals(112, shownMenu().x);
		// Closes the first listener before the second is built, since both use the same button and
		// windows.
		tearDown();

		ShadowBuild.setModel("SM-G9600");
		onClick = listener(wide);
		click(onClick);
		assertEquals(62, shownMenu().x);
	}

	@Test
	public void modelCompareMatchesSubstringIgnoringCase() {
		// Expects false under Robolectric's default model and true for this lower-case model
		// string.
		assertFalse(GrFloatMenuOnClick.ModelCompare());
		ShadowBuild.setModel("xiaomi mi 8 se global");
		assertTrue(GrFloatMenuOnClick.ModelCompare());
	}

	@Test
	public void secondClickClosesAndCountdownBlocksReopening() {
		click(onClick);
		click(onClick);
		assertNull(shownMenu());
		idle(200);
		click(onClick);
		assertNull(shownMenu());
		idle(100);
		click(onClick);
		assertEquals(62, shownMenu().x);
		assertEquals(Arrays.asList(10020, 0, 0, 10020), messages);
	}

	@Test
	public void rightMenuOpensLeftOfKeptX() {
		// Puts the listener in the right-edge mode 10022. The expected x is the kept x 200 minus
		// the truncated value of 100 × 1.93 − 60, with y still the kept 300.
		onClick.setPosition(10022);
		click(onClick);
		assertEquals(200 - (int) (100 * 1.93 - 60), shownMenu().x);
		assertEquals(300, shownMenu().y);
	}

	@Test
	public void dismissCallsCloseWhatIsOpen() {
		// Expects three ways to close what is open: setPopToHint(true) closes the left menu; after
		// 300 ms, once the countdown is over, a reopened menu closes through
		// viewLeftAndRightDismiss; and destory closes the right menu.
		click(onClick);
		onClick.setPopToHint(true);
		assertNull(shownMenu());
		idle(300);
		click(onClick);
		onClick.viewLeftAndRightDismiss();
		assertNull(shownMenu());
		onClick.setPosition(10022);
		click(onClick);
		onClick.destory();
		assertNull(shownMenu());
	}

	@Test
	public void countdownSends10026AfterFiveSecondsUnlessCancelled() throws InterruptedException {
		// A second listener with its own handler, so its messages stay apart from those of
		// onClick.
		List<Integer> cancelledMessages = new ArrayList<>();
		GrFloatMenuOnClick cancelled = new GrFloatMenuOnClick(activity,
				new Handler(Looper.getMainLooper(), msg -> cancelledMessages.add(msg.what)), button, root, 100);
		cancelled.setPosition(10022);
		click(onClick);
		click(cancelled);
		// Only the second listener's timer is cancelled; the first keeps running.
		cancelled.cancelTimer();
		// Real sleeps, not looper time: Robolectric's looper clock does not move during
		// Thread.sleep, so the 10026 is expected to come from wall-clock time. The idle(0) after
		// each sleep delivers anything that was posted meanwhile.
		Thread.sleep(4500);
		idle(0);
		assertEquals(Arrays.asList(10020), messages);
		Thread.sleep(1200);
		idle(0);
		// Expects 10026 after about 5.7 s but not after 4.5 s, and none for the cancelled
		// listener.
		assertEquals(Arrays.asList(10020, 10026), messages);
		assertEquals(Arrays.asList(10020), cancelledMessages);
	}
}
