package com.fensaria.wedo.model;

import java.util.List;

/**
 * Plain holder: result and serialNo start at -1, idGroup at 0 and message at "".
 */
public final class PageResult {

	private int idGroup = 0;

	private String message = "";

	private int serialNo = -1;

	private int result = -1;

	/**
	 * This raw List stays null until setMsgBoard is called, so callers must check for null before
	 * iterating.
	 */
	private List msgBoard = null;

	public PageResult() {
		super();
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
	 * <p>
	 * 
	 * @param idGroup the new value.
	 */
	public void setIdGroup(int idGroup) {
		this.idGroup = idGroup;
	}

	/**
	 * Returns the message.
	 * 
	 * @return the current value.
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * Sets the message.
	 * 
	 * @param message the new value.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Returns the serialNo.
	 * 
	 * @return the current value.
	 */
	public int getSerialNo() {
		return serialNo;
	}

	/**
	 * Sets the serialNo.
	 * <p>
	 * 
	 * @param serialNo the new value.
	 */
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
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
	 * <p>
	 * 
	 * @param result the new value.
	 */
	public void setResult(int result) {
		this.result = result;
	}

	/**
	 * Returns the msgBoard.
	 * 
	 * @return the current value.
	 */
	public List getMsgBoard() {
		return msgBoard;
	}

	/**
	 * Sets the msgBoard.
	 * <p>
	 * 
	 * @param msgBoard the new value.
	 */
	public void setMsgBoard(List msgBoard) {
		// The list is kept by reference, so later changes to the caller's list show through
		// getMsgBoard.
		this.msgBoard = msgBoard;
	}
}
