// Stand-in for the channel's SDK: a role report for GrAPI.grSubmitExtendData. It keeps the type, server,
// role and level; the role's other attributes are accepted and dropped.
package com.gaore.game.sdk;

public class GRUserExtraData {
	private int dataType;
	private String serverID;
	private String serverName;
	private String roleName;
	private String roleID;
	private String roleLevel;

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getDataType() {
		return dataType;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setMoneyNum(String moneyNum) {
	}

	public void setRoleCreateTime(long roleCreateTime) {
	}

	public void setGuildId(String guildId) {
	}

	public void setGuildName(String guildName) {
	}

	public void setGuildLevel(String guildLevel) {
	}

	public void setGuildLeader(String guildLeader) {
	}

	public void setPower(long power) {
	}

	public void setProfessionid(int professionid) {
	}

	public void setProfession(String profession) {
	}

	public void setGender(String gender) {
	}

	public void setProfessionroleid(int professionroleid) {
	}

	public void setProfessionrolename(String professionrolename) {
	}

	public void setVip(int vip) {
	}

	public void setGuildroleid(int guildroleid) {
	}

	public void setGuildrolename(String guildrolename) {
	}

	@Override
	public String toString() {
		return "type=" + dataType + " server=" + serverID + "/" + serverName + " role=" + roleID + "/" + roleName
				+ " level=" + roleLevel;
	}
}
