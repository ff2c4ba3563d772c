/*
 * Turns the codes that GroupPage1RequestListener posts after each network reply into UI changes on
 * the group page. Every message first hides the loading state. Each case then refreshes tabs,
 * rereads group details, or builds an info or warning dialog into page.confirmDialog. The dialog
 * is shown in one place at the end, and only when a case set showdialog, so the cases just choose
 * which dialog to build.
 */
package com.fensaria.wedo.view.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.ResultCodeMapper;

final class GroupPage1Handler extends Handler
{
	private GroupPage1 page;

	GroupPage1Handler(GroupPage1 page)
	{
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg)
	{
		this.page.showLoading(false);

		boolean showdialog = false;
		switch (msg.what)
		{
		// The group info fetch succeeded: rebuild the tabs and stop both the pull-to-refresh and
		// loading-view indicators.
		case 513:
			this.page.refreshTabs();
			this.page.setRefreshing(false);
			this.page.loadingView.setVisibility(View.GONE);
			break;
		// The disband succeeded: show the success text as an info dialog.
		case 1025:
			String new_msg_ok = this.page.getResources().getString(R.string.group_dialog_title_msg_00);
			this.page.confirmDialog = GroupPage1.createInfoDialog(this.page, new_msg_ok, true);
			showdialog = true;
			break;
		// The disband failed: the server result stored in the bundle is mapped through
		// ResultCodeMapper to a string resource, which becomes the warning text.
		case 1026:
			Bundle new_msg_fail_data = msg.getData();
			int new_msg_fail_result = new_msg_fail_data.getInt("result");
			ResultCodeMapper cm1 = ResultCodeMapper.getInstance();
			int new_msg_fail_resid = cm1.getResultStringId(new_msg_fail_result);
			String new_msg_fail_title = this.page.getResources().getString(R.string.dialog_title_00);
			String new_msg_fail_text = this.page.getResources().getString(new_msg_fail_resid);
			this.page.confirmDialog = GroupPage1.createWarningDialog(this.page, new_msg_fail_title, new_msg_fail_text, false);
			showdialog = true;
			break;
		// The join succeeded: reload the group details so the page reflects the new membership,
		// then confirm it.
		case 1281:
			this.page.requestGroupDetail();
			String new_member_ok = this.page.getResources().getString(R.string.group_nomember_text01);
			this.page.confirmDialog = GroupPage1.createInfoDialog(this.page, new_member_ok, false);
			showdialog = true;
			break;
		// The quit succeeded: cancel any pending long press on the pager before reloading the
		// details.
		case 1282:
			this.page.viewPager.cancelLongPress();
			this.page.requestGroupDetail();
			String quit_msg = this.page.getResources().getString(R.string.group_dialog_title_msg_01);
			this.page.confirmDialog = GroupPage1.createInfoDialog(this.page, quit_msg, false);
			showdialog = true;
			break;
		// The group info fetch failed: stop the indicators. Only results -31 and -35 raise a
		// warning dialog; any other negative result leaves the page without a dialog.
		case 514:
			this.page.setRefreshing(false);
			this.page.loadingView.setLoading(false);
			Bundle editgroup_fail_data = msg.getData();
			int new_group_fail_result = editgroup_fail_data.getInt("result");
			if ((new_group_fail_result == -31) || (new_group_fail_result == -35))
			{
				ResultCodeMapper cm = ResultCodeMapper.getInstance();
				int new_group_fail_resid = cm.getResultStringId(new_group_fail_result);
				String new_group_fail_title = this.page.getResources().getString(R.string.dialog_title_00);
				String new_group_fail_text = this.page.getResources().getString(new_group_fail_resid);
				this.page.confirmDialog = GroupPage1.createWarningDialog(this.page, new_group_fail_title, new_group_fail_text, true);
				showdialog = true;
			}
			break;
		// The server rejected a join or quit: reload the details and show a fixed warning text
		// instead of one mapped from the result.
		case 515:
			this.page.requestGroupDetail();
			String new_group_ok_result = this.page.getResources().getString(R.string.dialog_title_00);
			String new_group_ok_text = this.page.getResources().getString(com.fensaria.wedo.R.string.com_resultcode_35);
			this.page.confirmDialog = GroupPage1.createWarningDialog(this.page, new_group_ok_result, new_group_ok_text, false);
			showdialog = true;
			break;
		// A request error, an unknown command or an empty parse: only stop the indicators, with no
		// dialog.
		case 2305:
			this.page.loadingView.setLoading(false);
			this.page.setRefreshing(false);
		}

		if (showdialog)
			try
			{
				this.page.confirmDialog.show();
			}
			catch (Exception e)
			{
			}
		super.handleMessage(msg);
	}
}
