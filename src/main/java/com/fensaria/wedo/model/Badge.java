package com.fensaria.wedo.model;

public final class Badge {

	private int result = -1;

	private String consumeOrderId = "";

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
	 * Returns the consumeOrderId.
	 * 
	 * @return the current value.
	 */
	public String getConsumeOrderId() {
		return consumeOrderId;
	}

	/**
	 * Sets the consumeOrderId.
	 * 
	 * @param consumeOrderId the new value.
	 */
	public void setConsumeOrderId(String consumeOrderId) {
		this.consumeOrderId = consumeOrderId;
	}
}
