package com.fensaria.wedo.model;

import java.util.List;

public final class Paging {

	private int offset = -1;

	private List items = null;

	private int limit = 0;

	private int total = 0;

	private int pageCount = 0;

	private int pageIndex = 0;

	/**
	 * Returns the offset.
	 * 
	 * @return the current value.
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Sets the offset.
	 * 
	 * @param offset the new value.
	 */
	public void setOffset(int offset) {
		this.offset = offset;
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
	 * 
	 * @param items the new value.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	/**
	 * Returns the limit.
	 * 
	 * @return the current value.
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Sets the limit.
	 * 
	 * @param limit the new value.
	 */
	public void setLimit(int limit) {
		this.limit = limit;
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
	 * 
	 * @param total the new value.
	 */
	public void setTotal(int total) {
		this.total = total;
	}

	/**
	 * Returns the pageCount.
	 * 
	 * @return the current value.
	 */
	public int getPageCount() {
		return pageCount;
	}

	/**
	 * Sets the pageCount.
	 * 
	 * @param pageCount the new value.
	 */
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}

	/**
	 * Sets the pageIndex.
	 * 
	 * @param pageIndex the new value.
	 */
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
