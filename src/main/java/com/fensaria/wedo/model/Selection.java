package com.fensaria.wedo.model;

public final class Selection {

	private int result = -1;

	private String curVer = "";

	private String url = "";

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
	 * Returns the curVer.
	 * 
	 * @return the current value.
	 */
	public String getCurVer() {
		return curVer;
	}

	/**
	 * Sets the curVer.
	 * 
	 * @param curVer the new value.
	 */
	public void setCurVer(String curVer) {
		this.curVer = curVer;
	}

	/**
	 * Returns the url.
	 * 
	 * @return the current value.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the url.
	 * 
	 * @param url the new value.
	 */
	public void setUrl(String url) {
		this.url = url;
	}
}
