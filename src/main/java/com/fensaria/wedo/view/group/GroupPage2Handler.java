/*
 * Handles the message that follows a message-board post. It dismisses the progress dialog. If code
 * 1 arrives and the board result is 0, it sets result 302 and closes the page; every other case
 * shows a non-cancelable "send failed" alert with one confirm button.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.R;

final class GroupPage2Handler extends Handler
{
	private GroupPage2 page;
	
	GroupPage2Handler(GroupPage2 page)
	{
		this.page = page;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		this.page.progressDialog.cancel();

		boolean shouldshow = true;
		AlertDialog.Builder alert = new AlertDialog.Builder(this.page);
		alert.setTitle(R.string.group_board_msg_send_failed);  
		alert.setPositiveButton(R.string.com_sure, new DismissDialogListener());			
		
		switch (msg.what)
		{
		case 1:
			if (this.page.boardInfo.getResult() == 0)
			{
				this.page.setResult(302);
				this.page.finish();
				shouldshow = false;
			}
			break;
		}
		
		if (shouldshow)
		{
			alert.setCancelable(false);
			try
			{
				alert.show();
			}
			catch (Exception e)
			{
			}
		}
		
		super.handleMessage(msg);
	}
}
