/*
 * Opens the WebSite activity with two policy pages, the privacy tab first and then the terms tab.
 * Both are filled with the locale string from R.string.local.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.WebSite;

import java.util.ArrayList;

final class RegisterPolicyClickListener implements
		android.view.View.OnClickListener {

	private CreateAccountFirstPage page;

	RegisterPolicyClickListener(CreateAccountFirstPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		ArrayList arraylist = new ArrayList();
		Intent intent = new Intent();
		arraylist.add(String.format(
				"http://portal.example/policy.php?hl=%s&tab=%s", new Object[]{
						page.getActivity().getResources().getString(R.string.local), "privacy"}));
		arraylist
				.add(String.format(
						"http://portal.example/policy.php?hl=%s&tab=%s", new Object[]{
								page.getActivity().getResources().getString(R.string.local), "term"}));
		// Both URLs travel together in the URL string-list extra.
		intent.putStringArrayListExtra("URL", arraylist);
		// The title is passed as a resource id in an int extra, not as resolved text.
		intent.putExtra("title", R.string.ca_licence);
		intent.setClass(page.getContext(), WebSite.class);
		page.getActivity().startActivity(intent);
	}
}
