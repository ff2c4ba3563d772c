package com.fensaria.wedo.model;

import java.util.List;

public final class Paging {

	private int result = -1;

	private List record = null;

	private int vipDate = 0;

	private int groupDate = 0;

	private int groupSongDate = 0;

	private int money = 0;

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
	 * Returns the record.
	 * 
	 * @return the current value.
	 */
	public List getRecord() {
		return record;
	}

	/**
	 * Sets the record.
	 * 
	 * @param record the new value.
	 */
	public void setRecord(List record) {
		this.record = record;
	}

	/**
	 * Returns the vipDate.
	 * 
	 * @return the current value.
	 */
	public int getVipDate() {
		return vipDate;
	}

	/**
	 * Sets the vipDate.
	 * 
	 * @param vipDate the new value.
	 */
	public void setVipDate(int vipDate) {
		this.vipDate = vipDate;
	}

	/**
	 * Returns the groupDate.
	 * 
	 * @return the current value.
	 */
	public int getGroupDate() {
		return groupDate;
	}

	/**
	 * Sets the groupDate.
	 * 
	 * @param groupDate the new value.
	 */
	public void setGroupDate(int groupDate) {
		this.groupDate = groupDate;
	}

	/**
	 * Returns the groupSongDate.
	 * 
	 * @return the current value.
	 */
	public int getGroupSongDate() {
		return groupSongDate;
	}

	/**
	 * Sets the groupSongDate.
	 * 
	 * @param groupSongDate the new value.
	 */
	public void setGroupSongDate(int groupSongDate) {
		this.groupSongDate = groupSongDate;
	}

	/**
	 * Sets the money.
	 * 
	 * @param money the new value.
	 */
	public void setMoney(int money) {
		this.money = money;
	}
}
