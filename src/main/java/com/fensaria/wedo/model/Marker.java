package com.fensaria.wedo.model;

public final class Marker {

	private int position = -1;

	/**
	 * Returns the position.
	 * 
	 * @return the current value.
	 */
	public int getPosition() {
		return position;
	}

	/**
	 * Sets the position.
	 * 
	 * @param position the new value.
	 */
	public void setPosition(int position) {
		this.position = position;
	}
}
