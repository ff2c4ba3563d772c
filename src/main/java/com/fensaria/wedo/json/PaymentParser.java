/*
 * Codec for the market purchase command. toJson builds the purchase request from the first map in
 * the list, converting numeric fields from strings and filling the data field by store code: a
 * Base64 signed envelope for store 1, a plain order JSON for store 2, the raw value for stores 3
 * and 4. fromJson reads the server's reply into a Timing object whose fields carry result, money,
 * transaction code, store, previous transaction and price.
 */
package com.fensaria.wedo.json;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Timing;

public final class PaymentParser extends JsonCodec {

	/**
	 * Key positions matter: the switches below pick a treatment by each key's index in these
	 * lists, so reordering or inserting keys changes how every later key is handled.
	 */
	public PaymentParser() {
        outputKeys.add("serialNo");
        outputKeys.add("store");
        outputKeys.add("gameCode");
        outputKeys.add("identifier");
        outputKeys.add("itemName");
        outputKeys.add("price");
        outputKeys.add("data");
        outputKeys.add("unit");
        
        inputKeys.add("result");
        inputKeys.add("money");
        inputKeys.add("transCode");
        inputKeys.add("store");
        inputKeys.add("prevTrans");
        inputKeys.add("price");
	}       
  
  /**
   * Builds a JSON envelope with signedData and signature nested under data, then Base64-encodes
   * its UTF-8 text with the URL-safe alphabet.
   */
  private static String encodeSigned(Map map) {
	  List keys = new ArrayList();
	  keys.add("signedData");
	  keys.add("signature");
	  keys.add("gameCode");
	  keys.add("store");
	  keys.add("sandbox");
	  keys.add("userID");
	  keys.add("macAddrs");
	  keys.add("devNO");
	  keys.add("dev");
	  keys.add("data");
	  // Stays empty if a JSONException occurs, so the method then returns an empty string.
	  String encoded = "";
	  try {
		  JSONObject obj = new JSONObject();
		  JSONObject data = new JSONObject();
		  Iterator keyItr = keys.iterator();
		  while(keyItr.hasNext()) {
		    String inputKey = (String)keyItr.next();
		    int i = keys.indexOf(inputKey);
			  switch(i) {
			  case 0:
			  case 1:
				  data.put(inputKey, map.get(inputKey));
				  break;
			  case 2:
			  case 5:
			  case 6:
			  case 8:
				  obj.put(inputKey, map.get(inputKey));
				  break;
			  case 9:
				  obj.put(inputKey, data);
				  break;
			  case 3:
			  case 4:
			  case 7:
				  // store, sandbox and devNO must be numeric strings; anything else throws
				  // NumberFormatException, which the JSONException handler does not catch.
				  obj.put(inputKey, Integer.parseInt((String)map.get(inputKey)));
				  break;
			  }
		  }
		  try {
			  // Without NO_WRAP, Android's Base64 inserts line breaks, which the final replaceAll
			  // removes to give a single line.
			  encoded = Base64.encodeToString(obj.toString().getBytes("utf-8"), Base64.URL_SAFE);
		  } catch (UnsupportedEncodingException e) {
			  e.printStackTrace();
		  }
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return encoded.replaceAll("\n", "");
  }
  
  /**
   * Copies the seven order fields into a flat JSON object and returns its text; keys absent from
   * the map are left out, since JSONObject.put with a null value removes the key.
   */
  private static String encodeOrder(Map map) {
	  List keys = new ArrayList();
	  keys.add("ordernumber");
	  keys.add("writeoffnumber");
	  keys.add("amount_NT");
	  keys.add("amount_USD");
	  keys.add("amount_RMB");
	  keys.add("paymemo");
	  keys.add("paytime");
	  JSONObject obj = null;
	  try {
		  obj = new JSONObject();
		  Iterator keyItr = keys.iterator();
		  while(keyItr.hasNext()) {
		    String inputKey = (String)keyItr.next();
		    int i = keys.indexOf(inputKey);
			  switch(i) {
			  case 0:
			  case 1:
			  case 2:
			  case 3:
			  case 4:
			  case 5:
			  case 6:
				  obj.put(inputKey, map.get(inputKey));
				  break;
			  }
		  }
		  try {
			  Base64.encodeToString(obj.toString().getBytes("utf-8"), Base64.URL_SAFE);
		  } catch (UnsupportedEncodingException e) {
			  e.printStackTrace();
		  }
	  } catch (JSONException e) {
		  e.printStackTrace();
	  }
	  return obj.toString();
  }
  
  /**
   * The list must hold at least one map; with an empty list payment stays null and the first
   * lookup throws.
   */
  public final String toJson(List list) {
	    Map payment = null;
	    if (list.size() > 0)
	    	payment = (Map)list.get(0);
    JSONObject jsonObject = null;
    try {
      jsonObject = new JSONObject();
      Iterator outputKeyItr = outputKeys.iterator();
      while(outputKeyItr.hasNext()) {
  	    String outputKey = (String)outputKeyItr.next();
  	    // Keys are distinct, so indexOf gives each key's position, e.g. serialNo 0, store 1, data
  	    // 6.
  	    int i = outputKeys.indexOf(outputKey);
      switch(i) {
      case 0:
    	  // serialNo, store and price travel as integers; each must parse from its string or
    	  // NumberFormatException escapes.
    	  jsonObject.put(outputKey, Integer.parseInt((String)payment.get(outputKey)));
    	  break;
      case 1:
      case 5:
    	  jsonObject.put(outputKey, Integer.parseInt((String)payment.get(outputKey)));
    	  break;
      case 6:
    	  // Example: store "2" puts the order JSON text under data; a store outside 1 to 4 leaves
    	  // data out of the request.
    	  switch (Integer.parseInt((String)payment.get("store"))) {
    	  case 1:
    		  jsonObject.put(outputKey, encodeSigned(payment));
    		  break;
    	  case 2:
    		  jsonObject.put(outputKey, encodeOrder(payment));
    		  break;
    	  case 3:
    		  jsonObject.put(outputKey, payment.get(outputKey));
    		  break;
    	  case 4:
    		  jsonObject.put(outputKey, payment.get(outputKey));
    	  }
    	  break;
      // gameCode, identifier, itemName and unit are copied unchanged.
      case 2:
      case 3:
      case 4:
      case 7:
    	  jsonObject.put(outputKey, payment.get(outputKey));
    	  break;
      }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }

  /**
   * Returns a one-element list on success and an empty list when the text is not valid JSON or a
   * value has the wrong type, which callers test with size().
   */
  public final List fromJson(String jsonString) {
	    Timing paymentItem = new Timing();
	    
    List userList = new ArrayList();
    try {
      JSONObject jsonObject = new JSONObject(jsonString);
      Iterator inputKeyItr = inputKeys.iterator();
      while(inputKeyItr.hasNext()) {
    	  String inputKey = (String)inputKeyItr.next();
          int i = inputKeys.indexOf(inputKey);
          // Missing keys are skipped, leaving that Timing field at its default.
          if (jsonObject.has(inputKey)) {
    	  switch(i) {
    	  case 0:
    		  // Response fields map by position: result to startTime, money to endTime, transCode
    		  // to zone, store to elapsed, prevTrans to remaining, price to interval.
    		  paymentItem.setStartTime(jsonObject.getInt(inputKey));
    		  break;
    	  case 1:
    		  paymentItem.setEndTime(jsonObject.getInt(inputKey));
    		  break;
    	  case 2:
    		  paymentItem.setZone(jsonObject.getString(inputKey));
    		  break;
    	  case 3:
    		  paymentItem.setElapsed(jsonObject.getInt(inputKey));
    		  break;
    	  case 4:
    		  paymentItem.setRemaining(jsonObject.getInt(inputKey));
    		  break;    		  
    	  case 5:
    		  paymentItem.setInterval(jsonObject.getInt(inputKey));
    		  break;    		  
    	  }
          }
      }
      userList.add(paymentItem);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return userList;
  }
}
