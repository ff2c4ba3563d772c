package com.fensaria.wedo.camera;

import android.content.DialogInterface;

final class ExitListener implements DialogInterface.OnClickListener {
	
	private CameraScaner scanner = null;

	ExitListener(CameraScaner scanner) {
		this.scanner = scanner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	
		 scanner.finish();
	 
	}

}
