package com.fensaria.wedo.model;

public final class Selection {

	private int index = -1;

	private String title = "";

	private String summary = "";

	/**
	 * Returns the index.
	 * 
	 * @return the current value.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Sets the index.
	 * 
	 * @param index the new value.
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Returns the title.
	 * 
	 * @return the current value.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the title.
	 * 
	 * @param title the new value.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the summary.
	 * 
	 * @return the current value.
	 */
	public String getSummary() {
		return summary;
	}

	/**
	 * Sets the summary.
	 * 
	 * @param summary the new value.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}
}
