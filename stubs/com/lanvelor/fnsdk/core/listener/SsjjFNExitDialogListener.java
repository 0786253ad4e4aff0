// Stand-in for the game SDK framework: handed in by the game.
package com.lanvelor.fnsdk.core.listener;

public interface SsjjFNExitDialogListener {
	void onExit();
}
