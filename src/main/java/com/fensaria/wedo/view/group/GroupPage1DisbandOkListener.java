/*
 * Confirms disbanding a group: closes the dialog, encodes the text typed into the page's password
 * field with the shared IdEncoder, and hands the encoded key to the page's dismissGroup routine.
 */
package com.fensaria.wedo.view.group;

import android.content.DialogInterface;

import com.fensaria.wedo.utils.IdEncoder;

final class GroupPage1DisbandOkListener implements DialogInterface.OnClickListener
{
	private GroupPage1 page;
	
	GroupPage1DisbandOkListener(GroupPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
		IdEncoder encoder = IdEncoder.getInstance();
		String key = encoder.encode(this.page.passwordInput.getText().toString());
		GroupPage1.dismissGroup(this.page, key);
	}
}
