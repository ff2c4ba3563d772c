/*
 * Dialog button handler that cancels the dialog first and then calls finish() on the CameraScaner
 * it was given.
 */
package com.fensaria.wedo.camera;

import android.content.DialogInterface;

/**
 * 取消完成點擊監聽
 */
final class CancelFinishClickListener implements DialogInterface.OnClickListener {
	private CameraScaner scanner;

	CancelFinishClickListener(CameraScaner cameraScaner) {
		scanner = cameraScaner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		scanner.finish();
	}
}
