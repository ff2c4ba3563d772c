/*
 * Receiver for a finished request; PlatformUtils passes it the HTTP code, the command and the JSON
 * body.
 */
package com.fensaria.wedo.utils;

public interface HttpOnRequestListener{
	public void RequestCompleted(int http_code, String command, String jsonData);	
}
