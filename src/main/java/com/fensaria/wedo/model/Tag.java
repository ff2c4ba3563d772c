package com.fensaria.wedo.model;

public final class Tag {

	private int kind = 0;

	private int order = 0;

	private String name = "";

	private int size = -1;

	/**
	 * Returns the kind.
	 * 
	 * @return the current value.
	 */
	public int getKind() {
		return kind;
	}

	/**
	 * Sets the kind.
	 * 
	 * @param kind the new value.
	 */
	public void setKind(int kind) {
		this.kind = kind;
	}

	/**
	 * Returns the order.
	 * 
	 * @return the current value.
	 */
	public int getOrder() {
		return order;
	}

	/**
	 * Sets the order.
	 * 
	 * @param order the new value.
	 */
	public void setOrder(int order) {
		this.order = order;
	}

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
