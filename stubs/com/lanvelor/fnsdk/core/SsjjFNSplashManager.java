// Stand-in for the game SDK framework's splash screen: only writes to the log that it was shown.
package com.lanvelor.fnsdk.core;

import android.app.Activity;
import android.util.Log;

public class SsjjFNSplashManager {
	public static void showSplash(Activity activity) {
		Log.i("SsjjFNSplashManager", "splash shown on " + activity.getClass().getName());
	}
}
