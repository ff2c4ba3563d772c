package com.fensaria.wedo.model;

import java.util.List;

public final class Section {

	private String locale = "";

	private int result = -1;

	private List news = null;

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
	 * Sets the result.
	 * 
	 * @param result the new value.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Returns the news.
	 * 
	 * @return the current value.
	 */
	public List getNews() {
		return news;
	}

	/**
	 * Sets the news.
	 * 
	 * @param news the new value.
	 */
	public void setNews(List news) {
		this.news = news;
	}
}
