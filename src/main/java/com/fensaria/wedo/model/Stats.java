package com.fensaria.wedo.model;

public final class Stats {

	private int errors = 0;

	private int retries = 0;

	private int timeouts = 0;

	private int hits = -1;

	private int misses = 0;

	/**
	 * Returns the errors.
	 * 
	 * @return the current value.
	 */
	public int getErrors() {
		return errors;
	}

	/**
	 * Sets the errors.
	 * 
	 * @param errors the new value.
	 */
	public void setErrors(int errors) {
		this.errors = errors;
	}

	/**
	 * Returns the retries.
	 * 
	 * @return the current value.
	 */
	public int getRetries() {
		return retries;
	}

	/**
	 * Sets the retries.
	 * 
	 * @param retries the new value.
	 */
	public void setRetries(int retries) {
		this.retries = retries;
	}

	/**
	 * Returns the timeouts.
	 * 
	 * @return the current value.
	 */
	public int getTimeouts() {
		return timeouts;
	}

	/**
	 * Sets the timeouts.
	 * 
	 * @param timeouts the new value.
	 */
	public void setTimeouts(int timeouts) {
		this.timeouts = timeouts;
	}

	/**
	 * Returns the hits.
	 * 
	 * @return the current value.
	 */
	public int getHits() {
		return hits;
	}

	/**
	 * Sets the hits.
	 * 
	 * @param hits the new value.
	 */
	public void setHits(int hits) {
		this.hits = hits;
	}

	/**
	 * Returns the misses.
	 * 
	 * @return the current value.
	 */
	public int getMisses() {
		return misses;
	}

	/**
	 * Sets the misses.
	 * 
	 * @param misses the new value.
	 */
	public void setMisses(int misses) {
		this.misses = misses;
	}
}
