/*
 * Splits a dotted version string into three integers for the update check.
 */
package com.fensaria.wedo.view.playerdata;

final class VersionParser {
	private String versionText = null;
	private int firstDot = 0;
	private int secondDot = 0;
	
	public VersionParser(String versionText){
		this.versionText = versionText;
		firstDot = this.versionText.indexOf(".");
		secondDot = this.versionText.indexOf(".", firstDot+1);
	}
	
	public final int[] toVersionParts(){
		// For "2.10.3" the dots are at 1 and 4, giving {2, 10, 3}; fewer than two dots or a fourth
		// part makes substring or parseInt throw.
		return new int[] 
			 { Integer.parseInt(versionText.substring(0, firstDot)),
				Integer.parseInt(versionText.substring(firstDot+1, secondDot)),
				Integer.parseInt(versionText.substring(secondDot+1, versionText.length())) };
	}
}
