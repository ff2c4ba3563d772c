/*
 * Checks the edited text for the field chosen by owner.type and writes it into owner.account. When
 * the text is valid, it posts that account to the server as a modifyMgUserInfo request whose reply
 * goes to owner.requestListener; invalid input only shows a toast.
 */
package com.fensaria.wedo.view.others;

import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Account;

import java.util.ArrayList;
import java.util.List;

final class CellSubmitClickListener implements View.OnClickListener
{

	private OthersCell0 owner;

	/**
	 * Instantiates a new cell submit click listener.
	 * 
	 * @param cell0 the cell0
	 */
	CellSubmitClickListener(OthersCell0 cell0) 
	{
		owner = cell0;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) 
	{
		owner.logger.log("XOnClickListener");

		boolean is_modify = true;
		List<Account> filist = new ArrayList<Account>();

		switch (owner.type) 
		{
			// 修改email
			case 0: 
				if (Patterns.EMAIL_ADDRESS.matcher(owner.inputText.getText()).matches()) {
					owner.account.setEmail(owner.inputText.getText().toString());
				}
				else {
					Toast.makeText(owner, R.string.ca_error5, Toast.LENGTH_SHORT).show();
					is_modify = false;
				}
				
				break;

			// 修改nickname
			case 1: 
				// String length counts UTF-16 chars, so a name of 1 to 16 chars passes; an empty
				// or 17-char name shows ca_error4 and sends nothing.
				if (owner.inputText.getText().toString().length() <= 0
						|| owner.inputText.getText().toString().length() > 16) {
					Toast.makeText(owner, R.string.ca_error4, Toast.LENGTH_SHORT).show();
					is_modify = false;
				} 
				else {
					owner.account.setName(owner.inputText.getText().toString());
				}
				break;

			// Any type other than 0 or 1 sends no request.
			default:
				is_modify = false;
				break;
		}

		if (is_modify) {
			owner.progressDialog.show();

			// The encoder takes a list, so the single account is wrapped in a one-element list.
			filist.add(owner.account);

			String jsonData = owner.parser.encode(owner.platformUtils.Cmd.modifyMgUserInfo, filist);
			owner.logger.log(jsonData);
			
			owner.platformUtils.Post(owner.platformUtils.Cmd.modifyMgUserInfo, jsonData, owner.platformUtils.netTimeout, owner.requestListener);
		}
	}
}
