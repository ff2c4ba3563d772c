package com.fensaria.wedo.model;

public final class Flags {

	private int index = 0;

	private int result = -1;

	private boolean newMembers = false;

	private boolean newMessages = false;

	/**
	 * Returns the index.
	 * 
	 * @return the current value.
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Sets the index.
	 * 
	 * @param index the new value.
	 */
	public void setIndex(int index) {
		this.index = index;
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
