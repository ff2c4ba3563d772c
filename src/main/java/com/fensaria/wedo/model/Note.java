package com.fensaria.wedo.model;

public final class Note {

	private int weight = 0;

	private String text = "";

	private int level = -1;

	/**
	 * Returns the weight.
	 * 
	 * @return the current value.
	 */
	public int getWeight() {
		return weight;
	}

	/**
	 * Sets the weight.
	 * 
	 * @param weight the new value.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Returns the text.
	 * 
	 * @return the current value.
	 */
	public String getText() {
		return text;
	}

	/**
	 * Sets the text.
	 * 
	 * @param text the new value.
	 */
	public void setText(String text) {
		this.text = text;
	}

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
