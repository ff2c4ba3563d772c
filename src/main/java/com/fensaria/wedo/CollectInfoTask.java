/*
 * Posts this device's profile, including its push registration token, to the push server's
 * collectInfo endpoint once push registration has succeeded. onSecondaryAction retries the send
 * only when no send has happened yet.
 */
package com.fensaria.wedo;

import com.fensaria.wedo.view.HttpRequest;
import com.fensaria.wedo.view.ViewAction;

import java.util.HashMap;
import java.util.Map;

final class CollectInfoTask extends ViewAction {
	private boolean sent = false;
	
	private WeDoApp app;
	
	CollectInfoTask(WeDoApp app) {
		this.app = app;
	}
	
	@Override
    public final void onPrimaryAction() {
		// Does nothing until RegisterHandler has stored a registration id and set pushRegistered.
		if (app.pushRegistered) {
	
			Map mapDeviceProfile = new HashMap();
			mapDeviceProfile.put("gameCode", "1");
			mapDeviceProfile.put("project", "WeDo");
			mapDeviceProfile.put("uuid", app.common.uuid);
			mapDeviceProfile.put("locale", app.getString(R.string.local));
			mapDeviceProfile.put("platform", "Android");
			mapDeviceProfile.put("token", app.regId);
			mapDeviceProfile.put("verSoft", app.platform.softVer);
			new HttpRequest(app.prefs.getString("URL_PN_SERVER") + "collectInfo",
					"POST", -1,
					app.updateHandler, mapDeviceProfile).execute();
			// Marks the profile as sent so later secondary calls skip it.
			sent = true;
		}
	}

	@Override
    public final void onSecondaryAction() {
		if (!sent)
			onPrimaryAction();
	}
}
