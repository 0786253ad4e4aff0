// Stand-in for the game SDK framework's exception type.
package com.lanvelor.fnsdk.core;

public class SsjjFNException extends Exception {
	public SsjjFNException(String message) {
		super(message);
	}
}
