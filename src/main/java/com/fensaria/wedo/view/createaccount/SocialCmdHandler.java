/*
 * Applies a server reply to the social binding page on the handler's thread, after cancelling the
 * progress dialog that SocialHandler shows. what 2 shows an error toast. what 1 reads
 * page.userInfo, either as an unbind when bindState is 0 or as a bind result shown in a dialog
 * when bindState is 1.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

import com.fensaria.wedo.R;

final class SocialCmdHandler extends Handler {

	/**
	 * Package-private because BindSuccessListener reads it to reach the page.
	 */
	SocialBindPage page;

	SocialCmdHandler(SocialBindPage page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message message) {
		page.logger.logError("CmdHandler:");
		page.progressDialog.cancel();
		switch (message.what) {
		default:
			break;
		case 2:
			Toast.makeText(page.getContext(), R.string.com_errorcode,
					Toast.LENGTH_SHORT).show();
			break;
		case 1:
			switch (page.bindState) {
			default:
				break;
			case 0:
				page.logger.logError("setConnectBtnStatus:");
				Button button = null;
				// Only a result of 0 changes anything. A socialType outside 1 to 3 leaves button
				// null and skips all updates.
				if (page.userInfo.getResult() == 0) {
					switch (page.socialType) {
					case 1:
						button = page.fbButton;
						page.prefs.putString("FB_Token", "");
						break;
					case 2:
						button = page.qqButton;
						page.prefs.putString("QQ_Token", "");
						break;
					case 3:
						button = page.weiboButton;
						page.prefs.putString("Sina_Token", "");
						break;
					}
					if (button != null) {
						button
								.setBackgroundResource(R.drawable.xml_mb_app_p001_wbutton);
						button.setText(R.string.others_social_bind_btn);
						button.setTextColor(page.getContext().getResources()
								.getColor(R.color.Black));
						// SocialSelector toggles: if it already equals socialType it becomes 0,
						// otherwise it becomes socialType.
						if (page.prefs
								.getInt2("SocialSelector") == page.socialType) {
							page.prefs.putInt("SocialSelector", 0);
						} else {
							page.prefs.putInt(
									"SocialSelector", page.socialType);
						}
						page.boundFlags[page.socialType - 1] = false;
					}
				}
				break;
			case 1:
				AlertDialog.Builder builder = new AlertDialog.Builder(
						page.getContext());
				builder.setPositiveButton(R.string.com_sure, null);
				switch (page.userInfo.getResult()) {
				default:
					builder.setTitle(R.string.others_social_bind_failed);
					break;
				case 0:
					// A first successful bind attaches BindSuccessListener so that OK moves the
					// flow on; for example, socialType 2 with boundFlags[1] false sets that flag.
					// An already bound network only shows the update message with a plain OK.
					if (!page.boundFlags[page.socialType - 1]) {
						builder.setTitle(R.string.others_socialAccount_bind_title);
						builder.setMessage(R.string.others_social_bind_succeed);
						page.boundFlags[page.socialType - 1] = true;
						builder.setPositiveButton(R.string.com_sure,
								new BindSuccessListener(this));
					} else {
						builder.setTitle(R.string.others_socialAccount_bind_title);
						builder.setMessage(R.string.others_social_update_succeed);
					}
					break;
				case -2:
					String previousId = "";
					String currentId = "";
					switch (page.socialType) {
					case 1:
						previousId = page.fbUuid;
						currentId = page.prefs.getString2("FB_UUID");
						page.fbAuth.connectSocial(page.socialHandler, false);
						break;
					case 2:
						previousId = page.qqUuid;
						currentId = page.prefs.getString2("QQ_UUID");
						page.qqAuth.connectSocial(page.socialHandler, false);
						break;
					case 3:
						previousId = page.weiboUuid;
						currentId = page.prefs.getString2("Sina_UUID");
						page.weiboAuth.connectSocial(page.socialHandler, false);
						break;
					}
					// The UUID captured in createView is compared with the stored one to pick
					// between the two tips. connectSocial has already been restarted for that
					// network above.
					if (previousId.equals(currentId)) {
						builder.setTitle(R.string.ca_social_connect_tip3);
					} else {
						builder.setTitle(R.string.ca_social_connect_tip4);
					}
					break;
				}
				try {
					builder.show();
				} catch (Exception e) {
				}
				break;
			}
			break;
		}
		super.handleMessage(message);
	}

}
