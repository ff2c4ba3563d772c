package com.fensaria.wedo.model;

public final class Range {

	private int type = 0;

	private String groupName = "";

	private int groupLevel = 0;

	private int memberNums = 0;

	private int memberLimit = 0;

	private int createTime = 0;

	private String nameManager = "";

	/**
	 * Returns the type.
	 * 
	 * @return the current value.
	 */
	public int getType() {
		return type;
	}

	/**
	 * Sets the type.
	 * 
	 * @param type the new value.
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Returns the groupName.
	 * 
	 * @return the current value.
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * Sets the groupName.
	 * 
	 * @param groupName the new value.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Returns the groupLevel.
	 * 
	 * @return the current value.
	 */
	public int getGroupLevel() {
		return groupLevel;
	}

	/**
	 * Sets the groupLevel.
	 * 
	 * @param groupLevel the new value.
	 */
	public void setGroupLevel(int groupLevel) {
		this.groupLevel = groupLevel;
	}

	/**
	 * Returns the memberNums.
	 * 
	 * @return the current value.
	 */
	public int getMemberNums() {
		return memberNums;
	}

	/**
	 * Sets the memberNums.
	 * 
	 * @param memberNums the new value.
	 */
	public void setMemberNums(int memberNums) {
		this.memberNums = memberNums;
	}

	/**
	 * Returns the memberLimit.
	 * 
	 * @return the current value.
	 */
	public int getMemberLimit() {
		return memberLimit;
	}

	/**
	 * Sets the memberLimit.
	 * 
	 * @param memberLimit the new value.
	 */
	public void setMemberLimit(int memberLimit) {
		this.memberLimit = memberLimit;
	}

	/**
	 * Returns the createTime.
	 * 
	 * @return the current value.
	 */
	public int getCreateTime() {
		return createTime;
	}

	/**
	 * Sets the createTime.
	 * 
	 * @param createTime the new value.
	 */
	public void setCreateTime(int createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns the nameManager.
	 * 
	 * @return the current value.
	 */
	public String getNameManager() {
		return nameManager;
	}

	/**
	 * Sets the nameManager.
	 * 
	 * @param nameManager the new value.
	 */
	public void setNameManager(String nameManager) {
		this.nameManager = nameManager;
	}
}
