/*
 * Role data the game submits through SDKAdapter.submitExtraData; Tsdk reads it again when paying.
 * TsdkTest expects dataType to map to HuosdkManager's role_type as 2→2, 3→1, 4→3 and 5→4.
 * roleCreateTime is sent as a decimal string, but a repeated create-role submit carries the
 * current time in seconds. Each payment reads the last submitted object, so changes made after
 * submitting still appear.
 */
package com.obmenia;

public class UserExtraData {
	/** Data types: 2 create role, 3 enter game, 4 level up, 5 exit. */
	private int dataType;
	private String roleID;
	private String roleName;
	private String roleLevel;
	private String serverID;
	private String serverName;
	private int vip;
	/**
	 * A string; TsdkTest expects the non-numeric "lots" to reach a payment as 0.0.
	 */
	private String balance;
	/**
	 * TsdkTest expects an empty name to reach a payment as a fixed party name, and a set name
	 * unchanged.
	 */
	private String guildName;
	/** In seconds. */
	private long roleCreateTime;

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getGuildName() {
		return guildName;
	}

	public void setGuildName(String guildName) {
		this.guildName = guildName;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}
}
