/*
 * Wraps one app-private SharedPreferences file, "userpref.wedo.pref", with typed put and get
 * calls. Each call reopens the file, and each write is committed at once. The getters return 0,
 * false or an empty string for a missing key, and the short-named get and put overloads only
 * forward to the typed methods. rewritePrefs, also reached through clear, wipes the file but first
 * reads a fixed set of keys and writes them back afterwards, so everything else stored there is
 * dropped.
 */
package com.fensaria.wedo.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class UserPrefs
{
    /**
     * Used on every call to open the preference file, and held for the life of this object.
     */
    private Context context;

    public UserPrefs(Context context)
    {
        this.context = context;
    }

    public final void putInt(String key, int value)
    {
        // Mode 0 is Context.MODE_PRIVATE, the same mode the getters pass by name, so every method
        // opens the same private file.
        SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", 0);
        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, value);
        // commit writes to disk before returning; its boolean result is discarded here.
        editor.commit();
    }

    public final void putString(String key, String value)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", 0);
        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public final void putBoolean(String key, boolean value)
    {
        SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", 0);
        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public final int getInt2(String key) {
    	SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", Context.MODE_PRIVATE);
    	// A key that was never written yields 0, so callers cannot tell a stored zero from a
    	// missing value.
    	return sharedpreferences.getInt(key, 0);
    }
    
    public final boolean getBoolean2(String key)
    {
    	SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", Context.MODE_PRIVATE);
        return sharedpreferences.getBoolean(key, false);
    }

    public final String getString2(String key) {
    	SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", Context.MODE_PRIVATE);
    	// Missing keys come back as the empty string rather than null, so callers can call equals
    	// on the result directly, as AppActivity.onResume does for PREF_LocalLang.
    	return sharedpreferences.getString(key, "");
    }
    
    public final int getInt(String key) {
    	return getInt2(key);
    }

    public final String getString(String key) {
    	return getString2(key);
    }

    public final void put(String key, String value) {
    	putString(key, value);
    }

    public final void put(String key, boolean value) {
    	putBoolean(key, value);
    }

    public final void put(String key, int value) {
    	putInt(key, value);
    }

    public final void clear() {
    	rewritePrefs();
    }

    /**
     * Every kept value must be read before the clear below, because the clear deletes all keys. A
     * key that was absent is read as its default, so it is written back as an empty string or
     * false and is present afterwards.
     */
    public final void rewritePrefs() {
    	SharedPreferences sharedpreferences = context.getSharedPreferences("userpref.wedo.pref", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
        boolean showNews = getBoolean2("PREF_NEWS_Show");
        String md5News = getString2("PREF_NEWS_MD5");
        
        String transactionIAB = getString2("PREF_Transaction_IAB");
        String transactionSMS = getString2("PREF_Transaction_SMS");
        String transactionALI = getString2("PREF_Transaction_Shenzhoufu");

        String localLang = getString2("PREF_LocalLang");
        String appVersion = getString2("PREF_AppVersion");

        String urlMBNewsDomain = getString2("URL_MB_NEWS_DOMAIN");
        String urlMBWebsiteDomain = getString2("URL_MB_WEBSITE_DOMAIN");
        String urlRemoteDomain = getString2("URL_REMOTE_DOMAIN");
        String urlRemoteServer = getString2("URL_REMOTE_SERVER");
        String urlRemoteServerDebug = getString2("URL_REMOTE_SERVER_DEBUG");
        String urlPNServer = getString2("URL_PN_SERVER");
        String urlPaymentServer = getString2("URL_PAYMENT_SERVER");
        String urlPaymentServerTest = getString2("URL_PAYMENT_SERVER_TEST");
        
        String keyAfter = getString2("S_Key_After");
        
        String songList = getString2("PREF_SongList");
        String marketList = getString2("MarketList");
       
        // The clear is committed on its own, and each put after it commits separately, so the
        // restore is a series of individual disk writes rather than one.
        editor.clear().commit();
        
        putBoolean("PREF_NEWS_Show", showNews);
        putString("PREF_NEWS_MD5", md5News);
        
        putString("PREF_Transaction_IAB", transactionIAB);
        putString("PREF_Transaction_SMS", transactionSMS);
        putString("PREF_Transaction_Shenzhoufu", transactionALI);
        
        putString("PREF_LocalLang", localLang);
        putString("PREF_AppVersion", appVersion);

        putString("URL_MB_NEWS_DOMAIN", urlMBNewsDomain);
        putString("URL_MB_WEBSITE_DOMAIN", urlMBWebsiteDomain);
        putString("URL_REMOTE_DOMAIN", urlRemoteDomain);
        putString("URL_REMOTE_DOMAIN", urlRemoteDomain);
        putString("URL_REMOTE_SERVER", urlRemoteServer);
        putString("URL_REMOTE_SERVER_DEBUG", urlRemoteServerDebug);
        putString("URL_PN_SERVER", urlPNServer);
        putString("URL_PAYMENT_SERVER", urlPaymentServer);
        putString("URL_PAYMENT_SERVER_TEST", urlPaymentServerTest);
        
        putString("S_Key_After", keyAfter);
        
        putString("PREF_SongList", songList);
        putString("MarketList", marketList);
    }
}
