package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

public abstract class JsonCodec {
	
	// keys written by toJson
	protected ArrayList outputKeys = null;
	// keys read by fromJson
	protected ArrayList inputKeys = null;

	public JsonCodec(){
		inputKeys = new ArrayList();
		outputKeys = new ArrayList();
	}
	
	public abstract String toJson(List list);
	public abstract List fromJson(String jsonString);
}
