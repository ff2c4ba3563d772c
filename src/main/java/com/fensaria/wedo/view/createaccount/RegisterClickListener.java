/*
 * Validates the registration form and, when every check passes, posts it to the server. Three
 * passes run in order: an empty check over all fields, a per-field format check that stops at the
 * first failure, and a pass that copies the values into one Article. A failing check shows one
 * alert and leaves flag false, which skips every later pass. The reply reaches
 * RegisterRequestListener.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Article;
import com.fensaria.wedo.utils.IdEncoder;

import java.util.ArrayList;

final class RegisterClickListener implements android.view.View.OnClickListener {

	private CreateAccountFirstPage page;

	RegisterClickListener(CreateAccountFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		boolean flag = true;
		ArrayList arraylist = new ArrayList();
		Article article = new Article();
		int i = 0;
		// Empty check: the first empty field in list order shows the column-empty alert and stops
		// the loop.
		do {
			if (i >= page.inputFields.size())
				break;
			if (((EditText) page.inputFields.get(i)).getText().toString()
					.length() == 0) {
				AlertDialog.Builder alertdialog = new AlertDialog.Builder(
						page.getContext());
				alertdialog.setTitle(R.string.ca_failed);
				alertdialog.setMessage(R.string.ca_columnempty);
				alertdialog.setPositiveButton(R.string.com_sure,
						new EmptyFieldDismissListener());
				alertdialog.show();
				flag = false;
				break;
			}
			i++;
		} while (true);

		if (flag) {
			int j = 0;
			do {
				if (j >= page.inputFields.size())
					break;
				EditText edittext = (EditText) page.inputFields.get(j);
				AlertDialog.Builder alertdialog1 = new AlertDialog.Builder(
						page.getContext());
				// flag is reset for each field, so after the loop it reflects only the field that
				// stopped it, or stays true if none failed.
				flag = true;
				alertdialog1.setPositiveButton(R.string.com_sure,
						new ValidationDismissListener());
				switch (edittext.getId()) {
				case R.id.createaccount_page1_edit1:
					// Length counts characters and accepts 6 to 11 inclusive. For example, a
					// 5-character value fails and an 11-character value passes.
					if (edittext.length() < 6 || edittext.length() > 11) {
						flag = false;
						alertdialog1.setTitle(R.string.ca_error1);
						alertdialog1.setMessage(R.string.ca_retype);
					}
					break;
				case R.id.createaccount_page1_edit2:
					if (edittext.length() < 6 || edittext.length() > 11) {
						flag = false;
						alertdialog1.setTitle(R.string.ca_error2);
						alertdialog1.setMessage(R.string.ca_retype);
					}
					break;
				case R.id.createaccount_page1_edit3:
					// Given the order set in createView, index 1 holds edit2 and index 0 holds
					// edit1. The confirmation must equal edit2 and must differ from edit1, so an
					// account, password and confirmation all set to abcdef are rejected with
					// ca_error6.
					if (edittext.getText().toString()
							.equals(((EditText) page.inputFields.get(1)).getText()
									.toString())) {
						if (edittext.getText().toString()
								.equals(((EditText) page.inputFields.get(0)).getText()
										.toString())) {
							flag = false;
							alertdialog1.setTitle(R.string.ca_error6);
							alertdialog1.setMessage(R.string.ca_retype);
						}
					} else {
						flag = false;
						alertdialog1.setTitle(R.string.ca_error3);
						alertdialog1.setMessage(R.string.ca_retype);
					}
					break;
				case R.id.createaccount_page1_edit4:
					if (edittext.length() == 0) {
						flag = false;
						alertdialog1.setTitle(R.string.ca_error4);
						alertdialog1.setMessage(R.string.ca_retype);
					}
					break;
				case R.id.createaccount_page1_edit5:
					// the field must be an e-mail address
					if (!Patterns.EMAIL_ADDRESS.matcher(edittext.getText()).matches()) {
						flag = false;
						alertdialog1.setTitle(R.string.ca_error5);
						alertdialog1.setMessage(R.string.ca_retype);
					}
					break;

				}
				if (!flag) {
					alertdialog1.show();
					break;
				}
				j++;
			} while (true);
		}
		if (flag) {
			page.progressDialog.show();
			// Values go into the Article by field id. edit3 has no case and is not sent. The
			// account and password pass through IdEncoder.encode, while the raw account is kept
			// under PREF_Account.
			for (int k = 0; k < page.inputFields.size(); k++) {
				EditText edittext1 = (EditText) page.inputFields.get(k);
				switch (edittext1.getId()) {
				case R.id.createaccount_page1_edit1:
					article.setAccount(IdEncoder.encode(edittext1.getText().toString()));
					page.prefs.putString("PREF_Account", edittext1.getText().toString());
					break;
				case R.id.createaccount_page1_edit2:
					article.setPassword(IdEncoder.encode(edittext1.getText()
							.toString()));
					break;
				case R.id.createaccount_page1_edit4:
					article.setName(edittext1.getText().toString());
					break;
				case R.id.createaccount_page1_edit5:
					article.setMail(edittext1.getText().toString());
					break;
				}
			}

			// Device details come from the shared IGS_Common instance and are read at send time.
			article.setMacAddr(page.commonData.deviceId);
			article.setOsName(page.commonData.osName);
			article.setOsVer(page.commonData.osVersion);
			article.setDeviceModel(page.commonData.deviceModel);
			article.setLocale(page.commonData.locale);
			article.setOsCreate("wedo_app");
			arraylist.add(article);
			// The body and the command both come from Cmd.registerMgAccount. The post uses the
			// platform's netTimeout and reports to the page's requestListener.
			String json = ParserFactory.encode(page.platformUtils.Cmd.registerMgAccount, arraylist);
			String cmd = page.platformUtils.Cmd.registerMgAccount;
			page.platformUtils.Post(cmd, json, page.platformUtils.netTimeout, page.requestListener);
			// the request body holds the credentials, so only the command is logged
			page.logger.logError("POST:" + cmd);
		}
	}
}
