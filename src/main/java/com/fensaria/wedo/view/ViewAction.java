/*
 * Abstract pair of callbacks; a subclass supplies the primary and the secondary action.
 */
package com.fensaria.wedo.view;

public abstract class ViewAction {
	
	public abstract void onPrimaryAction();
    public abstract void onSecondaryAction();
}
