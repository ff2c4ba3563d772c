/*
 * Click handler for the checkbox of one band row. It keeps the adapter's selected list of NameId
 * values in step with the box, then tells the view's ResultCallback that the selection changed.
 */
package com.fensaria.wedo.view.group;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.fensaria.wedo.model.Placeholder;

import java.util.Iterator;
import java.util.Map;

final class BandCheckListener implements View.OnClickListener {
	private final Placeholder info;
	private final int position;
	private final GroupBandAdapter adapter;

	BandCheckListener(GroupBandAdapter adapter, Placeholder info, int position) {
		this.adapter = adapter;
		this.info = info;
		this.position = position;
	}

	public final void onClick(View view) {
		 
		String status = ((CheckBox) view).isChecked() ?"true":"false";
		Log.d("BandRow1", status +","+info.getName());
		if (((CheckBox) view).isChecked()) {
			// Checking adds the row's NameId only if it is absent, so the list never holds
			// duplicates.
			int nameId = (Integer) ((Map) adapter.owner.bandRows.get(position)).get("NameId");
			if (!adapter.selected.contains(nameId)){
				adapter.selected.add(nameId);
			}
		} else { 
			// Unchecking removes every matching entry through the iterator, which avoids a
			// ConcurrentModificationException while the list is being walked.
			int nameId = (Integer) ((Map) adapter.owner.bandRows.get(position)).get("NameId");
			if (adapter.selected.contains(nameId)){
				for (Iterator it = adapter.selected.listIterator(); it
						.hasNext();) {
					int id = (Integer) it.next();
					if (id == nameId)
						it.remove();
				}

			}
		}
		// This runs for both states, even when the list did not change.
		adapter.owner.listener.onSelectionChanged();
	}
}
