// Stand-in for the game SDK framework's log and order service: each log call writes its values to the
// log, and getOrderId answers later, on the main thread as a network request would, with a new order id.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanvelor.fnsdk.core.listener.SsjjFNOrderListener;

import java.util.UUID;

public class SsjjFNLogManager {
	private static final String TAG = "SsjjFNLogManager";
	private static final SsjjFNLogManager INSTANCE = new SsjjFNLogManager();

	public static SsjjFNLogManager getInstance() {
		return INSTANCE;
	}

	public void logAppOpen(Activity activity) {
		Log.i(TAG, "logAppOpen " + activity.getClass().getName());
	}

	public void logBeforeLogin() {
		Log.i(TAG, "logBeforeLogin");
	}

	public void logLoginFinish(String uid) {
		Log.i(TAG, "logLoginFinish uid=" + uid);
	}

	public void logSelectServer(String roleLevel, String uid, String roleName, String serverId) {
		Log.i(TAG, "logSelectServer level=" + roleLevel + " uid=" + uid + " role=" + roleName + " server=" + serverId);
	}

	public void logCreateRole(String roleName, String uid, String serverId) {
		Log.i(TAG, "logCreateRole role=" + roleName + " uid=" + uid + " server=" + serverId);
	}

	public void logRoleLevel(String roleLevel, String uid, String serverId) {
		Log.i(TAG, "logRoleLevel level=" + roleLevel + " uid=" + uid + " server=" + serverId);
	}

	public void getOrderId(String uid, String serverId, String price, String callbackInfo, SsjjFNOrderListener listener) {
		String orderId = UUID.randomUUID().toString().replace("-", "");
		Log.i(TAG, "getOrderId uid=" + uid + " server=" + serverId + " price=" + price + " callbackInfo=" + callbackInfo + " -> " + orderId);
		Bundle bundle = new Bundle();
		bundle.putString("orderId", orderId);
		new Handler(Looper.getMainLooper()).post(() -> listener.onCompleted(bundle));
	}
}
