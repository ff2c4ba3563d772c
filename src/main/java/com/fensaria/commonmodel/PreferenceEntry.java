package com.fensaria.commonmodel;

public final class PreferenceEntry {
	public String key;
	public String value;
	public boolean enabled;
	public int count;
}
