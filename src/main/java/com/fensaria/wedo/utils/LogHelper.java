/*
 * Wraps android.util.Log with a tag taken from the simple class name of the object passed in, and
 * drops null messages. log and debug forward to logError and logDebug.
 */
package com.fensaria.wedo.utils;

import android.util.Log;

public final class LogHelper {

	private String tag = "LogManager";
	private boolean enabled = true;

	public LogHelper(Object object) {
		if (enabled) {
			String log_tag = object.getClass().getSimpleName();
			if (enabled && log_tag != null) {
				tag = log_tag;
			}
		}
	}
	
	/**
	 * Writes the fixed text "3" at error level; logSeparator calls only this.
	 */
	public final void logErrorCode(){
		if (enabled) {
			Log.e(tag, String.valueOf(3));
		}
	}

	public final void logError(String msg) {
		if (enabled && msg != null) {
			Log.e(tag, msg);
		}
	}

	public final void logDebug(String msg) {
		if (enabled && msg != null) {
			Log.d(tag, msg);
		}
	}

	public final void log(String msg) {
		logError(msg);
	}

	public final void debug(String msg) {
		logDebug(msg);
	}

	public final void logSeparator() {
		logErrorCode();
	}
}
