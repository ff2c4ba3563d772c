package com.fensaria.wedo.model;

public final class Score {

	/**
	 * level starts at 0 and the setter accepts any int.
	 */
	private int level = 0;

	/**
	 * Returns the level.
	 * 
	 * @return the current value.
	 */
	public int getLevel() {
		return level;
	}

	/**
	 * Sets the level.
	 * 
	 * @param level the new value.
	 */
	public void setLevel(int level) {
		this.level = level;
	}
}
