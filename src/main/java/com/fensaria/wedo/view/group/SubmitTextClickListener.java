/*
 * Submits the typed input for GroupPage5: the text passes through IdEncoder and goes out with the
 * group id and the earlier chosen targetId. The page then enters its loading state.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

import com.fensaria.wedo.utils.IdEncoder;

final class SubmitTextClickListener implements DialogInterface.OnClickListener {
	private GroupPage5 page;

	SubmitTextClickListener(GroupPage5 page) {
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		String word = IdEncoder.getInstance().encode(this.page.inputText.getText().toString());
		this.page.submit(this.page.idGroup, this.page.targetId, word);
		this.page.setLoading(true);
	}
}
