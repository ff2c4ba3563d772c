package com.fensaria.wedo.camera;

import android.content.DialogInterface;

/**
 * 取消退出點擊監聽
 */
final class CancelExitClickListener implements DialogInterface.OnClickListener {
	private CameraScaner scanner;

	CancelExitClickListener(CameraScaner cameraScaner) {
		scanner = cameraScaner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		scanner.finish();
	}
}
