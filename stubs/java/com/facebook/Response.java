// Stand-in for the Facebook Android SDK 3: the response of a request.
package com.facebook;

public final class Response {

	Response() {
	}
}
