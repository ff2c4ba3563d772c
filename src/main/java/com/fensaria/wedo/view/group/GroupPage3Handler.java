/*
 * Applies the results from GroupPage3RequestListener to the member page after hiding its progress
 * dialog: 513 refreshes the member data, 2305 shows a generic error alert, and 514 reports the
 * outcome of a title edit.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;

final class GroupPage3Handler extends Handler
{
	private GroupPage3 page;
	
	GroupPage3Handler(GroupPage3 page)
	{
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		AlertDialog.Builder dialog = new AlertDialog.Builder(this.page);
		dialog.setPositiveButton(R.string.com_sure, null);

		this.page.progressDialog.cancel();
		switch (msg.what)
		{
		case 513:
			this.page.refreshData();
			break;
		case 2305:
			dialog.setTitle(R.string.com_error);
			try
			{
				dialog.show();
			}
			catch (Exception e)
			{
			}
			break;
		case 514:
			switch (this.page.tag.getResult())
			{
			// A tag result of 0 copies the typed name into the visible label, closes the edit
			// dialog and sets result 301 before showing the success title; any other value shows
			// only the failure title.
			case 0:
				this.page.nameView.setText(this.page.nameInput.getText().toString());
				this.page.editDialog.cancel();
				this.page.setResult(301);
				dialog.setTitle(R.string.group_edit_member_title_succeed);
				break;
			default:
				dialog.setTitle(R.string.group_edit_member_title_failed);
				break;
			}
			try
			{
				dialog.show();
			}
			catch (Exception e)
			{
			}
		}
		super.handleMessage(msg);
	}
}
