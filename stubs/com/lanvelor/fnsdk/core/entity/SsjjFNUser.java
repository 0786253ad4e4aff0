// Stand-in for the game SDK framework: the user an adapter hands to the game on login.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNUser {
	public String uid;
	public String name;
	public String ext;
}
