package com.fensaria.wedo.model;

public final class Report {

	private int serialNo = 0;

	private int price = 0;

	private String itemName = "";

	private String oldPassword = "";

	private String newPassword = "";

	private String groupName = "";

	private int idGroup = 0;

	private int result = -1;

	private int money = 0;

	private int vipDate = 0;

	private int groupDate = 0;

	private int memberLimit = 0;

	private int weTicket = 0;

	/**
	 * Returns the serialNo.
	 * 
	 * @return the current value.
	 */
	public int getSerialNo() {
		return serialNo;
	}

	/**
	 * Sets the serialNo.
	 * 
	 * @param serialNo the new value.
	 */
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}

	/**
	 * Returns the price.
	 * 
	 * @return the current value.
	 */
	public int getPrice() {
		return price;
	}

	/**
	 * Sets the price.
	 * 
	 * @param price the new value.
	 */
	public void setPrice(int price) {
		this.price = price;
	}

	/**
	 * Returns the itemName.
	 * 
	 * @return the current value.
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * Sets the itemName.
	 * 
	 * @param itemName the new value.
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * Returns the oldPassword.
	 * 
	 * @return the current value.
	 */
	public String getOldPassword() {
		return oldPassword;
	}

	/**
	 * Sets the oldPassword.
	 * 
	 * @param oldPassword the new value.
	 */
	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	/**
	 * Returns the newPassword.
	 * 
	 * @return the current value.
	 */
	public String getNewPassword() {
		return newPassword;
	}

	/**
	 * Sets the newPassword.
	 * 
	 * @param newPassword the new value.
	 */
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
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
	 * Returns the idGroup.
	 * 
	 * @return the current value.
	 */
	public int getIdGroup() {
		return idGroup;
	}

	/**
	 * Sets the idGroup.
	 * 
	 * @param idGroup the new value.
	 */
	public void setIdGroup(int idGroup) {
		this.idGroup = idGroup;
	}

	/**
	 * Returns the result.
	 * 
	 * @return the current value.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Sets the result.
	 * 
	 * @param result the new value.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Returns the money.
	 * 
	 * @return the current value.
	 */
	public int getMoney() {
		return money;
	}

	/**
	 * Sets the money.
	 * 
	 * @param money the new value.
	 */
	public void setMoney(int money) {
		this.money = money;
	}

	/**
	 * Returns the vipDate.
	 * 
	 * @return the current value.
	 */
	public int getVipDate() {
		return vipDate;
	}

	/**
	 * Sets the vipDate.
	 * 
	 * @param vipDate the new value.
	 */
	public void setVipDate(int vipDate) {
		this.vipDate = vipDate;
	}

	/**
	 * Returns the groupDate.
	 * 
	 * @return the current value.
	 */
	public int getGroupDate() {
		return groupDate;
	}

	/**
	 * Sets the groupDate.
	 * 
	 * @param groupDate the new value.
	 */
	public void setGroupDate(int groupDate) {
		this.groupDate = groupDate;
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
	 * Returns the weTicket.
	 * 
	 * @return the current value.
	 */
	public int getWeTicket() {
		return weTicket;
	}

	/**
	 * Sets the weTicket.
	 * 
	 * @param weTicket the new value.
	 */
	public void setWeTicket(int weTicket) {
		this.weTicket = weTicket;
	}
}
