// Stand-in for the channel's sign-in and billing SDK: the callback the game hands to GrAPI.grInitSDK.
package com.gaore.game.sdk;

import com.gaore.game.sdk.verify.GRToken;

public interface GrSDKCallBack {
	void onInitResult(int ret);

	void onInitUserPluginResult(int ret);

	void onLoginResult(GRToken token);

	void onLoginCancel();

	void onLogoutResult(int ret);

	void onPayResult(int result);

	void onExit();
}
