package com.fensaria.wedo.model;

public final class Draft {

	private int result = -1;

	private String name = "";

	private String mail = "";

	private String fbUid = "";

	private String qqUid = "";

	private String qqToken = "";

	private String weiboUid = "";

	private String weiboToken = "";

	private int money = 0;

	private int vipDate = 0;

	private int selector = 0;

	private String qqExpiredTime = "";

	private String weiboExpiredTime = "";

	private String fbToken = "";

	private String fbExpiredTime = "";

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
	 * Returns the name.
	 * 
	 * @return the current value.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name the new value.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the mail.
	 * 
	 * @return the current value.
	 */
	public String getMail() {
		return mail;
	}

	/**
	 * Sets the mail.
	 * 
	 * @param mail the new value.
	 */
	public void setMail(String mail) {
		this.mail = mail;
	}

	/**
	 * Sets the fbUid.
	 * 
	 * @param fbUid the new value.
	 */
	public void setFbUid(String fbUid) {
		this.fbUid = fbUid;
	}

	/**
	 * Sets the qqUid.
	 * 
	 * @param qqUid the new value.
	 */
	public void setQqUid(String qqUid) {
		this.qqUid = qqUid;
	}

	/**
	 * Sets the qqToken.
	 * 
	 * @param qqToken the new value.
	 */
	public void setQqToken(String qqToken) {
		this.qqToken = qqToken;
	}

	/**
	 * Sets the weiboUid.
	 * 
	 * @param weiboUid the new value.
	 */
	public void setWeiboUid(String weiboUid) {
		this.weiboUid = weiboUid;
	}

	/**
	 * Sets the weiboToken.
	 * 
	 * @param weiboToken the new value.
	 */
	public void setWeiboToken(String weiboToken) {
		this.weiboToken = weiboToken;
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
	 * Sets the selector.
	 * 
	 * @param selector the new value.
	 */
	public void setSelector(int selector) {
		this.selector = selector;
	}

	/**
	 * Sets the qqExpiredTime.
	 * 
	 * @param qqExpiredTime the new value.
	 */
	public void setQqExpiredTime(String qqExpiredTime) {
		this.qqExpiredTime = qqExpiredTime;
	}

	/**
	 * Sets the weiboExpiredTime.
	 * 
	 * @param weiboExpiredTime the new value.
	 */
	public void setWeiboExpiredTime(String weiboExpiredTime) {
		this.weiboExpiredTime = weiboExpiredTime;
	}

	/**
	 * Sets the fbToken.
	 * 
	 * @param fbToken the new value.
	 */
	public void setFbToken(String fbToken) {
		this.fbToken = fbToken;
	}

	/**
	 * Sets the fbExpiredTime.
	 * 
	 * @param fbExpiredTime the new value.
	 */
	public void setFbExpiredTime(String fbExpiredTime) {
		this.fbExpiredTime = fbExpiredTime;
	}
}
