/*
 * Reads raw resources through the Activity it is given into a string, optionally Base64-decoding
 * them, and keeps the last result in content. The constructor also creates a MuziBox folder under
 * external storage if one does not exist.
 */
package com.fensaria.wedo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ResourceReader {
	private String content;
	private Activity activity;
	private final String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	private final String jsonFilename = storageDir + "/" + "MuziBox/" + "test.bson";

	public ResourceReader(Context context){
		content = "";
		// The context is cast to Activity, so passing any other Context throws ClassCastException
		// here.
		activity = (Activity) context;
		File f = new File(storageDir + "/" + "MuziBox");
		if(!f.exists()){
			f.mkdirs();
		}
	}
	
	public static String decodeBase64(String string){
		byte[] bs = Base64.decode(string.getBytes(), 0);
		return new String(bs);
	}

	public final String readRawResourceDecoded(int resourceId, boolean decode){
		String output_content = "";
		try (InputStream inputStream = activity.getResources().openRawResource(resourceId)) {
			InputStreamReader inputreader = new InputStreamReader(inputStream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line;
			// Line breaks are dropped and lines are joined directly, which keeps Base64 text split
			// across lines decodable as one block.
			while(( line = buffreader.readLine()) != null) {
				output_content += line;
			}
		} catch (Exception e){
			e.printStackTrace();
			output_content = "";
		}
		if(decode){
			// Decodes with flag 0, Base64 DEFAULT, and builds the string in the platform default
			// charset; the decoded text is also written to the debug log.
			byte[] bs = Base64.decode(output_content.getBytes(), 0);
			output_content = new String(bs);
			Log.d("PlatformUtils", output_content);
			content = output_content;
		}else{
			content = output_content;
		}
		return content;
	}
	
	public final String readRawResource(int resourceId){
		String output_content = "";
		try (InputStream inputStream = activity.getResources().openRawResource(resourceId)) {
			InputStreamReader inputreader = new InputStreamReader(inputStream);
			BufferedReader buffreader = new BufferedReader(inputreader);
			String line;
			while(( line = buffreader.readLine()) != null) {
				output_content += line;
				// Each line, the last one included, is followed by \r\t\n: lines "a" and "b"
				// become a\r\t\nb\r\t\n.
				output_content += "\r\t\n";
			}
		} catch (Exception e){
			e.printStackTrace();
			output_content = "";
		}
		content = output_content;
		return content;
	}
}
