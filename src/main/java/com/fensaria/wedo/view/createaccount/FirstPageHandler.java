/*
 * Turns the registration outcome into UI changes on the handler's thread. RegisterRequestListener
 * sends what 1 after storing a parsed reply in registerInfo, and what 2 otherwise. Every message
 * first cancels the progress dialog. On a successful result the handler saves the session data and
 * replaces the form with SocialBindPage.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fensaria.wedo.R;

final class FirstPageHandler extends Handler {

	private CreateAccountFirstPage page;

	FirstPageHandler(CreateAccountFirstPage page) {
		this.page = page;
	}

	@Override
	public final void handleMessage(Message message) {
		page.logger.logError("CmdHandler:");
		page.progressDialog.cancel();
		// The builder is prepared for every message, but only the what 2 branch shows it.
		AlertDialog.Builder builder = new AlertDialog.Builder(page.getContext());
		builder.setPositiveButton(R.string.com_sure,
				new ErrorDismissListener());
		switch (message.what) {
		default:
			break;
		case 2:
			builder.setTitle(R.string.com_error);
			// Any exception from show is swallowed, so a dialog that cannot be displayed does not
			// end the handler.
			try {
				builder.show();
			} catch (Exception e) {
			}
			break;
		case 1:
		{
			// The soft keyboard is hidden before any result dialog or page swap.
			InputMethodManager manager = (InputMethodManager) page.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(page.getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
			switch (page.registerInfo.getResult()) {
			default:
				break;
			// the account is already registered
			case -2:
				AlertDialog.Builder alertdialog = new AlertDialog.Builder(
						page.getContext());
				alertdialog.setTitle(R.string.ca_alreadyRegister);
				alertdialog.setMessage(R.string.ca_retype);
				alertdialog.setPositiveButton(R.string.com_sure,
						new AlreadyRegisteredDismissListener());
				alertdialog.show();
				break;

			// registration succeeded: store the user data and go on to the social binding page
			case 0:
				// Only edit4 and edit5 are copied, into PREF_UserName and PREF_UserEmail.
				// SocialHandler later sends these values with the social bind request.
				for (int i = 0; i < page.inputFields.size(); i++) {
					EditText edittext = (EditText) page.inputFields.get(i);
					switch (edittext.getId()) {
					default:
						break;
					case R.id.createaccount_page1_edit4:
						page.prefs.putString("PREF_UserName", edittext.getText()
								.toString());
						break;
					case R.id.createaccount_page1_edit5:
						page.prefs.putString("PREF_UserEmail", edittext.getText()
								.toString());
						break;

					}
				}
				page.prefs.putString("PREF_Session", page.registerInfo.getSession());
				page.prefs.putString("PREF_Token", page.registerInfo.getToken());
				page.prefs.putInt("PREF_UserMoney", page.registerInfo.getMoney());
				page.platformUtils.SetToken(page.registerInfo.getToken());
				page.platformUtils.SetSession(page.registerInfo.getSession());
				page.titleText.setBackgroundResource(page.backgroundRes);
				// contentLayout is first assigned here, from the activity layout. This page's view
				// is then swapped for a new SocialBindPage view.
				page.contentLayout = (LinearLayout) page.getActivity()
						.findViewById(R.id.createaccount_view_layout5);
				page.contentLayout.removeView(page.pageView);
				page.contentLayout.addView((new SocialBindPage(page.getContext()))
						.getView());
				page.getActivity().setResult(222222);
				break;

			}
			break;

		}
		super.handleMessage(message);
	}
}
