package com.fensaria.wedo.model;

public final class Note {

	private int idGroup = 0;

	private String desc = "";

	private int result = -1;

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
	 * Returns the desc.
	 * 
	 * @return the current value.
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * Sets the desc.
	 * 
	 * @param desc the new value.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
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
}
