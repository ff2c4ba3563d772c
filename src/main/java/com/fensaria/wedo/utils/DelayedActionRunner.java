package com.fensaria.wedo.utils;

/**
 * 延遲動作執行緒
 */
final class DelayedActionRunner implements Runnable {

	/** 延遲動作 */
	private DelayedAction owner;

	/**
	 * 初始化延遲動作執行緒
	 * 
	 * @param owner
	 *            延遲動作
	 */
	DelayedActionRunner(DelayedAction owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(owner.intervalMs);
		}
		catch (InterruptedException e) {
			// restarted: the new delay runs the secondary action
			return;
		}
		// Runs on the background thread, not the caller's, and only if the full interval passed
		// uninterrupted.
		owner.action.onSecondaryAction();
	}
}
