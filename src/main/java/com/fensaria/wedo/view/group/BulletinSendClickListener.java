/*
 * Sends the typed text as the group's new description when the button is clicked. It shows the
 * progress dialog and puts the stored group id and the text into a one-element Note list. It then
 * encodes that list for the edit command and posts it with the page's request listener.
 */
package com.fensaria.wedo.view.group;

import android.view.View;

import com.fensaria.wedo.model.Note;

import java.util.ArrayList;
import java.util.List;

final class BulletinSendClickListener implements View.OnClickListener {
	private GroupPage7 page;

	BulletinSendClickListener(GroupPage7 page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		// With empty text the click does nothing at all.
		if (this.page.contentText.getText().toString().length() > 0) {
			this.page.progressDialog.show();
			Note note = new Note();
			note.setIdGroup(this.page.prefs.getInt2("PREF_IdGroup"));
			note.setDesc(this.page.contentText.getText().toString());
			List<Note> notes = new ArrayList<Note>();
			notes.add(note);

			String json = this.page.parser.encode(
					this.page.platform.Cmd.editWeGroupDesc, notes);

			this.page.platform.Post(this.page.platform.Cmd.editWeGroupDesc, json,
					this.page.platform.netTimeout,
					this.page.requestListener);
		}
	}
}
