package com.fensaria.wedo.model;

public final class Flags {

	private int idGroup = 0;

	private int result = -1;

	private boolean newMembers = false;

	private boolean newMessages = false;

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
	 * Returns the newMembers.
	 * 
	 * @return the current value.
	 */
	public boolean hasNewMembers() {
		return newMembers;
	}

	/**
	 * Sets the newMembers.
	 * 
	 * @param newMembers the new value.
	 */
	public void setNewMembers(boolean newMembers) {
		this.newMembers = newMembers;
	}

	/**
	 * Returns the newMessages.
	 * 
	 * @return the current value.
	 */
	public boolean hasNewMessages() {
		return newMessages;
	}

	/**
	 * Sets the newMessages.
	 * 
	 * @param newMessages the new value.
	 */
	public void setNewMessages(boolean newMessages) {
		this.newMessages = newMessages;
	}
}
