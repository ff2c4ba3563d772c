package com.fensaria.wedo.model;

/**
 * Plain holder of int time values and a zone string. Nothing is converted or computed here.
 */
public final class Timing {

	/**
	 * startTime and endTime start at -1 until set. No check keeps endTime after startTime.
	 */
	private int startTime = -1;

	private int endTime = -1;

	private String zone = "";

	/**
	 * elapsed and remaining are stored apart from startTime and endTime, so the values can
	 * disagree.
	 */
	private int elapsed = 0;

	private int remaining = 0;

	private int interval = 0;

	/**
	 * Returns the startTime.
	 * 
	 * @return the current value.
	 */
	public int getStartTime() {
		return startTime;
	}

	/**
	 * Sets the startTime.
	 * <p>
	 * 
	 * @param startTime the new value.
	 */
	public void setStartTime(int startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns the endTime.
	 * 
	 * @return the current value.
	 */
	public int getEndTime() {
		return endTime;
	}

	/**
	 * Sets the endTime.
	 * <p>
	 * 
	 * @param endTime the new value.
	 */
	public void setEndTime(int endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the zone.
	 * 
	 * @return the current value.
	 */
	public String getZone() {
		return zone;
	}

	/**
	 * Sets the zone.
	 * 
	 * @param zone the new value.
	 */
	public void setZone(String zone) {
		this.zone = zone;
	}

	/**
	 * Returns the elapsed.
	 * 
	 * @return the current value.
	 */
	public int getElapsed() {
		return elapsed;
	}

	/**
	 * Sets the elapsed.
	 * <p>
	 * 
	 * @param elapsed the new value.
	 */
	public void setElapsed(int elapsed) {
		this.elapsed = elapsed;
	}

	/**
	 * Returns the remaining.
	 * 
	 * @return the current value.
	 */
	public int getRemaining() {
		return remaining;
	}

	/**
	 * Sets the remaining.
	 * 
	 * @param remaining the new value.
	 */
	public void setRemaining(int remaining) {
		this.remaining = remaining;
	}

	/**
	 * Returns the interval.
	 * 
	 * @return the current value.
	 */
	public int getInterval() {
		return interval;
	}

	/**
	 * Sets the interval.
	 * 
	 * @param interval the new value.
	 */
	public void setInterval(int interval) {
		this.interval = interval;
	}
}
