// Stand-in for the Facebook Android SDK 3: where a token comes from.
package com.facebook;

public enum AccessTokenSource {
	FACEBOOK_APPLICATION_SERVICE
}
