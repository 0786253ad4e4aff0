/*
 * Robolectric tests of FNAdapterGaoRe over the GrAPI singleton on the test classpath. setUp resets
 * the singleton's reports, last pay params and paid flag, builds an activity and a new adapter,
 * and registers a user listener that keeps the signed-in user and records the other outcomes in
 * calls. It then calls init, so every test starts with "init" in calls. Tests drive GrAPI's
 * dialogs through ShadowAlertDialog and its callBack. They then compare calls, the pay params, the
 * role reports and the log lines.
 */
package com.lanvelor.fnsdk.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.mobile.GrAPI;
import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.entity.SsjjFNTag;
import com.lanvelor.fnsdk.core.entity.SsjjFNUser;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FNAdapterGaoReTest {
	/**
	 * One GrAPI instance shared by all tests, so setUp must clear what an earlier test left in it.
	 */
	private final GrAPI api = GrAPI.getInstance();
	/**
	 * Ordered outcomes from every listener; assertions compare the whole list.
	 */
	private final List<String> calls = new ArrayList<>();
	private SsjjFNUser user;
	private Activity activity;
	private FNAdapterGaoRe adapter;

	private final SsjjFNPayListener payListener = new SsjjFNPayListener() {
		public void onSucceed() {
			calls.add("paid");
		}

		public void onFailed(String msg) {
			calls.add(msg);
		}
	};

	@Before
	public void setUp() {
		api.reports.clear();
		api.lastPayParams = null;
		// Billing answers unpaid (-61) unless a test sets it paid (-62).
		api.setPaid(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		adapter = new FNAdapterGaoRe();
		adapter.setUserListener(new SsjjFNUserListener() {
			public void onLoginSucceed(SsjjFNUser loggedIn) {
				user = loggedIn;
			}

			public void onLoginFailed(String msg) {
				calls.add(msg);
			}

			public void onLoginCancel() {
				calls.add("cancel");
			}

			public void onLogout() {
				calls.add("logout");
			}
		});
		// GrAPI's grInitSDK keeps the callback and answers 0 at once, so "init" is already in
		// calls when a test starts.
		adapter.init(activity, new SsjjFNInitListener() {
			public void onSucceed() {
				calls.add("init");
			}

			public void onFailed(String msg) {
				calls.add(msg);
			}
		});
	}

	/**
	 * Opens the sign-in dialog, types the account into its android.R.id.edit field, presses the
	 * given button and idles so the click runs. The positive button trims the text, and an empty
	 * account gives a failed token.
	 */
	private void signIn(String account, int button) {
		adapter.login(activity);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText(account);
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Fixed uid "u9", server "3" and callbackInfo "cb"; only price and level vary between pays.
	 */
	private SsjjFNProduct product(String price, String level) {
		SsjjFNProduct product = new SsjjFNProduct();
		product.uid = "u9";
		product.serverId = "3";
		product.price = price;
		product.callbackInfo = "cb";
		product.level = level;
		return product;
	}

	/**
	 * True when any log line under the tag starts with msg; ShadowLog keeps every line logged
	 * during the test.
	 */
	private boolean logged(String tag, String msg) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.startsWith(msg)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void initSucceedsAndOtherCodesFail() {
		assertEquals(Arrays.asList("init"), calls);
		// Expects a later init code other than success, fed through the kept callback, to reach
		// onFailed with the code in the message.
		api.callBack.onInitResult(-3);
		assertEquals(Arrays.asList("init", "Init fail, err code=-3"), calls);
	}

	@Test
	public void loginGivesUserWithExtOrFailsOrCancels() throws Exception {
		// GrAPI signs player1 in with a CRC32 of the account as sdkUserID, that value mod
		// 100000000 as userID, and a random UUID token. Expects the user's ext JSON to carry both
		// ids, both names, a non-empty token, version 1.6.6 and the FNConfigGaore platform and
		// game ids.
		signIn("player1", AlertDialog.BUTTON_POSITIVE);
		JSONObject ext = new JSONObject(user.ext);
		assertEquals("player1", user.name);
		assertEquals(user.uid, ext.getString("uid"));
		assertFalse(ext.getString("sdkUid").isEmpty());
		assertEquals("player1", ext.getString("name"));
		assertEquals("player1", ext.getString("sdkName"));
		assertFalse(ext.getString("token").isEmpty());
		assertEquals("1.6.6", ext.getString("sdkVersion"));
		assertEquals(FNConfigGaore.fn_platformId, ext.getString("fnpid"));
		assertEquals(FNConfigGaore.fn_gameId, ext.getString("fngid"));

		// Expects an empty account, which GrAPI turns into a failed token, to give "Login fail",
		// and the negative button to give "cancel".
		signIn("", AlertDialog.BUTTON_POSITIVE);
		signIn("player1", AlertDialog.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("init", "Login fail", "cancel"), calls);
	}

	@Test
	public void logoutOnlyForCode81() {
		// GrAPI's grLogout answers -81, which is expected to reach onLogout; a direct -80 is
		// expected to add nothing.
		adapter.logout(activity);
		api.callBack.onLogoutResult(-80);
		assertEquals(Arrays.asList("init", "logout"), calls);
	}

	@Test
	public void payBuildsParamsAndReportsResult() {
		// Caches server name S3 for the pay that follows.
		adapter.logEnterGame("r1", "Hero", "4", "3", "S3");
		adapter.pay(activity, product("6", "x"), payListener);
		shadowOf(Looper.getMainLooper()).idle();
		GRPayParams params = api.lastPayParams;
		// Expects an extension matching the pattern, which ends with pieces built from the
		// product's "cb", "3" and "u9". The non-numeric level "x" is expected to be sent as role
		// level 1.
		assertTrue(params.getExtension(), params.getExtension().matches("[^_]+c__cbs__3u__u9"));
		assertEquals(6, params.getPrice());
		assertEquals(1, params.getRoleLevel());
		assertEquals("S3", params.getServerName());

		api.setPaid(true);
		// Paid this time, so GrAPI answers -62, which is expected to end in onSucceed. The level
		// and the extension are expected to differ from the first pay.
		adapter.pay(activity, product("6", "7"), payListener);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(7, api.lastPayParams.getRoleLevel());
		assertNotEquals(params.getExtension(), api.lastPayParams.getExtension());

		api.lastPayParams = null;
		// A price with decimals is expected to fail before GrAPI is called, so lastPayParams stays
		// null and the failure message quotes the price.
		adapter.pay(activity, product("6.00", "1"), payListener);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(api.lastPayParams);
		assertEquals(Arrays.asList("init", "Pay fail, err code=-61", "paid", "金额格式不正确，price=6.00"), calls);
	}

	@Test
	public void roleReportsCarryCachedFields() {
		// Caches uid u1; the blank uid passed later is expected not to replace it, since the level
		// log still shows u1.
		adapter.logLoginFinish("u1");
		adapter.logSelectServer("2", "Hero", "3");
		adapter.logCreateRole("r1", "Hero", "3", "S3");
		adapter.logEnterGame("r1", "Hero", "4", "3", "S3");
		adapter.logLoginFinish(" ");
		adapter.logRoleLevel("5", "3");

		List<GRUserExtraData> reports = api.reports;
		// Four role calls give four reports, types 1 to 4 in call order. Expected levels: the
		// select-server report carries 2, create-role reuses that cached 2, enter-game has 4 and
		// the level report 5. The first report carries no role name or id.
		assertEquals(4, reports.size());
		String[] levels = { "2", "2", "4", "5" };
		for (int i = 0; i < 4; i++) {
			GRUserExtraData report = reports.get(i);
			assertEquals(i + 1, report.getDataType());
			assertEquals("3", report.getServerID());
			assertEquals(levels[i], report.getRoleLevel());
			assertEquals(i == 0 ? null : "Hero", report.getRoleName());
			assertEquals(i == 0 ? null : "r1", report.getRoleID());
		}
		assertEquals("S3", reports.get(1).getServerName());
		assertTrue(logged("SsjjFNLogManager", "logRoleLevel level=5 uid=u1 "));
	}

	@Test
	public void exitReportsType5ThenCompletes() {
		// Expects exit to submit a type-5 report before the completion callback runs.
		adapter.exit(() -> calls.add("exit " + api.reports.get(api.reports.size() - 1).getDataType()));
		assertEquals(Arrays.asList("init", "exit 5"), calls);
	}

	@Test
	public void platformExitDialogConfirmReachesListener() {
		adapter.showPlatformExitDialog(() -> calls.add("exit"));
		// Pressing Exit in GrAPI's confirm dialog calls its callBack.onExit, which is expected to
		// reach the listener passed here.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("init", "exit"), calls);
	}

	@Test
	public void supportsLogoutAndExitDialogOnly() {
		assertTrue(adapter.isSurportFunc(SsjjFNTag.FUNC_logout));
		assertTrue(adapter.isSurportFunc(SsjjFNTag.FUNC_showPlatformExitDialog));
		assertFalse(adapter.isSurportFunc("switchUser"));
	}

	@Test
	public void lifecycleReachesGrAPI() {
		// Expects the test application to be FNGaoReApplication and the one it hands out. Its
		// start-up is expected to have logged grOnAppAttachBaseContext and grOnAppCreate before
		// any test code runs.
		assertTrue(RuntimeEnvironment.getApplication() instanceof FNGaoReApplication);
		assertSame(RuntimeEnvironment.getApplication(), FNGaoReApplication.getApplication());
		RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
		adapter.onActivityResult(1, 2, new Intent());
		adapter.onNewIntent(new Intent());
		adapter.onStart();
		adapter.onRestart();
		adapter.onResume();
		adapter.onPause();
		adapter.onStop();
		adapter.onSaveInstanceState(new Bundle());
		adapter.onDestroy();
		for (String call : new String[] { "grOnAppAttachBaseContext", "grOnAppCreate", "grOnAppConfigurationChanged",
				"grOnActivityResult", "grOnNewIntent", "grOnStart", "grOnRestart", "grOnResume", "grOnPause", "grOnStop",
				"grOnSaveInstanceState", "grOnDestroy" }) {
			// Each GrAPI log line starts with the method name, so a prefix match proves the call
			// was forwarded.
			assertTrue(call, logged("GrAPI", call));
		}
	}
}
