package com.fensaria.wedo.model;

import java.util.List;

public final class PageResult {

	private int pageNumber = 0;

	private String query = "";

	private int total = -1;

	private int pageSize = -1;

	private List items = null;

	public PageResult() {
		super();
	}

	/**
	 * Returns the pageNumber.
	 * 
	 * @return the current value.
	 */
	public int getPageNumber() {
		return pageNumber;
	}

	/**
	 * Sets the pageNumber.
	 * <p>
	 * 
	 * @param pageNumber the new value.
	 */
	public void setPageNumber(int pageNumber) {
		this.pageNumber = pageNumber;
	}

	/**
	 * Returns the query.
	 * 
	 * @return the current value.
	 */
	public String getQuery() {
		return query;
	}

	/**
	 * Sets the query.
	 * 
	 * @param query the new value.
	 */
	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * Returns the total.
	 * 
	 * @return the current value.
	 */
	public int getTotal() {
		return total;
	}

	/**
	 * Sets the total.
	 * <p>
	 * 
	 * @param total the new value.
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Returns the pageSize.
	 * 
	 * @return the current value.
	 */
	public int getPageSize() {
		return pageSize;
	}

	/**
	 * Sets the pageSize.
	 * <p>
	 * 
	 * @param pageSize the new value.
	 */
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Returns the items.
	 * 
	 * @return the current value.
	 */
	public List getItems() {
		return items;
	}

	/**
	 * Sets the items.
	 * <p>
	 * 
	 * @param items the new value.
	 */
	public void setItems(List items) {
		this.items = items;
	}
}
