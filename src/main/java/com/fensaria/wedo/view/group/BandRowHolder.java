/*
 * Caches a band row's checkbox and three text views so that GroupBandAdapter.getView can reuse
 * them from the row's tag.
 */
package com.fensaria.wedo.view.group;

import android.widget.CheckBox;
import android.widget.TextView;

final class BandRowHolder {
	
   public CheckBox checkBox = null;	
   public TextView nameText = null;
   public TextView levelText = null;
   public TextView lastTimeText = null; 
}
