/*
 * Handles configuration replies that arrive as Messages whose data Bundle holds a RESPONSE string,
 * storing the results in app.prefs: msg.what 0 updates the song list, 1 the market list and 2 the
 * server URL set. A response that passes WeDoApp.isChecksumValid replaces the stored value. A
 * missing or invalid response only seeds preferences that are still empty, using a bundled raw
 * resource. The URL case is the only one that starts app.timer, and it does so on both paths.
 */
package com.fensaria.wedo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fensaria.wedo.model.Profile;

import java.util.List;

final class ConfigHandler extends Handler {
	private WeDoApp app;

	ConfigHandler(WeDoApp app) {
		super();
		this.app = app;
	}

	public final void handleMessage(Message msg) {
		Bundle b = msg.getData();
		String response = b.getString("RESPONSE");
		boolean isValid = WeDoApp.isChecksumValid(response);
		switch (msg.what) {
		
		case 0: {
			if (b.containsKey("RESPONSE") && isValid) {
				// Keeps the text from index 33 onward, so a 40-character response stores its last
				// 7 characters. A valid server copy always overwrites the stored list.
				this.app.prefs.putString("PREF_SongList",
						response.substring(33, response.length()));
			} else {
				// The fallback only fills an empty preference, so a list saved from an earlier
				// valid response survives a failed or invalid one.
				if (this.app.prefs.getString2("PREF_SongList").length() == 0) {
					this.app.prefs.putString("PREF_SongList",
							this.app.resourceLoader.readRawResourceDecoded(
									R.raw.wedo_song_list, false));
				}
			}
		}
			break;

		case 1: {
			if (b.containsKey("RESPONSE") && isValid) {
				this.app.prefs.putString("MarketList",
						response.substring(33, response.length()));
			} else {
				if (this.app.prefs.getString2("MarketList").length() == 0) {
					this.app.prefs.putString("MarketList",
							this.app.resourceLoader.readRawResourceDecoded(
									R.raw.wedo_market_list, false));
				}
			}
		}
			break;
		case 2: {
			if (b.containsKey("RESPONSE") && isValid) {
				// Unlike the two list cases, the kept text is base64-decoded before it is parsed
				// into Profile objects.
				response = this.app.resourceLoader.decodeBase64(response
						.substring(33, response.length()));
				List<Profile> domains = this.app.serializer.parse(
						this.app.platform.Cmd.url, response);
				Profile item = null;
				// Only the first parsed Profile is used. An empty list leaves all eight URL
				// preferences unchanged.
				if (domains.size() > 0) {
					item = domains.get(0);
				}
				if (item != null) {
					this.app.prefs.putString("URL_MB_NEWS_DOMAIN", item.getMbNewsDomain());
					this.app.prefs.putString("URL_MB_WEBSITE_DOMAIN", item.getMbWebsiteDomain());
					this.app.prefs.putString("URL_REMOTE_DOMAIN", item.getRemoteDomain());
					this.app.prefs.putString("URL_REMOTE_SERVER", item.getRemoteServer());
					this.app.prefs.putString("URL_REMOTE_SERVER_DEBUG", item.getRemoteServerDebug());
					this.app.prefs.putString("URL_PN_SERVER", item.getPnServer());
					this.app.prefs.putString("URL_PAYMENT_SERVER", item.getPaymentServer());
					this.app.prefs.putString("URL_PAYMENT_SERVER_TEST", item.getPaymentServerTest());
				}

			} else {
				Profile item = null;
				String tmp = this.app.resourceLoader.readRawResourceDecoded(
						R.raw.wedo_url, true);
				// The bundled URL resource is read with the flag true, unlike the list resources.
				// Each URL preference below is filled only while it is still empty, so values
				// saved from an earlier valid response are kept.
				List<Profile> domains = this.app.serializer.parse(
						this.app.platform.Cmd.url, tmp);
				if (domains.size() > 0) {
					item = domains.get(0);
					
					if (this.app.prefs.getString2("URL_MB_NEWS_DOMAIN").length() == 0) {
						this.app.prefs.putString("URL_MB_NEWS_DOMAIN", item.getMbNewsDomain());
					}
					if (this.app.prefs.getString2("URL_MB_WEBSITE_DOMAIN").length() == 0) {
						this.app.prefs.putString("URL_MB_WEBSITE_DOMAIN", item.getMbWebsiteDomain());
					}
					if (this.app.prefs.getString2("URL_REMOTE_DOMAIN").length() == 0) {
						this.app.prefs.putString("URL_REMOTE_DOMAIN", item.getRemoteDomain());
					}
					
					if (this.app.prefs.getString2("URL_REMOTE_SERVER").length() == 0) {
						this.app.prefs.putString("URL_REMOTE_SERVER", item.getRemoteServer());
					}
					
					if (this.app.prefs.getString2("URL_REMOTE_SERVER_DEBUG").length() == 0) {
						this.app.prefs.putString("URL_REMOTE_SERVER_DEBUG", item.getRemoteServerDebug());
					}
					
					
					if (this.app.prefs.getString2("URL_PN_SERVER").length() == 0) {
						this.app.prefs.putString("URL_PN_SERVER", item.getPnServer());
					}
					
					if (this.app.prefs.getString2("URL_PAYMENT_SERVER").length() == 0) {
						this.app.prefs.putString("URL_PAYMENT_SERVER", item.getPaymentServer());
					}
					
					if (this.app.prefs.getString2("URL_PAYMENT_SERVER_TEST").length() == 0) {
						this.app.prefs.putString("URL_PAYMENT_SERVER_TEST", item.getPaymentServerTest());
					}
				}
			}
			// Runs after either branch, so the timer starts whether or not the server reply was
			// usable.
			this.app.timer.start();
		}
			break;
		default:
			break;
		}
		this.app.logger.logError("End Message");
	}

}
