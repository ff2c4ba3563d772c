/*
 * Parses the version-check reply into a Selection holding the result code, the current version
 * string and a URL; it builds no requests, so toJson returns null.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Selection;

public final class VersionParser extends JsonCodec {
	
	public VersionParser() {
        inputKeys.add("result");
        inputKeys.add("curVer");
        inputKeys.add("url");        
	}
	
  public final String toJson(List map) {
    return null;
  }

  public final List fromJson(String jsonString) {
	    Selection v = new Selection();
    List list = new ArrayList();
    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      Iterator inputKeyItr = inputKeys.iterator();
      while(inputKeyItr.hasNext()) {
    	  String inputKey = (String)inputKeyItr.next();
          int i = inputKeys.indexOf(inputKey);
          // Absent keys are skipped, so a reply with only result still gives a Selection with
          // curVer and url unset.
          if (jsonObject.has(inputKey)) {
        	  switch(i) {
        	  case 0:
        		  v.setResult(jsonObject.getInt(inputKey));
        		  break;
        	  case 1:
        		  v.setCurVer(jsonObject.getString(inputKey));
        		  break;
        	  case 2:
        		  v.setUrl(jsonObject.getString(inputKey));
        		  break;
        	  }
          }
      }

      // On malformed JSON or a mistyped value the list comes back empty instead of holding a
      // partial Selection.
      list.add(v);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return list;
  }
}
