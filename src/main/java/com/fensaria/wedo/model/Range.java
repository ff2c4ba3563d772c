package com.fensaria.wedo.model;

public final class Range {

	private int rank = 0;

	private String title = "";

	private int width = 0;

	private int height = 0;

	private int depth = 0;

	private int weight = 0;

	private String note = "";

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
	 * Returns the title.
	 * 
	 * @return the current value.
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Sets the title.
	 * 
	 * @param title the new value.
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns the width.
	 * 
	 * @return the current value.
	 */
	public int getWidth() {
		return width;
	}

	/**
	 * Sets the width.
	 * 
	 * @param width the new value.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * Returns the height.
	 * 
	 * @return the current value.
	 */
	public int getHeight() {
		return height;
	}

	/**
	 * Sets the height.
	 * 
	 * @param height the new value.
	 */
	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Returns the depth.
	 * 
	 * @return the current value.
	 */
	public int getDepth() {
		return depth;
	}

	/**
	 * Sets the depth.
	 * 
	 * @param depth the new value.
	 */
	public void setDepth(int depth) {
		this.depth = depth;
	}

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
	 * Returns the note.
	 * 
	 * @return the current value.
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Sets the note.
	 * 
	 * @param note the new value.
	 */
	public void setNote(String note) {
		this.note = note;
	}
}
