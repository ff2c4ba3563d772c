package com.fensaria.wedo.model;

public final class Tally {

	private int count = -1;

	/**
	 * Returns the count.
	 * 
	 * @return the current value.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * Sets the count.
	 * 
	 * @param count the new value.
	 */
	public void setCount(int count) {
		this.count = count;
	}
}
