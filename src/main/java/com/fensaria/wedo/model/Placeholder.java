package com.fensaria.wedo.model;

import java.io.Serializable;

public final class Placeholder implements Serializable {

	private String name = "";

	private int status = 0;

	private int selector = 0;

	private String commUid = "";

	private String commToken = "";

	private int level = 0;

	private int lastGameTime = 0;

	private int songScore = 0;

	private String title = "";

	/**
	 * Returns the name.
	 * 
	 * @return the current value.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name the new value.
	 */
	public void setName(String name) {
		this.name = name;
	}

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
	 * Returns the selector.
	 * 
	 * @return the current value.
	 */
	public int getSelector() {
		return selector;
	}

	/**
	 * Sets the selector.
	 * 
	 * @param selector the new value.
	 */
	public void setSelector(int selector) {
		this.selector = selector;
	}

	/**
	 * Returns the commUid.
	 * 
	 * @return the current value.
	 */
	public String getCommUid() {
		return commUid;
	}

	/**
	 * Sets the commUid.
	 * 
	 * @param commUid the new value.
	 */
	public void setCommUid(String commUid) {
		this.commUid = commUid;
	}

	/**
	 * Returns the commToken.
	 * 
	 * @return the current value.
	 */
	public String getCommToken() {
		return commToken;
	}

	/**
	 * Sets the commToken.
	 * 
	 * @param commToken the new value.
	 */
	public void setCommToken(String commToken) {
		this.commToken = commToken;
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
	 * Returns the lastGameTime.
	 * 
	 * @return the current value.
	 */
	public int getLastGameTime() {
		return lastGameTime;
	}

	/**
	 * Sets the lastGameTime.
	 * 
	 * @param lastGameTime the new value.
	 */
	public void setLastGameTime(int lastGameTime) {
		this.lastGameTime = lastGameTime;
	}

	/**
	 * Returns the songScore.
	 * 
	 * @return the current value.
	 */
	public int getSongScore() {
		return songScore;
	}

	/**
	 * Sets the songScore.
	 * 
	 * @param songScore the new value.
	 */
	public void setSongScore(int songScore) {
		this.songScore = songScore;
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
}
