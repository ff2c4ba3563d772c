package com.fensaria.wedo.model;

import java.util.HashMap;

public final class Registry {

	private int result = -1;

	private int idGroup = 0;

	private boolean manager = false;

	private HashMap<Integer, Range> entries = new HashMap<Integer, Range>();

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
	 * Returns whether the user manages the band (isManager).
	 * 
	 * @return the current value.
	 */
	public boolean isManager() {
		return manager;
	}

	/**
	 * Sets whether the user manages the band (isManager).
	 * 
	 * @param manager the new value.
	 */
	public void setManager(boolean manager) {
		this.manager = manager;
	}

	/**
	 * Returns the bands of the list (groupList), by band id.
	 * 
	 * @return the current value.
	 */
	public HashMap<Integer, Range> getEntries() {
		return entries;
	}
}
