/*
 * Confirm button of the update dialog: opens the update URL in a viewing activity, then closes the
 * dialog.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUrlClickListener implements DialogInterface.OnClickListener{
	
	private PlayerDataView owner = null;
	
	OpenUrlClickListener(PlayerDataView owner){
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		// The URL is read at click time from the Selection that the version reply last stored in
		// the owner.
		Uri uri = Uri.parse(owner.versionInfo.getUrl());
		Intent i = new Intent(Intent.ACTION_VIEW, uri);
		owner.getActivity().startActivity(i);
		dialog.cancel();
	}
}
