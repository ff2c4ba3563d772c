package com.fensaria.wedo.model;

/**
 * Plain holder. label starts as "" and no field is derived from another.
 */
public final class Rating {

	private String label = "";

	/**
	 * stars starts at -1, while votes and weight start at 0. No setter checks a range.
	 */
	private int stars = -1;

	private int votes = 0;

	private int weight = 0;

	/**
	 * Sets the label.
	 * <p>
	 * 
	 * @param label the new value.
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Returns the stars.
	 * 
	 * @return the current value.
	 */
	public int getStars() {
		return stars;
	}

	/**
	 * Sets the stars.
	 * <p>
	 * 
	 * @param stars the new value.
	 */
	public void setStars(int stars) {
		this.stars = stars;
	}

	/**
	 * Returns the votes.
	 * 
	 * @return the current value.
	 */
	public int getVotes() {
		return votes;
	}

	/**
	 * Sets the votes.
	 * <p>
	 * 
	 * @param votes the new value.
	 */
	public void setVotes(int votes) {
		this.votes = votes;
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
	 * <p>
	 * 
	 * @param weight the new value.
	 */
	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * Returns the label.
	 * 
	 * @return the current value.
	 */
	public String getLabel() {
		return label;
	}
}
