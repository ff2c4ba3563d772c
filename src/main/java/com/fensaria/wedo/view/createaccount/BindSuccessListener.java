/*
 * Finishes the social binding step after a first successful bind. It cancels the success dialog
 * and then, like SocialBindPage.goNext, either leaves for the main screen or shows the completion
 * page inside the same layout.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;
import android.content.Intent;

import com.fensaria.wedo.WeDoMain;

final class BindSuccessListener implements
		android.content.DialogInterface.OnClickListener {

	private SocialCmdHandler cmdHandler;

	BindSuccessListener(SocialCmdHandler cmdHandler) {
		this.cmdHandler = cmdHandler;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
		SocialCmdHandler socialcmdhandler = cmdHandler;
		SocialBindPage socialbindpage = socialcmdhandler.page;
		// The isRegister extra on the hosting activity's intent picks the route, defaulting to
		// false: true starts WeDoMain and finishes this activity.
		if (socialbindpage.getActivity().getIntent()
				.getBooleanExtra("isRegister", false)) {
			socialbindpage.getActivity().startActivity(new Intent(socialbindpage.getContext(), WeDoMain.class));
			socialbindpage.getActivity().finish();
		} else {
			socialbindpage.contentLayout.removeAllViews();
			socialbindpage.socialContentView = (new CreateAccountDonePage(socialbindpage.getContext())).getView();
			socialbindpage.contentLayout.addView(socialbindpage.socialContentView);
			socialbindpage.stepTitle.setBackgroundResource(socialbindpage.stepFourRes);
		}
	}
}
