/*
 * Routes finished HTTP responses, by the requested file name, into the activity's preferences.
 * RequestCompleted logs the call, looks up the url in a fixed list of three names, and stores only
 * non-empty payloads. The song list and the market list go in as raw strings. The url payload is
 * Base64-decoded, parsed by the activity's service into profiles, and the non-empty domain and
 * server fields of the first profile are saved.
 */
package com.fensaria.wedo.view;

import com.fensaria.wedo.model.Profile;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.ResourceReader;

import java.util.ArrayList;
import java.util.List;

final class ActivityRequestListener implements HttpOnRequestListener {
	
	ActivityRequestListener(AppActivity act) {
		activity = act;
	}
	/**
	 * The activity that supplies the logger, prefs, service and platform to every callback; set
	 * once by the constructor.
	 */
	private AppActivity activity = null;

	@Override
	public final void RequestCompleted(int code, String url, String bsonData) {
		activity.logger.logDebug("HttpOnRequest");
		activity.logger.logDebug("cmd:" + url);
		activity.logger.logDebug("bsonData:" + bsonData);
		List<String> cmd = new ArrayList<String>();
		cmd.add("wedo_song_list.bson");
		cmd.add("wedo_market_list.bson");
		cmd.add("wedo_url.bson");
		// indexOf needs the whole url string to match exactly, so a path prefix or a query string
		// gives -1 and falls to the default branch, which does nothing; for example
		// "wedo_market_list.bson" gives 1.
		switch(cmd.indexOf(url)) {
		case 0:
    		// An empty body leaves the previously stored list in place rather than clearing it.
    		if(bsonData.length() > 0) {
    			activity.prefs.putString("PREF_SongList", bsonData);
    		}
			break;
		case 1:
			if (bsonData.length() > 0) {
				activity.prefs.putString("MarketList", bsonData);
			}
			break;
		case 2:
			if (bsonData.length() > 0) {
				activity.logger.logError("bsonData.length() > 0");

				String dataString = ResourceReader.decodeBase64(bsonData);

				List<Profile> profiles = activity.service.parse(
						activity.platform.Cmd.url, dataString);
				// Only the first parsed profile is used; an empty list leaves item null, and then
				// nothing is stored.
				Profile item = null;
				if (profiles.size() > 0) {
					item = profiles.get(0);
				}
				if (item != null) {
					// Each value is written only when non-empty, so a blank field keeps whatever
					// value was saved earlier under that key.
					if (item.getMbNewsDomain().length() > 0)
						activity.prefs.putString("URL_MB_NEWS_DOMAIN", item.getMbNewsDomain());
					
					if (item.getMbWebsiteDomain().length() > 0)
						activity.prefs.putString("URL_MB_WEBSITE_DOMAIN", item.getMbWebsiteDomain());

					if (item.getRemoteDomain().length() > 0)
						activity.prefs.putString("URL_REMOTE_DOMAIN", item.getRemoteDomain());

					if (item.getRemoteServer().length() > 0)
						activity.prefs.putString("URL_REMOTE_SERVER", item.getRemoteServer());
					
					if (item.getRemoteServerDebug().length() > 0)
						activity.prefs.putString("URL_REMOTE_SERVER_DEBUG",item.getRemoteServerDebug());
				}
			}
			break;
		default:
			break;
		}
	};
}
