package com.fensaria.wedo.model;

public final class Ticket {

	private int number = -1;

	/**
	 * Returns the number.
	 * 
	 * @return the current value.
	 */
	public int getNumber() {
		return number;
	}

	/**
	 * Sets the number.
	 * 
	 * @param number the new value.
	 */
	public void setNumber(int number) {
		this.number = number;
	}
}
