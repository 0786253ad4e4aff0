// Stand-in for the game SDK framework: the product the game asks an adapter to sell.
package com.lanvelor.fnsdk.core.entity;

public class SsjjFNProduct {
	public String uid;
	public String serverId;
	public String price;
	public String callbackInfo;
	public String level;
	public String productId;
	public String productName;
	public String productDesc;
	public String roleId;
	public String roleName;
}
