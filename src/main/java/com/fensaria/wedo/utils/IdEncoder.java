/*
 * Packs a decimal digit string into one hex string, with the string's length in the top byte and
 * the parsed number below it.
 */
package com.fensaria.wedo.utils;

public final class IdEncoder {

	private final static IdEncoder instance = new IdEncoder();
	
	private IdEncoder(){
		
	}
	
	public static IdEncoder getInstance(){
		return instance;
	}
	
	/**
	 * 將字串轉為hex編碼
	 */
	public static String encode(String str){
		// Example: "42" gives 2 << 56 | 42, printed as 20000000000002a. Input with non-digits
		// makes Long.parseLong throw NumberFormatException, and empty input returns "0" without
		// parsing.
		return str.length() == 0 ? "0" : Long.toHexString((long) str.length() << 56 | Long.parseLong(str));
	}
}
