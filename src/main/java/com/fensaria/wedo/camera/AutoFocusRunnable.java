/*
 * Runnable that asks the scanner's camera to autofocus, reporting to the scanner's
 * autoFocusCallback, but only while the scanner's scanning flag is set; otherwise it does nothing.
 */
package com.fensaria.wedo.camera;

/**
 * 自動對焦
 */
final class AutoFocusRunnable implements Runnable {
	private CameraScaner scanner;

	/**
	 * 自動對焦
	 * 
	 * @param cameraScaner
	 */
	AutoFocusRunnable(CameraScaner cameraScaner) {
		scanner = cameraScaner;
	}

	@Override
	public final void run() {
		if (scanner.scanning) {
			scanner.camera.autoFocus(scanner.autoFocusCallback);
		}
	}
}
