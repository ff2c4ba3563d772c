package com.fensaria.wedo.utils;

import com.fensaria.wedo.view.ViewAction;

public final class DelayedAction {

	ViewAction dialog = null;
	long intervalMs = 1000;
	
	public DelayedAction(ViewAction dialog, long intervalMs){
		this.dialog = dialog;
		this.intervalMs = intervalMs;
	}
	
	public final void start2(){
		dialog.onPrimaryAction();
		Thread thread = new Thread(new DelayedActionRunner(this));
		thread.start();
	}

	public final void start() {
		start2();
	}

	public final void restart() {
		start2();
	}
}
