package com.fensaria.wedo.model;

public final class Badge2 {

	private int badgeId;

	/**
	 * Returns the badgeId.
	 * 
	 * @return the current value.
	 */
	public int getBadgeId() {
		return badgeId;
	}

	/**
	 * Sets the badgeId.
	 * <p>
	 * 
	 * @param badgeId the new value.
	 */
	public void setBadgeId(int badgeId) {
		this.badgeId = badgeId;
	}
}
