/*
 * Updates the page's count label after every edit; the other two TextWatcher callbacks are empty.
 */
package com.fensaria.wedo.view.group;

import android.text.Editable;
import android.text.TextWatcher;

final class CountTextWatcher implements TextWatcher {
	private GroupPage7 page;

	CountTextWatcher(GroupPage7 page) {
		this.page = page;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Show the remaining characters out of 200
		if (s.length() <= 200) {
			// For example, 150 typed characters show 50; above 200 the label keeps its last value.
			int length = 200 - s.length();
			this.page.countText.setText(Integer.toString(length));
		}
	}
}
