/*
 * Runs one HttpRequest on a background thread and reports the outcome to its handler. It sends a
 * GET or a POST by the given index, and stores the status under "CODE" and the body text under
 * "RESPONSE" in the request's message bundle. It then sets what to the request's action and sends
 * the message whatever happened, so after a failure the handler may get a bundle with neither key.
 */
package com.fensaria.wedo.view;

import android.os.Bundle;

import java.io.IOException;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

final class HttpRequestRunnable implements Runnable {

    private HttpRequest request = null;
    private final int methodIndex;

    HttpRequestRunnable(HttpRequest request, int methodIndex) {
        this.request = request;
        this.methodIndex = methodIndex;
    }

    @Override
    public final void run() {
        // Fills the request's own message bundle; the same message object is sent at the end.
        Bundle data = request.message.getData();
        try {
            switch (methodIndex) {
                case 0:           //GET
                    request.logger.logError("GET:"+ request.url);
                    HttpGet httpGet = null;
                    httpGet = new HttpGet(request.url);
                    request.response = request.client.execute(httpGet);
                    break;
                case 1:         //POST
                    HttpPost httpPost = null;
                    httpPost = new HttpPost(request.url);
                    // A null entity, from the constructor without parameters or a failed encoding,
                    // sends the POST with no body.
                    if (request.entity != null) {
                        httpPost.setEntity(request.entity);
                    }
                    request.response = request.client.execute(httpPost);
                    break;
            }
            //錯誤代碼
            data.putInt("CODE", request.response.getStatusLine().getStatusCode());
            // The status is stored before the body is read, so a failure while reading leaves CODE
            // set without RESPONSE; toString uses the response's charset, or ISO-8859-1 when none
            // is given.
            String response = EntityUtils.toString(request.response.getEntity());

            if (response != null){
                data.putString("RESPONSE", response);
            }
        } catch (ClientProtocolException e) {
            request.logger.logError("ClientProtocolException");
            e.printStackTrace();
        } catch (IOException e) {
            request.logger.logError("IOException");
            e.printStackTrace();
        } catch (Exception e) {
            request.logger.logError("Exception");
            e.printStackTrace();
        }
        // Reached after every catch, so the handler is notified on success and on failure alike.
        request.message.setData(data);
        request.message.what = request.action;
        request.handler.sendMessage(request.message);
    }
}
