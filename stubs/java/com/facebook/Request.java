// Stand-in for the Facebook Android SDK 3: the "me" request answers the user signed in on this machine.
package com.facebook;

import android.content.SharedPreferences;

import com.facebook.model.GraphUser;

public final class Request {

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private Request() {
	}

	// no user for a closed session or another install's token
	public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
		GraphUser user = null;
		SharedPreferences prefs = Session.user(session.getContext());
		if (session.isOpened() && prefs.getString("token", "").equals(session.getAccessToken()))
			user = new Me(prefs.getString("id", ""));
		callback.onCompleted(user, new Response());
	}

	private static final class Me implements GraphUser {
		private final String id;

		Me(String id) {
			this.id = id;
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getName() {
			return "Facebook User " + id.substring(id.length() - 4);
		}
	}
}
