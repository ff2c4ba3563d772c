/*
 * Turns a social login result into a modifyMgUserInfo request for the binding page. Messages 17,
 * 33 and 49 run the same steps, and any other what is ignored. Each builds one Account from
 * preferences, posts it with the page's requestListener, and leaves the progress dialog for
 * SocialCmdHandler to cancel. The name and email are the values FirstPageHandler saved after
 * registration.
 */
package com.fensaria.wedo.view.createaccount;

import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;

import java.util.ArrayList;
import java.util.List;

final class SocialHandler extends Handler {

	private SocialBindPage page;

	SocialHandler(SocialBindPage page) {
		this.page = page;
	}

	// each social login result sends the stored user info and tokens to the server;
	// the request body holds the tokens, so only the command is logged
	@Override
	public final void handleMessage(Message message) {
		page.logger.logError("SocialHandler");
		// The base Handler.handleMessage does nothing, so calling it first does not change the
		// outcome.
		super.handleMessage(message);
		switch (message.what) {
		default:
			break;
		case 17:
			page.logger.logError("connectToServer:");
			// Shown before posting. It is non-cancelable, as set in createView.
			page.progressDialog.show();
			// A fresh list and Account are built per message, so no values carry over from an
			// earlier request.
			List list = new ArrayList();
			Account account = new Account();
			account.setName(page.prefs.getString2("PREF_UserName"));
			account.setEmail(page.prefs.getString2("PREF_UserEmail"));
			account.setLoginType(page.socialType);
			// A network adds its uid, token and expiry only when its stored token is non-empty, so
			// the request carries every network already bound. With only a QQ token stored, it
			// holds the name, email, login type and the three QQ values.
			if (page.prefs.getString2("FB_Token").length() > 0) {
				page.logger.logError("FB_Token > 0");
				account.setFbUid(page.prefs.getString2("FB_UUID"));
				account.setFbToken(page.prefs.getString2("FB_Token"));
				account.setFbExpiredTime(page.prefs.getString2("FB_Expires"));
			}
			if (page.prefs.getString2("QQ_Token").length() > 0) {
				page.logger.logError("QQ_UUID > 0");
				account.setQqUid(page.prefs.getString2("QQ_UUID"));
				account.setQqToken(page.prefs.getString2("QQ_Token"));
				account.setQqExpiredTime(page.prefs.getString2("QQ_Expires"));
			}
			if (page.prefs.getString2("Sina_Token").length() > 0) {
				page.logger.logError("Sina_UUID > 0");
				account.setWeiboUid(page.prefs.getString2("Sina_UUID"));
				account.setWeiboToken(page.prefs.getString2("Sina_Token"));
				account
						.setWeiboExpiredTime(page.prefs.getString2("Sina_Expires"));
			}
			list.add(account);
			// The body and the post both use Cmd.modifyMgUserInfo, with the platform's netTimeout.
			String s = ParserFactory.encode(
					page.platformUtils.Cmd.modifyMgUserInfo, list);
			String s1 = page.platformUtils.Cmd.modifyMgUserInfo;
			page.platformUtils.Post(s1, s, page.platformUtils.netTimeout, page.requestListener);
			page.logger.logError("POST CNET_CMD_MODIFY_MG_USER_INFO:" + s1);
			break;

		case 33:
			// Same request as the 17 case; only the message code differs.
			page.logger.logError("connectToServer:");
			page.progressDialog.show();
			List list1 = new ArrayList();
			Account account1 = new Account();
			account1.setName(page.prefs.getString2("PREF_UserName"));
			account1.setEmail(page.prefs.getString2("PREF_UserEmail"));
			account1.setLoginType(page.socialType);
			// Same per-network rule: an empty stored token leaves that network's fields unset on
			// account1.
			if (page.prefs.getString2("FB_Token").length() > 0) {
				page.logger.logError("FB_Token > 0");
				account1.setFbUid(page.prefs.getString2("FB_UUID"));
				account1.setFbToken(page.prefs.getString2("FB_Token"));
				account1.setFbExpiredTime(page.prefs.getString2("FB_Expires"));
			}
			if (page.prefs.getString2("QQ_Token").length() > 0) {
				page.logger.logError("QQ_UUID > 0");
				account1.setQqUid(page.prefs.getString2("QQ_UUID"));
				account1.setQqToken(page.prefs.getString2("QQ_Token"));
				account1.setQqExpiredTime(page.prefs.getString2("QQ_Expires"));
			}
			if (page.prefs.getString2("Sina_Token").length() > 0) {
				page.logger.logError("Sina_UUID > 0");
				account1.setWeiboUid(page.prefs.getString2("Sina_UUID"));
				account1.setWeiboToken(page.prefs.getString2("Sina_Token"));
				account1.setWeiboExpiredTime(page.prefs.getString2("Sina_Expires"));
			}
			list1.add(account1);
			// The same command serves both the body and the post, as in the other cases.
			String s2 = ParserFactory.encode(
					page.platformUtils.Cmd.modifyMgUserInfo, list1);
			String s3 = page.platformUtils.Cmd.modifyMgUserInfo;
			page.platformUtils.Post(s3, s2, page.platformUtils.netTimeout, page.requestListener);
			page.logger.logError("POST CNET_CMD_MODIFY_MG_USER_INFO:" + s3);
			break;

		case 49:
			// Third copy of the same request, for message code 49.
			page.logger.logError("connectToServer:");
			page.progressDialog.show();
			List list2 = new ArrayList();
			Account account2 = new Account();
			account2.setName(page.prefs.getString2("PREF_UserName"));
			account2.setEmail(page.prefs.getString2("PREF_UserEmail"));
			account2.setLoginType(page.socialType);
			// Token checks run in the same FB, QQ, Sina order for account2.
			if (page.prefs.getString2("FB_Token").length() > 0) {
				page.logger.logError("FB_Token > 0");
				account2.setFbUid(page.prefs.getString2("FB_UUID"));
				account2.setFbToken(page.prefs.getString2("FB_Token"));
				account2.setFbExpiredTime(page.prefs.getString2("FB_Expires"));
			}
			if (page.prefs.getString2("QQ_Token").length() > 0) {
				page.logger.logError("QQ_UUID > 0");
				account2.setQqUid(page.prefs.getString2("QQ_UUID"));
				account2.setQqToken(page.prefs.getString2("QQ_Token"));
				account2.setQqExpiredTime(page.prefs.getString2("QQ_Expires"));
			}
			if (page.prefs.getString2("Sina_Token").length() > 0) {
				page.logger.logError("Sina_UUID > 0");
				account2.setWeiboUid(page.prefs.getString2("Sina_UUID"));
				account2.setWeiboToken(page.prefs.getString2("Sina_Token"));
				account2.setWeiboExpiredTime(page.prefs.getString2("Sina_Expires"));
			}
			list2.add(account2);
			String s4 = ParserFactory.encode(
					page.platformUtils.Cmd.modifyMgUserInfo, list2);
			String s5 = page.platformUtils.Cmd.modifyMgUserInfo;
			// Posting with page.requestListener keeps the reply path identical for all three
			// codes.
			page.platformUtils.Post(s5, s4, page.platformUtils.netTimeout, page.requestListener);
			page.logger.logError("POST CNET_CMD_MODIFY_MG_USER_INFO:" + s5);
			break;
		}
	}

}
