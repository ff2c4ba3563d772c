package com.fensaria.wedo.model;

public final class Offset {

	private int delta = -1;

	/**
	 * Returns the delta.
	 * 
	 * @return the current value.
	 */
	public int getDelta() {
		return delta;
	}

	/**
	 * Sets the delta.
	 * 
	 * @param delta the new value.
	 */
	public void setDelta(int delta) {
		this.delta = delta;
	}
}
