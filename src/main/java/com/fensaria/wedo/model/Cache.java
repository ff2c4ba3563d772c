package com.fensaria.wedo.model;

import java.util.Map;

public final class Cache {

	private int result = -1;

	private Map members = null;

	private int groupSong = 0;

	private int groupSongTime = 0;

	private int songLevel = 0;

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
	 * Sets the members.
	 * 
	 * @param members the new value.
	 */
	public void setMembers(Map members) {
		this.members = members;
	}

	/**
	 * Returns the groupSong.
	 * 
	 * @return the current value.
	 */
	public int getGroupSong() {
		return groupSong;
	}

	/**
	 * Sets the groupSong.
	 * 
	 * @param groupSong the new value.
	 */
	public void setGroupSong(int groupSong) {
		this.groupSong = groupSong;
	}

	/**
	 * Returns the groupSongTime.
	 * 
	 * @return the current value.
	 */
	public int getGroupSongTime() {
		return groupSongTime;
	}

	/**
	 * Sets the groupSongTime.
	 * 
	 * @param groupSongTime the new value.
	 */
	public void setGroupSongTime(int groupSongTime) {
		this.groupSongTime = groupSongTime;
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
}
