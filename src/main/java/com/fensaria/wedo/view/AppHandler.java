/*
 * Receives the downloads started in AppActivity.onResume and saves each into preferences once its
 * checksum matches. The hash check runs first for every message, and the message code then picks
 * where the payload goes. Responses that are missing, too short or fail the check leave
 * preferences unchanged.
 */
package com.fensaria.wedo.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.model.Profile;
import com.fensaria.wedo.utils.Md5Hasher;
import com.fensaria.wedo.utils.ResourceReader;

import java.util.List;

final class AppHandler extends Handler
{
    private AppActivity owner;

    AppHandler(AppActivity appActivity)
    {
    	owner = appActivity;
    }

    public final void handleMessage(Message message)
    {
        boolean valid = false;
        Bundle bundle = message.getData();
        String strData = bundle.getString("RESPONSE");
        // The response is a 32-character MD5 of the payload, a separator, then the payload
        if (strData != null && strData.length() > 32)
        {
            String md5 = strData.substring(0, 32);
            // Index 32 is skipped and the payload starts at index 33, so a response of exactly 33
            // characters has an empty payload and is checked against the hash of an empty string.
            String data = strData.substring(32 + 1, strData.length());
            Md5Hasher md5Hasher = new Md5Hasher();
            String md5r = md5Hasher.md5Hex(data);
            // The comparison is case-sensitive, so the header must use the same letter case as the
            // output of Md5Hasher.md5Hex.
            if (md5.equals(md5r)) {
                valid = true;
            }
        }
        switch (message.what)
        {
        case 0:
        {
            if (bundle.containsKey("RESPONSE") && valid)
            {
                // The song and market lists are stored as the raw payload text; only the URL
                // profile below is decoded before use.
                owner.prefs.putString("PREF_SongList", strData.substring(32 + 1, strData.length()));
            }
        }
            break;
        case 1:
        {
            if (bundle.containsKey("RESPONSE") && valid)
            {
                owner.prefs.putString("MarketList", strData.substring(32 + 1, strData.length()));
            }
        }
            break;
        case 2:
        {
            if (bundle.containsKey("RESPONSE") && valid)
            {
                strData = ResourceReader.decodeBase64(strData.substring(32 + 1, strData.length()));
                // The decoded text is parsed as the url command and only the first profile is
                // used; an empty list leaves the URL keys as they were.
                List profiles = owner.service.parse(owner.platform.Cmd.url, strData);
                Profile profile = null;
                if (profiles.size() > 0)
                {
                    profile = (Profile)profiles.get(0);
                }
                if (profile != null)
                {
                    // These five keys are among those that rewritePrefs keeps, so they survive a
                    // preference reset.
                    owner.prefs.putString("URL_MB_NEWS_DOMAIN", profile.getMbNewsDomain());
                    owner.prefs.putString("URL_MB_WEBSITE_DOMAIN", profile.getMbWebsiteDomain());
                    owner.prefs.putString("URL_REMOTE_DOMAIN", profile.getRemoteDomain());
                    owner.prefs.putString("URL_REMOTE_SERVER", profile.getRemoteServer());
                    owner.prefs.putString("URL_REMOTE_SERVER_DEBUG", profile.getRemoteServerDebug());
                }
            }
        }
            break;
        }
    }
}
