/*
 * Base activity that refreshes locale-dependent data whenever it resumes. onResume asks the common
 * module for the current language. When that differs from the language stored in preferences, it
 * applies the locale, stores the new language and starts three GET downloads, whose results
 * AppHandler saves by message code. onCreate restarts the app through WeDo if the activity is
 * being recreated from saved state. Most of the other overrides only forward to the superclass.
 */
package com.fensaria.wedo.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.fensaria.commonmodel.IGS_Common;
import com.fensaria.wedo.R;
import com.fensaria.wedo.WeDo;
import com.fensaria.wedo.WeDoApp;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;

public class AppActivity extends SherlockActivity{

    private IGS_Common common = null;    
    PlatformUtils platform = null;    
	UserPrefs prefs = null;
	ParserFactory service = null;
	LogHelper logger = null;
	
	/**
	 * Bound at construction to the constructing thread, and passed to every HttpRequest started in
	 * onResume.
	 */
	private Handler handler;
	
    public AppActivity() {
    	logger = new LogHelper(this);
    	common = IGS_Common.getInstance();
    	platform = PlatformUtils.getInstance();
    	prefs = new UserPrefs(this);
    	service = ParserFactory.getInstance();
		handler = new AppHandler(this);
		// The listener object is created here and not kept in a field.
		new ActivityRequestListener(this);
	}

	@Override
    public void closeOptionsMenu() {
        // ActionBarSherlock gets the first chance to close the menu; the platform method runs only
        // if it reports that it did not handle the call.
        if (!getSherlock().dispatchCloseOptionsMenu())
        {
            super.closeOptionsMenu();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    public MenuInflater getSupportMenuInflater() {
        return super.getSupportMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        super.invalidateOptionsMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        logger.logDebug("AppActivity onActivityResult");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A non-null bundle means the system is recreating this activity. Instead of restoring it,
        // WeDo is started and the process exits, so nothing after this block runs in that case.
        if (savedInstanceState != null)
        {
            startActivity(new Intent(this, WeDo.class));
            System.exit(0);
        }

        // Window features must be requested before content is set, so this precedes the superclass
        // onCreate and any setContentView in subclasses such as WebSite.
        requestWindowFeature((long) Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        logger.logDebug("AppActivity onCreate");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        logger.logDebug("AppActivity onCreateOptionsMenu");
        // The indeterminate progress requested in onCreate is hidden as soon as the menu is built,
        // and returning true lets the menu be shown.
        setSupportProgressBarIndeterminateVisibility(false);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onPanelClosed(int featureId, android.view.Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        logger.logDebug("AppActivity onPause");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        logger.logDebug("AppActivity onResume");

        common.updateLanguage();
        logger.logDebug(common.language);
        // getString2 returns an empty string when nothing is stored, so when no language has been
        // saved this branch is taken unless the current language is itself empty.
        if (!prefs.getString2("PREF_LocalLang").equals(common.language))
        {
            String Localizable_Info = getResources().getString(R.string.Localizable_Info);
            platform.SetLocale(common.language);
            // The new language is stored before the downloads finish, so a download that fails is
            // not retried on later resumes until the language changes again.
            prefs.putString("PREF_LocalLang", common.language);

            String strUrl = "";
            // Each URL is SERVER_URL, then the Localizable_Info string, then the file name, joined
            // with no separator added.
            strUrl = WeDoApp.SERVER_URL + Localizable_Info + "wedo_song_list.bson";
            // AppHandler treats message codes 0, 1 and 2 as the song list, the market list and the
            // URL profile, which matches the ids passed to these three requests.
            new HttpRequest(strUrl, "get", 0, handler).execute();

            strUrl = WeDoApp.SERVER_URL + Localizable_Info + "wedo_market_list.bson";
            new HttpRequest(strUrl, "get", 1, handler).execute();
            
            strUrl = WeDoApp.SERVER_URL + Localizable_Info + "wedo_url.bson";
            new HttpRequest(strUrl, "get", 2, handler).execute();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    @Override
    public void openOptionsMenu() {
        if (!getSherlock().dispatchOpenOptionsMenu()) {
            super.openOptionsMenu();
        }
    }

    @Override
    public void supportInvalidateOptionsMenu() {
        super.supportInvalidateOptionsMenu();
    }

}
