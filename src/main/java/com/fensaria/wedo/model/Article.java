package com.fensaria.wedo.model;

public final class Article {

	private String account = "";

	private String password = "";

	private String name = "";

	private String mail = "";

	private String macAddr = "";

	private String osName = "";

	private String osVer = "";

	private String deviceModel = "";

	private String locale = "";

	private String osCreate = "";

	private int result = -1;

	private String token = "";

	private int money = 0;

	private String session = "";

	/**
	 * Returns the account.
	 * 
	 * @return the current value.
	 */
	public String getAccount() {
		return account;
	}

	/**
	 * Sets the account.
	 * 
	 * @param account the new value.
	 */
	public void setAccount(String account) {
		this.account = account;
	}

	/**
	 * Returns the password.
	 * 
	 * @return the current value.
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Sets the password.
	 * 
	 * @param password the new value.
	 */
	public void setPassword(String password) {
		this.password = password;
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
	 * Returns the macAddr.
	 * 
	 * @return the current value.
	 */
	public String getMacAddr() {
		return macAddr;
	}

	/**
	 * Sets the macAddr.
	 * 
	 * @param macAddr the new value.
	 */
	public void setMacAddr(String macAddr) {
		this.macAddr = macAddr;
	}

	/**
	 * Returns the osName.
	 * 
	 * @return the current value.
	 */
	public String getOsName() {
		return osName;
	}

	/**
	 * Sets the osName.
	 * 
	 * @param osName the new value.
	 */
	public void setOsName(String osName) {
		this.osName = osName;
	}

	/**
	 * Returns the osVer.
	 * 
	 * @return the current value.
	 */
	public String getOsVer() {
		return osVer;
	}

	/**
	 * Sets the osVer.
	 * 
	 * @param osVer the new value.
	 */
	public void setOsVer(String osVer) {
		this.osVer = osVer;
	}

	/**
	 * Returns the deviceModel.
	 * 
	 * @return the current value.
	 */
	public String getDeviceModel() {
		return deviceModel;
	}

	/**
	 * Sets the deviceModel.
	 * 
	 * @param deviceModel the new value.
	 */
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}

	/**
	 * Returns the locale.
	 * 
	 * @return the current value.
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * Sets the locale.
	 * 
	 * @param locale the new value.
	 */
	public void setLocale(String locale) {
		this.locale = locale;
	}

	/**
	 * Returns the osCreate.
	 * 
	 * @return the current value.
	 */
	public String getOsCreate() {
		return osCreate;
	}

	/**
	 * Sets the osCreate.
	 * 
	 * @param osCreate the new value.
	 */
	public void setOsCreate(String osCreate) {
		this.osCreate = osCreate;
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
	 * Returns the token.
	 * 
	 * @return the current value.
	 */
	public String getToken() {
		return token;
	}

	/**
	 * Sets the token.
	 * 
	 * @param token the new value.
	 */
	public void setToken(String token) {
		this.token = token;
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
	 * Returns the session.
	 * 
	 * @return the current value.
	 */
	public String getSession() {
		return session;
	}

	/**
	 * Sets the session.
	 * 
	 * @param session the new value.
	 */
	public void setSession(String session) {
		this.session = session;
	}
}
