// Stand-in for the Tencent QQ Connect SDK: an HTTP status error.
package com.tencent.open;

public class HttpStatusException extends Exception {

	public HttpStatusException(String message) {
		super(message);
	}
}
