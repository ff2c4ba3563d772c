/*
 * Runs a ViewAction's primary action at once on the caller's thread, then starts a new thread that
 * waits intervalMs and runs the secondary action there. restart interrupts the waiting thread,
 * whose runner then returns without the secondary action, so repeated restarts within the interval
 * produce one secondary call after the last restart.
 */
package com.fensaria.wedo.utils;

import com.fensaria.wedo.view.ViewAction;

public final class DelayedAction {

	ViewAction action = null;
	long intervalMs = 1000;
	private Thread thread = null;
	
	public DelayedAction(ViewAction action, long intervalMs){
		this.action = action;
		this.intervalMs = intervalMs;
	}
	
	public final void start(){
		action.onPrimaryAction();
		thread = new Thread(new DelayedActionRunner(this));
		thread.start();
	}

	public final void restart() {
		if (thread != null)
			thread.interrupt();
		start();
	}
}
