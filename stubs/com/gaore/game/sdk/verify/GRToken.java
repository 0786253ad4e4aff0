// Stand-in for the channel's sign-in SDK: the result of a sign-in.
package com.gaore.game.sdk.verify;

public class GRToken {
	private final boolean suc;
	private final long userID;
	private final long sdkUserID;
	private final String username;
	private final String sdkUsername;
	private final String token;

	public GRToken(boolean suc, long userID, long sdkUserID, String username, String sdkUsername, String token) {
		this.suc = suc;
		this.userID = userID;
		this.sdkUserID = sdkUserID;
		this.username = username;
		this.sdkUsername = sdkUsername;
		this.token = token;
	}

	public boolean isSuc() {
		return suc;
	}

	public long getUserID() {
		return userID;
	}

	public long getSdkUserID() {
		return sdkUserID;
	}

	public String getUsername() {
		return username;
	}

	public String getSdkUsername() {
		return sdkUsername;
	}

	public String getToken() {
		return token;
	}

	@Override
	public String toString() {
		return "GRToken{suc=" + suc + ", userID=" + userID + ", sdkUserID=" + sdkUserID + ", username=" + username
				+ ", sdkUsername=" + sdkUsername + ", token=" + token + "}";
	}
}
