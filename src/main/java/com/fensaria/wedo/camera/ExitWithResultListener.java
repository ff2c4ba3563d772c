/*
 * Dialog button handler that sets result code 400, dismisses the dialog and finishes the scanner
 * activity; setResult comes before finish so the code is delivered.
 */
package com.fensaria.wedo.camera;

import android.content.DialogInterface;

final class ExitWithResultListener implements DialogInterface.OnClickListener {
	
	private CameraScaner scanner = null;

	ExitWithResultListener(CameraScaner scanner) {
		this.scanner = scanner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		scanner.setResult(400);
		 dialog.cancel();
		 scanner.finish();
	 
	}

}
