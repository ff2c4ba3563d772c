package com.fensaria.wedo.model;

public final class Counter {

	private int result = -1;

	/**
	 * Returns the result.
	 * 
	 * @return the current result.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Sets the result.
	 * 
	 * @param result the new result.
	 */
	public void setResult(int result) {
		this.result = result;
	}
}
