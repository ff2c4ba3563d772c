package com.fensaria.wedo.model;

public final class Counter {

	private int value = -1;

	/**
	 * Returns the value.
	 * 
	 * @return the current value.
	 */
	public int getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 * 
	 * @param value the new value.
	 */
	public void setValue(int value) {
		this.value = value;
	}
}
