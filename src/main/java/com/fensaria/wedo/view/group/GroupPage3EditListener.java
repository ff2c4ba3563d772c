package com.fensaria.wedo.view.group;

import android.content.DialogInterface;
import android.view.View;

final class GroupPage3EditListener implements View.OnClickListener, DialogInterface.OnClickListener
{
	private GroupPage3 page;

	GroupPage3EditListener(GroupPage3 page)
	{
		this.page = page;
	}

	@Override
	public final void onClick(View source)
	{
		this.page.nameInput.setText(this.page.nameView.getText());
		this.page.editDialog.show();
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.page.saveTitle();
	}
}
