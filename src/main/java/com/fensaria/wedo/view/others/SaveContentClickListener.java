package com.fensaria.wedo.view.others;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Returns the typed text under "content" with RESULT_CANCELED, so the caller must read the extra
 * instead of testing for RESULT_OK.
 */
final class SaveContentClickListener implements DialogInterface.OnClickListener 
{
	private CellHandler owner;

	/**
	 * Instantiates a new save content click listener.
	 * 
	 * @param handler the handler
	 */
	SaveContentClickListener(CellHandler handler) 
	{
		owner = handler;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		owner.page.resultIntent.putExtra("content", owner.page.inputText.getText().toString());
		owner.page.setResult(Activity.RESULT_CANCELED, owner.page.resultIntent);
		owner.page.finish();
		dialog.cancel();
	}
}
