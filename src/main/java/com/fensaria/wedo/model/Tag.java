package com.fensaria.wedo.model;

public final class Tag {

	private int idGroup = 0;

	private int targetId = 0;

	private String title = "";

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
	 * Returns the targetId.
	 * 
	 * @return the current value.
	 */
	public int getTargetId() {
		return targetId;
	}

	/**
	 * Sets the targetId.
	 * 
	 * @param targetId the new value.
	 */
	public void setTargetId(int targetId) {
		this.targetId = targetId;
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
