/*
 * A walkthrough of a host game, written as one Robolectric test with no assertions. It first
 * prints GrAPI's log lines from application start-up, then shows an activity with a 100×100 float
 * button. It drives the adapter through lifecycle, init, sign-in via GrAPI's dialog, role reports,
 * pay, exit dialog, exit and logout. It ends with the float menu, its countdown and teardown. Each
 * callback prints a line starting with ">> ", and GrAPI's later log lines go to stdout too.
 */
package com.lanvelor.fnsdk.platform;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.gaore.mobile.GrAPI;
import com.gr.sdk.floatView.YSDKFloatUtil;
import com.gr.sdk.floatView.onlistener.GrFloatMenuOnClick;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the hosts' part under Robolectric. Run with: mvn -q test -Dtest=GaoReExample
 */
@RunWith(RobolectricTestRunner.class)
public class GaoReExample {

	@Test
	public void run() throws Exception {
		say("application: " + FNGaoReApplication.getApplication());
		// These lines were logged during application start-up, before stdout echo is switched on
		// below, so they are printed by hand.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GrAPI")) {
			say("GrAPI got " + item.msg);
		}
		ShadowLog.stream = System.out;
		// Only create here; start, resume and visible follow once the content view is set.
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).create();
		Activity activity = controller.get();
		FrameLayout root = new FrameLayout(activity);
		ImageButton floatButton = new ImageButton(activity);
		root.addView(floatButton, new FrameLayout.LayoutParams(100, 100));
		activity.setContentView(root, new ViewGroup.LayoutParams(-1, -1));
		// Makes the activity visible so the root and the float button are attached to a window.
		controller.start().resume().visible();

		// The framework's part: create the adapter, hand it the game's listeners, forward the lifecycle.
		FNAdapterGaoRe adapter = new FNAdapterGaoRe();
		adapter.setUserListener(new SsjjFNUserListener() {
			public void onLoginSucceed(SsjjFNUser user) {
				say("onLoginSucceed uid=" + user.uid + " name=" + user.name + " ext=" + user.ext);
				// Passes the signed-in uid back; the adapter caches it for later role reports and
				// logs.
				adapter.logLoginFinish(user.uid);
			}

			public void onLoginFailed(String msg) {
				say("onLoginFailed " + msg);
			}

			public void onLoginCancel() {
				say("onLoginCancel");
			}

			public void onLogout() {
				say("onLogout");
			}
		});
		adapter.onStart();
		adapter.onResume();
		adapter.init(activity, new SsjjFNInitListener() {
			public void onSucceed() {
				say("init onSucceed");
			}

			public void onFailed(String msg) {
				say("init onFailed " + msg);
			}
		});

		adapter.login(activity);
		AlertDialog signIn = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) signIn.findViewById(android.R.id.edit)).setText("player1");
		signIn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the click posted by the Sign in button, which ends in onLoginSucceed above.
		idle();

		// Role calls in the order the tests check, producing report types 1 to 4.
		adapter.logSelectServer("1", "Hero", "3");
		adapter.logCreateRole("r100", "Hero", "3", "Server 3");
		adapter.logEnterGame("r100", "Hero", "1", "3", "Server 3");
		adapter.logRoleLevel("2", "3");
		for (Object report : GrAPI.getInstance().reports) {
			say("report " + report);
		}

		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = "u9";
		product.serverId = "3";
		// A whole number; the tests expect a price with decimals such as "6.00" to fail.
		product.price = "6";
		product.callbackInfo = "cb";
		product.level = "2";
		product.productId = "gem60";
		product.productName = "60 gems";
		product.productDesc = "A bag of 60 gems";
		product.roleId = "r100";
		product.roleName = "Hero";
		// setPaid is never called here, so GrAPI answers unpaid and onFailed prints code -61.
		adapter.pay(activity, product, new SsjjFNPayListener() {
			public void onSucceed() {
				say("pay onSucceed");
			}

			public void onFailed(String msg) {
				say("pay onFailed " + msg);
			}
		});
		idle();
		say("pay params " + GrAPI.getInstance().lastPayParams);

		adapter.showPlatformExitDialog(() -> say("exit dialog onExit"));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		// Index 4 is the fifth report, the type-5 one the tests expect exit to submit before
		// completing.
		adapter.exit(() -> say("exit onCompleted, last report " + GrAPI.getInstance().reports.get(4)));
		// GrAPI answers -81, which prints onLogout.
		adapter.logout(activity);

		// The float button's owner: keeps its position, sets the click listener, prints the handler's messages.
		YSDKFloatUtil.setFloatLocation(activity, 0, 300);
		Handler handler = new Handler(Looper.getMainLooper(), msg -> {
			say("handler got " + msg.what + " " + msg.obj);
			return true;
		});
		// Content width is the root's current width.
		GrFloatMenuOnClick onClick = new GrFloatMenuOnClick(activity, handler, floatButton, root, root.getWidth());
		floatButton.setOnClickListener(onClick);
		floatButton.performClick();
		idle();
		say("waiting for the countdown");
		// Real time past the 5 s after which the tests expect 10026; the looper clock does not
		// move during the sleep, so idle() then delivers what was posted.
		Thread.sleep(5500);
		idle();
		// Closes the menu before the lifecycle ends.
		onClick.destory();

		adapter.onPause();
		adapter.onStop();
		adapter.onDestroy();
	}

	/**
	 * Runs every task already due on the paused main looper.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void say(String line) {
		System.out.println(">> " + line);
	}
}
