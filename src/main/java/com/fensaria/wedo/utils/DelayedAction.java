package com.fensaria.wedo.utils;

import com.fensaria.wedo.view.ViewAction;

public final class DelayedAction {

	ViewAction dialog = null;
	long intervalMs = 1000;
	private Thread thread = null;
	
	public DelayedAction(ViewAction dialog, long intervalMs){
		this.dialog = dialog;
		this.intervalMs = intervalMs;
	}
	
	public final void start(){
		dialog.onPrimaryAction();
		thread = new Thread(new DelayedActionRunner(this));
		thread.start();
	}

	public final void restart() {
		if (thread != null)
			thread.interrupt();
		start();
	}
}
