/*
 * Holds one market entry decoded by MarketListCodec as seven String properties; each setter stores
 * its value without checks, so any property whose key is absent from the JSON stays null.
 */
package com.fensaria.wedo.json;

import java.io.Serializable;

public final class MarketItem implements Serializable{

	private String serialNo;
	private String itemName;

	private String description;
	private String vip;
	/**
	 * Filled from the JSON key "new"; android comes from "Android" and commodityId from
	 * "CommodityID".
	 */
	private String isNew; 
	private String android;
	private String commodityId;

	public final String getSerialNo() {
		return serialNo;
	}
	public final void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}
	public final String getItemName() {
		return itemName;
	}
	public final void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public final String getAndroid() {
		return android;
	}
	public final void setAndroid(String android) {
		this.android = android;
	}
	
	public final String getDescription() {
		return description;
	}
	public final void setDescription(String description) {
		this.description = description;
	}
	public final String getIsNew() {
		return isNew;
	}
	public final void setIsNew(String isNew) {
		this.isNew = isNew;
	}

	public final String getVip() {
		return vip;
	}
	public final void setVip(String vip) {
		this.vip = vip;
	}
	public final void setCommodityId(String val){
		commodityId = val;
	}
	public final String getCommodityId(){
		return commodityId;
	}
	
}
