package com.fensaria.wedo.model;

public final class Badge {

	private int rank = -1;

	private String label = "";

	/**
	 * Returns the rank.
	 * 
	 * @return the current value.
	 */
	public int getRank() {
		return rank;
	}

	/**
	 * Sets the rank.
	 * 
	 * @param rank the new value.
	 */
	public void setRank(int rank) {
		this.rank = rank;
	}

	/**
	 * Returns the label.
	 * 
	 * @return the current value.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label.
	 * 
	 * @param label the new value.
	 */
	public void setLabel(String label) {
		this.label = label;
	}
}
