// Stand-in for the channel's sign-in and billing SDK (not rebuilt): a plain sign-in dialog, billing that
// answers unpaid unless a test's own call sets it paid, an exit confirm dialog, and a log of every other
// call. It keeps the last pay params and the role reports, for the tests to read.
package com.gaore.mobile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import com.gaore.game.sdk.GRPayParams;
import com.gaore.game.sdk.GRUserExtraData;
import com.gaore.game.sdk.GrSDKCallBack;
import com.gaore.game.sdk.verify.GRToken;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.zip.CRC32;

public class GrAPI {
	private static final String TAG = "GrAPI";
	private static final GrAPI INSTANCE = new GrAPI();

	/** The callback from grInitSDK; a test may call it with the codes the channel sends. */
	public GrSDKCallBack callBack;
	private boolean paid;
	public GRPayParams lastPayParams;
	public final List<GRUserExtraData> reports = new ArrayList<>();

	public static GrAPI getInstance() {
		return INSTANCE;
	}

	/** Only a test's own call makes billing answer paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void grSetScreenOrientation(int orientation) {
		Log.i(TAG, "grSetScreenOrientation " + orientation);
	}

	public void grInitSDK(Activity activity, GrSDKCallBack callBack) {
		Log.i(TAG, "grInitSDK");
		this.callBack = callBack;
		callBack.onInitResult(0);
	}

	/** A sign-in dialog with an account field (id android.R.id.edit). */
	public void grLogin(Activity activity) {
		final EditText account = new EditText(activity);
		account.setId(android.R.id.edit);
		account.setHint("account");
		new AlertDialog.Builder(activity)
				.setTitle("Sign in")
				.setView(account)
				.setCancelable(false)
				.setPositiveButton("Sign in", (dialog, which) -> callBack.onLoginResult(signIn(account.getText().toString().trim())))
				.setNegativeButton("Cancel", (dialog, which) -> callBack.onLoginCancel())
				.show();
	}

	private static GRToken signIn(String account) {
		if (account.isEmpty()) {
			return new GRToken(false, 0, 0, null, null, null);
		}
		CRC32 crc = new CRC32();
		crc.update(account.getBytes());
		long sdkUserID = crc.getValue();
		return new GRToken(true, sdkUserID % 100000000L, sdkUserID, account, account, UUID.randomUUID().toString());
	}

	public void grLogout(Activity activity) {
		Log.i(TAG, "grLogout");
		callBack.onLogoutResult(-81);
	}

	public void grPay(Activity activity, GRPayParams params) {
		Log.i(TAG, "grPay " + params);
		lastPayParams = params;
		callBack.onPayResult(paid ? -62 : -61);
	}

	public void grExit(Activity activity) {
		new AlertDialog.Builder(activity)
				.setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> callBack.onExit())
				.setNegativeButton("Cancel", null)
				.show();
	}

	public void grSubmitExtendData(Activity activity, GRUserExtraData data) {
		Log.i(TAG, "grSubmitExtendData " + data);
		reports.add(data);
	}

	public void grOnActivityResult(int requestCode, int resultCode, Intent data, Activity activity) {
		Log.i(TAG, "grOnActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void grOnNewIntent(Intent intent) {
		Log.i(TAG, "grOnNewIntent " + intent);
	}

	public void grOnStart() {
		Log.i(TAG, "grOnStart");
	}

	public void grOnRestart() {
		Log.i(TAG, "grOnRestart");
	}

	public void grOnResume() {
		Log.i(TAG, "grOnResume");
	}

	public void grOnPause() {
		Log.i(TAG, "grOnPause");
	}

	public void grOnStop() {
		Log.i(TAG, "grOnStop");
	}

	public void grOnSaveInstanceState(Bundle outState) {
		Log.i(TAG, "grOnSaveInstanceState " + outState);
	}

	public void grOnDestroy() {
		Log.i(TAG, "grOnDestroy");
	}

	public void grOnAppAttachBaseContext(Application application, Context base) {
		Log.i(TAG, "grOnAppAttachBaseContext " + application.getClass().getName());
	}

	public void grOnAppCreate(Application application) {
		Log.i(TAG, "grOnAppCreate " + application.getClass().getName());
	}

	public void grOnAppConfigurationChanged(Application application, Configuration newConfig) {
		Log.i(TAG, "grOnAppConfigurationChanged " + newConfig);
	}
}
