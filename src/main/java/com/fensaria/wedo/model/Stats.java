package com.fensaria.wedo.model;

public final class Stats {

	private int idGroup = 0;

	private int idSong = 0;

	private int songLevel = 0;

	private int result = -1;

	private int songTime = 0;

	/**
	 * Returns the idGroup.
	 * 
	 * @return the current value.
	 */
	public int getIdGroup() {
		return idGroup;
	}

	/**
	 * Sets the idGroup.
	 * 
	 * @param idGroup the new value.
	 */
	public void setIdGroup(int idGroup) {
		this.idGroup = idGroup;
	}

	/**
	 * Returns the idSong.
	 * 
	 * @return the current value.
	 */
	public int getIdSong() {
		return idSong;
	}

	/**
	 * Sets the idSong.
	 * 
	 * @param idSong the new value.
	 */
	public void setIdSong(int idSong) {
		this.idSong = idSong;
	}

	/**
	 * Returns the songLevel.
	 * 
	 * @return the current value.
	 */
	public int getSongLevel() {
		return songLevel;
	}

	/**
	 * Sets the songLevel.
	 * 
	 * @param songLevel the new value.
	 */
	public void setSongLevel(int songLevel) {
		this.songLevel = songLevel;
	}

	/**
	 * Returns the result.
	 * 
	 * @return the current value.
	 */
	public int getResult() {
		return result;
	}

	/**
	 * Sets the result.
	 * 
	 * @param result the new value.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Returns the songTime.
	 * 
	 * @return the current value.
	 */
	public int getSongTime() {
		return songTime;
	}

	/**
	 * Sets the songTime.
	 * 
	 * @param songTime the new value.
	 */
	public void setSongTime(int songTime) {
		this.songTime = songTime;
	}
}
