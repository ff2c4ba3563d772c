/*
 * Autofocus completion callback for a CameraScaner: it ignores the focus outcome and always posts
 * the scanner's pendingTask to the scanner's handler to run one second later.
 */
package com.fensaria.wedo.camera;

import android.hardware.Camera;

/**
 * Camera自動對焦監聽
 */
final class AutoFocusCallbackListener implements Camera.AutoFocusCallback {
	private CameraScaner scanner;

	/**
	 * 初始化Camera自動對焦監聽
	 * 
	 * @param cameraScaner
	 */
	AutoFocusCallbackListener(CameraScaner cameraScaner) {
		scanner = cameraScaner;
	}

	@Override
	public final void onAutoFocus(boolean success, Camera camera) {
		scanner.handler.postDelayed(scanner.pendingTask, 1000L);
	}
}
