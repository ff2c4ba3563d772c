/*
 * Downloads an image over a URL connection and decodes it to a Bitmap, returning the bitmap
 * currently held when anything fails. loadBitmap is synchronized, so one instance runs one
 * download at a time, and its fields carry over between calls. The bitmap starts as the default
 * drawable when a Context is given, or null otherwise. Each completed decode replaces it. The body
 * is read in 512-byte chunks into memory, up to the Content-Length, and the connection is
 * disconnected in the finally block.
 */
package com.fensaria.wedo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

public final class RemoteImageLoader {
	
	private AtomicReference inputStreamRef = null;
	private URL url = null;
	private AtomicReference connectionRef = null;
	private Bitmap bitmap = null;
	
    public RemoteImageLoader(){    	
    	new LogHelper(this);
    }
    
    public RemoteImageLoader(Context ctx){
    	// Default image, returned while no download has yet succeeded.
    	bitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.pic_default01);
    	new LogHelper(this);
    }
    
    public final synchronized Bitmap loadBitmap(String imageFile) {
        
        try {
            url = new URL(imageFile);        
        } catch (MalformedURLException ex) {
            Log.d("MalformedURLException", ex.toString());
            // A malformed URL returns the current bitmap without opening a connection.
            return bitmap;
        }
        try {
        	connectionRef = new AtomicReference((HttpURLConnection) url.openConnection());            
        	((HttpURLConnection) connectionRef.get()).setDoInput(true);
        	((HttpURLConnection) connectionRef.get()).setDoOutput(false);
        	((HttpURLConnection) connectionRef.get()).setUseCaches(false);
        	((HttpURLConnection) connectionRef.get()).connect();            
        	inputStreamRef =  new AtomicReference(((HttpURLConnection) connectionRef.get()).getInputStream());
        	
            // get bitmap in format of byte[], and then convert it in Bitmap format.
            byte[] data;
            int bufferCount;
            int byteCount = 0;
            // getContentLength returns -1 when the header is missing or cannot be parsed.
            int length = ((HttpURLConnection) connectionRef.get()).getContentLength();
            if (length < 0) {
            	// no length given (chunked): read to the end
            	length = Integer.MAX_VALUE;
            }
            // After -1 is mapped to Integer.MAX_VALUE, length is 0 only for an explicit zero
            // Content-Length; nothing is decoded then and the previous bitmap is returned.
            if (length > 0) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();

                byte[] buffer = new byte[512];

                byteCount = 0;

                if(inputStreamRef.get() != null){
                	bufferCount = ((InputStream) inputStreamRef.get()).read(buffer);
                }else{
                	bufferCount = 0;
                }                

                // Stops when read returns -1 at end of stream, or 0; a read may also return fewer
                // than 512 bytes.
                while (bufferCount > 0) {
                    // Clamps the last chunk so at most length bytes are kept: with length 1000,
                    // the first read keeps 512, the second keeps min(512, 488) = 488, byteCount
                    // reaches 1000 and the loop breaks.
                    int count = Math.min(bufferCount, length - byteCount);
                    out.write(buffer, 0, count);
                    byteCount += count;
                    if (byteCount >= length) {
                    	break;
                    }
                    if(inputStreamRef.get() != null){
                    	bufferCount = ((InputStream) inputStreamRef.get()).read(buffer);
                    }else{
                    	break;
                    }                    
                }
                
                data = out.toByteArray();
                // decodeByteArray returns null for bytes it cannot decode, and that null replaces
                // the stored bitmap.
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        } catch (IOException ex) {
            Log.d("IOException", ex.toString());
            return bitmap;
        } catch (Exception ex) {
            Log.d("Exception", ex.toString());
            return bitmap;
        } finally {
            // Disconnects on success, on failure and on early return alike.
            if(connectionRef != null && connectionRef.get() != null)
            	((HttpURLConnection) connectionRef.get()).disconnect();
        }
        return bitmap;        
    }
}
