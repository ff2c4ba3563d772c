/*
 * Decodes a JSON array of market entries into a list of MarketItem objects, while toJson returns
 * null for any input. fromJson parses the array and, for each element, walks inputKeys, using each
 * key's position to choose which MarketItem setter receives the element's string value. The result
 * list, the parsed array and the current element are held in fields of the codec, so each call
 * reuses and overwrites them.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MarketListCodec extends JsonCodec{
	/**
	 * The same list object is cleared and refilled by every fromJson call, so a list returned
	 * earlier changes when fromJson runs again.
	 */
	private List items = null;

	private JSONArray jsonArray = null;
	private JSONObject currentItemJson = null;
	
	public MarketListCodec(){
		items = new ArrayList();
		
		// The order of these keys is the case numbering in fromJson: inserting a key shifts every
		// later case, so the list and the switch must change together.
		inputKeys.add("SerialNo");
		inputKeys.add("CategoryName");
		inputKeys.add("ItemName");
		inputKeys.add("Alipay");
		inputKeys.add("Android");
		inputKeys.add("iPhone");
		inputKeys.add("Description");
		inputKeys.add("LimitDays");
		inputKeys.add("Icon");
		inputKeys.add("new");
		inputKeys.add("Vip");
		inputKeys.add("hide");
		inputKeys.add("SMS");
		inputKeys.add("Shenzhoufu");
		inputKeys.add("CommodityID");
		
		
	}
	@Override
	public final String toJson(List list){
		return null;
	}

	
	@Override
	public final List fromJson(String jsonString){
		items.clear();
		
		try{
			// Throws JSONException when the text is not a JSON array; the catch then returns null.
			jsonArray =new JSONArray(jsonString);
				
			MarketItem item;
			for(int i=0;i<jsonArray.length();i++)
			{
				
				// Throws JSONException if element i is not an object, which ends the whole parse
				// with null even when earlier items were read.
				currentItemJson = jsonArray.getJSONObject(i);
				item = new MarketItem();
				
				Iterator ite = inputKeys.iterator();
				String key;
				int index;
				while(ite.hasNext()){
			        key=(String)ite.next();
			        index = inputKeys.indexOf(key);
			        // Keys missing from the element are skipped and leave that field null.
			        // Example: {"SerialNo":"7","Vip":"1"} yields an item with serialNo "7", vip
			        // "1" and every other field null.
			        if(currentItemJson.has(key)) {
			        
				        // Cases 1, 3, 5, 7, 8, 11, 12 and 13 only read the value and store nothing
				        // on the item.
				        switch(index){
			            case 0:
			            	item.setSerialNo(currentItemJson.getString(key));
			            	break;
			            
			            case 1:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 2:
			            	item.setItemName(currentItemJson.getString(key));
			            	break;
			            case 3:
				            currentItemJson.getString(key);
			            	break;
			            case 4:
			            	item.setAndroid(currentItemJson.getString(key));
			            	break;
			            case 5:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 6:
			            	item.setDescription(currentItemJson.getString(key));
			            	break;
			            case 7:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 8:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 9:
			            	item.setIsNew(currentItemJson.getString(key));
			            	break;
			            case 10:
			            	item.setVip(currentItemJson.getString(key));
			            	break;
			            case 11:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 12:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 13:
			            	currentItemJson.getString(key);// not be used
			            	break;
			            case 14:
			            	item.setCommodityId(currentItemJson.getString(key));
			            	break;
			            default:
			            	items=null;
			            	return items;
			        	}
					 }
				}
				// Each array element yields one item even when it has none of the keys, so on
				// success the result has as many items as the array has elements.
				items.add(item);
			}
		}
		catch(JSONException ex){
			// Items added before the error stay in the field, but the caller gets null.
			System.out.println("MarketListJSON Parse ERROR:");
			System.out.println(ex.getLocalizedMessage());
			return null; 
		}
		return items;
		
	}
}
