package com.fensaria.wedo.model;

public final class Job {

	private int status = 0;

	private int count = 0;

	private int size = 0;

	private String label = "";

	private int level = 0;

	private int page = 0;

	private int flags = 0;

	private long startTime = 0L;

	private long endTime = 0L;

	private int mode = 0;

	private boolean active = false;

	/**
	 * Returns the status.
	 * 
	 * @return the current value.
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Sets the status.
	 * 
	 * @param status the new value.
	 */
	public void setStatus(int status) {
		this.status = status;
	}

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
	 * Returns the size.
	 * 
	 * @return the current value.
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Sets the size.
	 * 
	 * @param size the new value.
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * Returns the label.
	 * 
	 * @return the current value.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label.
	 * 
	 * @param label the new value.
	 */
	public void setLabel(String label) {
		this.label = label;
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

	/**
	 * Returns the page.
	 * 
	 * @return the current value.
	 */
	public int getPage() {
		return page;
	}

	/**
	 * Sets the page.
	 * 
	 * @param page the new value.
	 */
	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * Returns the flags.
	 * 
	 * @return the current value.
	 */
	public int getFlags() {
		return flags;
	}

	/**
	 * Sets the flags.
	 * 
	 * @param flags the new value.
	 */
	public void setFlags(int flags) {
		this.flags = flags;
	}

	/**
	 * Returns the startTime.
	 * 
	 * @return the current value.
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * Sets the startTime.
	 * 
	 * @param startTime the new value.
	 */
	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns the endTime.
	 * 
	 * @return the current value.
	 */
	public long getEndTime() {
		return endTime;
	}

	/**
	 * Sets the endTime.
	 * 
	 * @param endTime the new value.
	 */
	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the mode.
	 * 
	 * @return the current value.
	 */
	public int getMode() {
		return mode;
	}

	/**
	 * Sets the mode.
	 * 
	 * @param mode the new value.
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Returns the active.
	 * 
	 * @return the current value.
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * Sets the active.
	 * 
	 * @param active the new value.
	 */
	public void setActive(boolean active) {
		this.active = active;
	}
}
