package com.fensaria.wedo.model;

public final class Job {

	private int songNo = 0;

	private int hide = 0;

	private int tempo = 0;

	private String songName = "";

	private int normal = 0;

	private int downTime = 0;

	private int flags = 0;

	private long startTime = 0L;

	private long endTime = 0L;

	private int week = 0;

	private boolean active = false;

	/**
	 * Returns the songNo.
	 * 
	 * @return the current value.
	 */
	public int getSongNo() {
		return songNo;
	}

	/**
	 * Sets the songNo.
	 * 
	 * @param songNo the new value.
	 */
	public void setSongNo(int songNo) {
		this.songNo = songNo;
	}

	/**
	 * Returns the hide.
	 * 
	 * @return the current value.
	 */
	public int getHide() {
		return hide;
	}

	/**
	 * Sets the hide.
	 * 
	 * @param hide the new value.
	 */
	public void setHide(int hide) {
		this.hide = hide;
	}

	/**
	 * Returns the tempo.
	 * 
	 * @return the current value.
	 */
	public int getTempo() {
		return tempo;
	}

	/**
	 * Sets the tempo.
	 * 
	 * @param tempo the new value.
	 */
	public void setTempo(int tempo) {
		this.tempo = tempo;
	}

	/**
	 * Returns the songName.
	 * 
	 * @return the current value.
	 */
	public String getSongName() {
		return songName;
	}

	/**
	 * Sets the songName.
	 * 
	 * @param songName the new value.
	 */
	public void setSongName(String songName) {
		this.songName = songName;
	}

	/**
	 * Returns the normal.
	 * 
	 * @return the current value.
	 */
	public int getNormal() {
		return normal;
	}

	/**
	 * Sets the normal.
	 * 
	 * @param normal the new value.
	 */
	public void setNormal(int normal) {
		this.normal = normal;
	}

	/**
	 * Returns the downTime.
	 * 
	 * @return the current value.
	 */
	public int getDownTime() {
		return downTime;
	}

	/**
	 * Sets the downTime.
	 * 
	 * @param downTime the new value.
	 */
	public void setDownTime(int downTime) {
		this.downTime = downTime;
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
	 * Returns the week.
	 * 
	 * @return the current value.
	 */
	public int getWeek() {
		return week;
	}

	/**
	 * Sets the week.
	 * 
	 * @param week the new value.
	 */
	public void setWeek(int week) {
		this.week = week;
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
