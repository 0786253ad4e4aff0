// Stand-in for the game SDK framework: handed in by the game.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNPayListener {
	void onSucceed();

	void onFailed(String msg);
}
