/*
 * Dialog button handler that only calls finish() on its CameraScaner, without cancelling or
 * dismissing the dialog itself.
 */
package com.fensaria.wedo.camera;

import android.content.DialogInterface;

/**
 * 完成點擊監聽
 */
final class FinishClickListener implements DialogInterface.OnClickListener {
	private CameraScaner scanner;

	FinishClickListener(CameraScaner cameraScaner) {
		scanner = cameraScaner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		scanner.finish();
	}
}
