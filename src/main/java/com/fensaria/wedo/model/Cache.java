package com.fensaria.wedo.model;

import java.util.Map;

public final class Cache {

	private int id = -1;

	private Map members = null;

	private int hits = 0;

	private int misses = 0;

	private int size = 0;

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
	 * Sets the members.
	 * 
	 * @param members the new value.
	 */
	public void setMembers(Map members) {
		this.members = members;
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
}
