package com.fensaria.wedo.model;

import java.util.HashMap;

public final class Registry {

	private int id = -1;

	private int priority = 0;

	private boolean enabled = false;

	private HashMap<Integer, Range> entries = new HashMap<Integer, Range>();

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
	 * Returns the priority.
	 * 
	 * @return the current value.
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Sets the priority.
	 * 
	 * @param priority the new value.
	 */
	public void setPriority(int priority) {
		this.priority = priority;
	}

	/**
	 * Returns the enabled.
	 * 
	 * @return the current value.
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Sets the enabled.
	 * 
	 * @param enabled the new value.
	 */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	/**
	 * Returns the entries.
	 * 
	 * @return the current value.
	 */
	public HashMap<Integer, Range> getEntries() {
		return entries;
	}
}
