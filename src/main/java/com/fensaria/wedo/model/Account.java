package com.fensaria.wedo.model;

import java.io.Serializable;

public final class Account implements Serializable {

	private String name = "";

	private String email = "";

	private String phone = "";

	private String avatar = "";

	private String city = "";

	private String country = "";

	private String bio = "";

	private String website = "";

	private String token = "";

	private int loginType = 0;

	private int sessionId = -1;

	private String created = "";

	private String updated = "";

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
	 * Returns the phone.
	 * 
	 * @return the current value.
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * Sets the phone.
	 * <p>
	 * 
	 * @param phone the new value.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Returns the avatar.
	 * 
	 * @return the current value.
	 */
	public String getAvatar() {
		return avatar;
	}

	/**
	 * Sets the avatar.
	 * <p>
	 * 
	 * @param avatar the new value.
	 */
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	/**
	 * Returns the city.
	 * 
	 * @return the current value.
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Sets the city.
	 * <p>
	 * 
	 * @param city the new value.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the country.
	 * 
	 * @return the current value.
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Sets the country.
	 * <p>
	 * 
	 * @param country the new value.
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/**
	 * Returns the bio.
	 * 
	 * @return the current value.
	 */
	public String getBio() {
		return bio;
	}

	/**
	 * Sets the bio.
	 * <p>
	 * 
	 * @param bio the new value.
	 */
	public void setBio(String bio) {
		this.bio = bio;
	}

	/**
	 * Returns the website.
	 * 
	 * @return the current value.
	 */
	public String getWebsite() {
		return website;
	}

	/**
	 * Sets the website.
	 * <p>
	 * 
	 * @param website the new value.
	 */
	public void setWebsite(String website) {
		this.website = website;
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
	 * <p>
	 * 
	 * @param token the new value.
	 */
	public void setToken(String token) {
		this.token = token;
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
	 * Returns the sessionId.
	 * 
	 * @return the current value.
	 */
	public int getSessionId() {
		return sessionId;
	}

	/**
	 * Sets the sessionId.
	 * 
	 * @param sessionId the new value.
	 */
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * Returns the created.
	 * 
	 * @return the current value.
	 */
	public String getCreated() {
		return created;
	}

	/**
	 * Sets the created.
	 * 
	 * @param created the new value.
	 */
	public void setCreated(String created) {
		this.created = created;
	}

	/**
	 * Returns the updated.
	 * 
	 * @return the current value.
	 */
	public String getUpdated() {
		return updated;
	}

	/**
	 * Sets the updated.
	 * 
	 * @param updated the new value.
	 */
	public void setUpdated(String updated) {
		this.updated = updated;
	}
}
