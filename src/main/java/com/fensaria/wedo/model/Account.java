package com.fensaria.wedo.model;

import java.io.Serializable;

/**
 * Serializable holder of a name, an email and, for each of fb, qq and weibo, a uid, a token and an
 * expiry string. Every String field starts as "" rather than null.
 */
public final class Account implements Serializable {

	private String name = "";

	private String email = "";

	private String fbUid = "";

	private String qqUid = "";

	private String qqToken = "";

	/**
	 * Expiry values are kept as plain strings; this class never parses or compares them.
	 */
	private String qqExpiredTime = "";

	private String weiboUid = "";

	private String weiboToken = "";

	private String weiboExpiredTime = "";

	/**
	 * loginType starts at 0 and the setter checks no range.
	 */
	private int loginType = 0;

	/**
	 * result starts at -1 and keeps that value until a caller stores another.
	 */
	private int result = -1;

	private String fbToken = "";

	private String fbExpiredTime = "";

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
		// Setters store the argument as given. A null here replaces the "" default, and the getter
		// then returns null.
		this.name = name;
	}

	/**
	 * Returns the email.
	 * 
	 * @return the current value.
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Sets the email.
	 * <p>
	 * 
	 * @param email the new value.
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * Returns the fbUid.
	 * 
	 * @return the current value.
	 */
	public String getFbUid() {
		return fbUid;
	}

	/**
	 * Sets the fbUid.
	 * <p>
	 * 
	 * @param fbUid the new value.
	 */
	public void setFbUid(String fbUid) {
		this.fbUid = fbUid;
	}

	/**
	 * Returns the qqUid.
	 * 
	 * @return the current value.
	 */
	public String getQqUid() {
		return qqUid;
	}

	/**
	 * Sets the qqUid.
	 * <p>
	 * 
	 * @param qqUid the new value.
	 */
	public void setQqUid(String qqUid) {
		this.qqUid = qqUid;
	}

	/**
	 * Returns the qqToken.
	 * 
	 * @return the current value.
	 */
	public String getQqToken() {
		return qqToken;
	}

	/**
	 * Sets the qqToken.
	 * <p>
	 * 
	 * @param qqToken the new value.
	 */
	public void setQqToken(String qqToken) {
		this.qqToken = qqToken;
	}

	/**
	 * Returns the qqExpiredTime.
	 * 
	 * @return the current value.
	 */
	public String getQqExpiredTime() {
		return qqExpiredTime;
	}

	/**
	 * Sets the qqExpiredTime.
	 * <p>
	 * 
	 * @param qqExpiredTime the new value.
	 */
	public void setQqExpiredTime(String qqExpiredTime) {
		this.qqExpiredTime = qqExpiredTime;
	}

	/**
	 * Returns the weiboUid.
	 * 
	 * @return the current value.
	 */
	public String getWeiboUid() {
		return weiboUid;
	}

	/**
	 * Sets the weiboUid.
	 * <p>
	 * 
	 * @param weiboUid the new value.
	 */
	public void setWeiboUid(String weiboUid) {
		this.weiboUid = weiboUid;
	}

	/**
	 * Returns the weiboToken.
	 * 
	 * @return the current value.
	 */
	public String getWeiboToken() {
		return weiboToken;
	}

	/**
	 * Sets the weiboToken.
	 * <p>
	 * 
	 * @param weiboToken the new value.
	 */
	public void setWeiboToken(String weiboToken) {
		this.weiboToken = weiboToken;
	}

	/**
	 * Returns the weiboExpiredTime.
	 * 
	 * @return the current value.
	 */
	public String getWeiboExpiredTime() {
		return weiboExpiredTime;
	}

	/**
	 * Sets the weiboExpiredTime.
	 * <p>
	 * 
	 * @param weiboExpiredTime the new value.
	 */
	public void setWeiboExpiredTime(String weiboExpiredTime) {
		this.weiboExpiredTime = weiboExpiredTime;
	}

	/**
	 * Returns the loginType.
	 * 
	 * @return the current value.
	 */
	public int getLoginType() {
		return loginType;
	}

	/**
	 * Sets the loginType.
	 * 
	 * @param loginType the new value.
	 */
	public void setLoginType(int loginType) {
		this.loginType = loginType;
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
	 * Returns the fbToken.
	 * 
	 * @return the current value.
	 */
	public String getFbToken() {
		return fbToken;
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
	 * Returns the fbExpiredTime.
	 * 
	 * @return the current value.
	 */
	public String getFbExpiredTime() {
		return fbExpiredTime;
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
