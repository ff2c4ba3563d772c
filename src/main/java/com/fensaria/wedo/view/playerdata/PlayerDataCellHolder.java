/*
 * Caches a list cell's three text views so recycled cells skip repeated view lookups.
 */
package com.fensaria.wedo.view.playerdata;

import android.widget.TextView;

final class PlayerDataCellHolder{
	public TextView songText;
	public TextView bmpText;
	public TextView hideBonusText;
}
