package com.fensaria.wedo.model;

public final class Profile {

	private String name = "";

	private String email = "";

	private String phone = "";

	private String address = "";

	private String city = "";

	private String region = "";

	private String zipCode = "";

	private String country = "";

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
	 * 
	 * @param phone the new value.
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/**
	 * Returns the address.
	 * 
	 * @return the current value.
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Sets the address.
	 * 
	 * @param address the new value.
	 */
	public void setAddress(String address) {
		this.address = address;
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
	 * 
	 * @param city the new value.
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Returns the region.
	 * 
	 * @return the current value.
	 */
	public String getRegion() {
		return region;
	}

	/**
	 * Sets the region.
	 * 
	 * @param region the new value.
	 */
	public void setRegion(String region) {
		this.region = region;
	}

	/**
	 * Returns the zipCode.
	 * 
	 * @return the current value.
	 */
	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Sets the zipCode.
	 * 
	 * @param zipCode the new value.
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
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
	 * 
	 * @param country the new value.
	 */
	public void setCountry(String country) {
		this.country = country;
	}
}
