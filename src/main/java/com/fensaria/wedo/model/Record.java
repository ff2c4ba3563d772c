package com.fensaria.wedo.model;

public final class Record {

	private int count = 0;

	private int weight = 0;

	private int id = -1;

	private String title = "";

	private int width = 0;

	private int height = 0;

	private String tooltip = "";

	private String hint = "";

	private int rank = 0;

	private int depth = 0;

	private String caption = "";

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
	 * Returns the id.
	 * 
	 * @return the current value.
	 */
	public int getId() {
		return id;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id the new value.
	 */
	public void setId(int id) {
		this.id = id;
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
	 * Returns the tooltip.
	 * 
	 * @return the current value.
	 */
	public String getTooltip() {
		return tooltip;
	}

	/**
	 * Sets the tooltip.
	 * 
	 * @param tooltip the new value.
	 */
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * Returns the hint.
	 * 
	 * @return the current value.
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * Sets the hint.
	 * 
	 * @param hint the new value.
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}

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
	 * Returns the caption.
	 * 
	 * @return the current value.
	 */
	public String getCaption() {
		return caption;
	}

	/**
	 * Sets the caption.
	 * 
	 * @param caption the new value.
	 */
	public void setCaption(String caption) {
		this.caption = caption;
	}
}
