// Stand-in for the Facebook Android SDK 3: a Facebook user.
package com.facebook.model;

public interface GraphUser {

	String getId();

	String getName();
}
