// Stand-in for the game SDK framework (the host that loads this adapter): only what FNAdapterGaoRe uses.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvelor.fnsdk.core.entity.SsjjFNProduct;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitDialogListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNExitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNInitListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNPayListener;
import com.lanvelor.fnsdk.core.listener.SsjjFNUserListener;

/**
 * The channel adapter the framework creates and calls.
 */
public abstract class SsjjFNAdapter {

	public abstract void init(Activity activity, SsjjFNInitListener initListener);

	public abstract void setUserListener(SsjjFNUserListener userListener);

	public abstract void login(Activity activity);

	public abstract void logout(Activity activity);

	public abstract void switchUser(Activity activity);

	public abstract void pay(Activity activity, SsjjFNProduct productInfo, SsjjFNPayListener listener);

	public abstract void exit(SsjjFNExitListener exitListener);

	public abstract void showPlatformExitDialog(SsjjFNExitDialogListener exitDialogListener);

	public abstract boolean isSurportFunc(String funcName);

	public abstract void logLoginFinish(String uid);

	public abstract void logSelectServer(String roleLevel, String roleName, String serverId);

	public abstract void logCreateRole(String roleId, String roleName, String serverId, String serverName);

	public abstract void logEnterGame(String roleId, String roleName, String roleLevel, String serverId, String serverName);

	public abstract void logRoleLevel(String roleLevel, String serverId);

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onStart() {
	}

	public void onRestart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	/**
	 * True when name equals one of names.
	 */
	protected boolean isIn(String name, String... names) {
		for (String item : names) {
			if (item.equals(name)) {
				return true;
			}
		}
		return false;
	}
}
