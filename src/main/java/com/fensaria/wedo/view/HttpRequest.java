/*
 * Holds what one HTTP exchange needs and starts it on a new thread. A constructor records the url,
 * the upper-cased method, the action code and the reply handler, and can turn a parameter map into
 * a UTF-8 form body. It also builds a client whose https scheme uses a TLS socket factory on port
 * 443. execute maps the method name to an index and passes this object to HttpRequestRunnable,
 * which fills response and message and posts the message to the handler. The fields are
 * package-visible because the runnable reads and writes them directly.
 */
package com.fensaria.wedo.view;

import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;

import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.TlsSocketFactory;

public final class HttpRequest {

    String url = null;
    Handler handler = null;
    int action = -1;
    HttpResponse response = null;
    private List methods = null;
    private String methodName = null;
    LogHelper logger = null;
    HttpClient client = null;
    /**
     * The one Message this request sends back; the runnable fills its bundle and sets its what
     * field.
     */
    Message message = null;
    /**
     * Form body, built only by the constructor that takes a parameter map; a POST attaches it when
     * it is non-null.
     */
    UrlEncodedFormEntity entity = null;    
    
    /**
     * Reuses the given client's connection manager and params, and registers an https scheme on
     * port 443 backed by a TLS context with default trust managers and browser-compatible hostname
     * checks. If any step throws, the exception is dropped and null is returned.
     */
    private static HttpClient createClient(HttpClient client) {
    	DefaultHttpClient result = null;
        try {
	        SSLContext sc = SSLContext.getInstance("TLS");
	        // default trust managers validate the server certificate chain
	        sc.init(null, null, null);
	        SSLSocketFactory sf = new TlsSocketFactory(sc);
	        sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
	        ClientConnectionManager ccm = client.getConnectionManager();
	        SchemeRegistry sr = ccm.getSchemeRegistry();
	        sr.register(new Scheme("https", sf, 443));
	        result = new DefaultHttpClient(ccm, client.getParams());
       	} catch ( Exception e ) {
        }
        return result;
   	}

    public HttpRequest(String url, String method, int action, Handler handler, Map params) {
    	this.methods = new ArrayList();
    	this.methods.add("GET");
    	this.methods.add("POST");
    	 
    	message = new Message();
    	logger = new LogHelper(this);
    	this.url = url;
    	this.handler = handler;
    	this.action = action;
    	// Locale.US keeps the upper-casing independent of the device locale, so "post" becomes
    	// "POST" and matches the entry in methods.
    	this.methodName = method.toUpperCase(Locale.US);
    	BasicHttpParams basicParams = new BasicHttpParams();
    	List<NameValuePair> qparams = new ArrayList<NameValuePair>();
    	// The cast assumes String keys and values; a non-String value throws ClassCastException
    	// when the loop reads it.
    	Set<Entry<String, String>> pairs = (Set<Entry<String, String>>) params.entrySet();
        for (Entry<String, String> i : pairs) {
        	qparams.add(new BasicNameValuePair(i.getKey(), i.getValue()));
        }
        try {
			// Encodes the pairs as application/x-www-form-urlencoded, e.g. a=1 and b="x y" become
			// "a=1&b=x+y", in the map's iteration order.
			entity = new UrlEncodedFormEntity(qparams, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
    	client = createClient(new DefaultHttpClient(basicParams));
        // On API levels above 9, the calling thread's StrictMode policy is replaced by one that
        // permits every operation, network access included.
        if (android.os.Build.VERSION.SDK_INT > 9) {
        	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        	StrictMode.setThreadPolicy(policy);
        }
    }
    
    public HttpRequest(String url, String method, int action, Handler handler) {
    	this.methods = new ArrayList();
    	this.methods.add("GET");
    	this.methods.add("POST");
    	 
    	message = new Message();
    	logger = new LogHelper(this);
    	this.url = url;
    	this.handler = handler;
    	this.action = action;
    	this.methodName = method.toUpperCase(Locale.US);
    	// No parameter map here, so entity stays null and a POST sent through this constructor has
    	// no body.
    	client = createClient(new DefaultHttpClient());
    	if (android.os.Build.VERSION.SDK_INT > 9) {
        	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        	StrictMode.setThreadPolicy(policy);
        }
    }
    
    public final void execute() {
    	logger.logError("execute");
    	// Gives 0 for "GET", 1 for "POST" and -1 for any other name; for -1 the runnable sends no
    	// request, but the handler still gets the message without CODE or RESPONSE.
    	int index = this.methods.indexOf(this.methodName);
    	// Each call starts a new thread; the result reaches the caller only through the handler.
    	Thread thread = new Thread(new HttpRequestRunnable(this, index));
    	thread.start();
    }
}
