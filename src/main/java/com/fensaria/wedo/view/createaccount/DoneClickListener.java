/*
 * Handles the done button: it opens WeDoMain from the page's context, then finishes the hosting
 * activity so the account-creation screen does not stay in the back stack.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.WeDoMain;

final class DoneClickListener implements android.view.View.OnClickListener
{
	private CreateAccountDonePage page;
	
	DoneClickListener(CreateAccountDonePage page)
	{
		this.page = page;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(page.getContext(), WeDoMain.class);
		page.getActivity().startActivity(intent);
		page.getActivity().finish();
	}
}
