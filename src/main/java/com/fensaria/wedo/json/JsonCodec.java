/*
 * Base for codecs between JSON text and lists of model objects: subclass constructors fill the two
 * key lists, and each method switches on a key's position in its list.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonCodec {
	
	// keys written by toJson
	protected ArrayList<String> outputKeys = null;
	// keys read by fromJson
	protected ArrayList<String> inputKeys = null;

	public JsonCodec(){
		inputKeys = new ArrayList<String>();
		outputKeys = new ArrayList<String>();
	}
	
	public abstract String toJson(List list);
	public abstract List fromJson(String jsonString);
}
