/*
 * Lazily created, process-wide single instance that holds a Context. init stores the context, and
 * reset clears it, logging an error first when none was set.
 */
package com.fensaria.wedo.view;

import android.content.Context;

import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.UserPrefs;

public final class SdkManager {
	
	private static SdkManager instance = null;	
	private Context context = null;
	private LogHelper logger = null;

    public static SdkManager getInstance() {
    	if(SdkManager.instance == null){
    		SdkManager.instance = new SdkManager();
    	}
        return SdkManager.instance;
    }
    
    private SdkManager() {
    	logger = new LogHelper(this);
    }

    public final void init(Context ctx){
    	// Replaces any context set earlier.
    	context = ctx;
    	UserPrefs prefs = new UserPrefs(context);    	
    }
    
    public final void reset(){
    	// The error is logged when reset runs before init, or twice in a row.
    	if(context == null)
    		logger.logError("要先setContext才可以使用哦!!");
    	
        context = null;
    }
}
