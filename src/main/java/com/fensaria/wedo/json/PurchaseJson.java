/*
 * Sends a purchase request built from a Report and reads the purchase reply, including balance,
 * dates, limits and ticket count, into a new Report. Both methods map keys to fields by their
 * position in the inherited key lists, so the constructor order must match the case numbers.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Report;

public final class PurchaseJson extends JsonCodec {

	public PurchaseJson() {
		outputKeys.add("serialNo");
		outputKeys.add("price");
		outputKeys.add("itemName");
		outputKeys.add("oldPassword");
		outputKeys.add("newPassword");
		outputKeys.add("groupName");
		outputKeys.add("idGroup");
		inputKeys.add("result");
		inputKeys.add("money");
		inputKeys.add("vipDate");
		inputKeys.add("idGroup");
		inputKeys.add("itemName");
		inputKeys.add("groupDate");
		inputKeys.add("memberLimit");
		inputKeys.add("we_ticket");
	}

	@Override
	public final String toJson(List data) {
		JSONObject object = new JSONObject();
		// Only the first element is used, and it is read without a size check, so the list must
		// not be empty.
		Report model = (Report) data.get(0);
		for (String key : outputKeys) {
			int code = outputKeys.indexOf(key);
			// The try sits inside the loop, so a failure on one key leaves only that key out and
			// the rest are still written.
			try {
				switch (code) {
				case 0: // serialNo
					object.put(key, model.getSerialNo());
					break;
				case 1: // price
					object.put(key, model.getPrice());
					break;
				case 2: // itemName
					object.put(key, model.getItemName());
					break;
				case 3: // oldPassword
					object.put(key, model.getOldPassword());
					break;
				case 4: // newPassword
					object.put(key, model.getNewPassword());
					break;
				case 5: // groupName
					object.put(key, model.getGroupName());
					break;
				case 6: // idGroup
					object.put(key, model.getIdGroup());
					break;
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return object.toString();
	}

	@Override
	public final List fromJson(String data) {
		List<Report> list = new ArrayList<Report>();
		Report model = new Report();
		try {
			JSONObject root = new JSONObject(data);
			for (String key : inputKeys) {
				int code = inputKeys.indexOf(key);
				// has is true for a JSON null as well; its typed getter then throws, and the reply
				// yields an empty list because the model is added only after the loop.
				if (root.has(key)) {
					switch (code) {
					case 0: // result
						model.setResult(root.getInt(key));
						break;
					case 1: // money
						model.setMoney(root.getInt(key));
						break;
					case 2: // vipDate
						model.setVipDate(root.getInt(key));
						break;
					case 3: // idGroup
						model.setIdGroup(root.getInt(key));
						break;
					case 4: // itemName
						model.setItemName(root.getString(key));
						break;
					case 5: // groupDate
						model.setGroupDate(root.getInt(key));
						break;
					case 6: // memberLimit
						model.setMemberLimit(root.getInt(key));
						break;
					case 7: // we_ticket
						model.setWeTicket(root.getInt(key));
						break;
					}
				}
			}
			list.add(model);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
