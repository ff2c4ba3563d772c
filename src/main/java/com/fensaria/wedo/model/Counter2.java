package com.fensaria.wedo.model;

public final class Counter2 {

	/**
	 * No initializer, so result reads 0 until setResult is called.
	 */
	private int result;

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
}
