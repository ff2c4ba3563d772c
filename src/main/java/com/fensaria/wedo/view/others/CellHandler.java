package com.fensaria.wedo.view.others;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fensaria.wedo.R;

final class CellHandler extends Handler
{
	/**
	 * Instantiates a new cell handler.
	 * 
	 * @param page the page
	 */
	CellHandler(OthersCell0 page)
	{
		this.page = page;
	}

	/* (non-Javadoc)
	 * @see android.os.Handler#handleMessage(android.os.Message)
	 */
	@Override
	public final void handleMessage(Message msg)
	{
		page.logger.log("CellHandler:");
		
		page.progressDialog.cancel();
		
		// 修改成功才存回
		if (msg.what == 1 && page.account.getResult() == 0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(page);
			builder.setTitle(page.getIntent().getIntExtra("title", 0));
			builder.setMessage(R.string.others_update_succeed);
			builder.setPositiveButton(R.string.com_sure, new SaveContentClickListener(this));
			builder.setCancelable(false);
			
			try {
				builder.show();
			} catch (Exception e) {
			}
		}
		else
		{
			Toast.makeText(page, R.string.com_errorcode, Toast.LENGTH_SHORT).show();
		}
		
		super.handleMessage(msg);
	}
	
	/** The page. */
	OthersCell0 page;
}
