// Stand-in for the Facebook Android SDK 3: state of a session.
package com.facebook;

public enum SessionState {
	OPENED, CLOSED
}
