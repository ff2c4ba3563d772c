/*
 * Parses the reply that lists groups into one Registry whose entries map group id to a Range. Keys
 * are tested with isNull, which skips both absent keys and JSON nulls. A null top-level field is
 * therefore left unset instead of failing the parse.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Range;
import com.fensaria.wedo.model.Registry;

public final class FetchMbGroupListJson extends JsonCodec {

	public FetchMbGroupListJson() {
		inputKeys.add("result");
		inputKeys.add("idGroup");
		inputKeys.add("isManager");
		inputKeys.add("status");
		inputKeys.add("groupList");
	}

	@Override
	public final String toJson(List data) {
		return null;
	}

	@Override
	public final List fromJson(String data) {
		List<Registry> list = new ArrayList<Registry>();
		try {
			JSONObject object = new JSONObject(data);
			Registry model = new Registry();
			for (String key : inputKeys) {
				int code = inputKeys.indexOf(key);
				// The switch uses the key's position in inputKeys, so the constructor's order must
				// match the case numbers.
				if (!object.isNull(key)) {
					switch (code) {
					case 0: // result
						model.setResult(object.getInt("result"));
						break;
					case 1: // idGroup
						model.setIdGroup(object.getInt("idGroup"));
						break;
					case 2: // isManager
						model.setManager(object.getBoolean("isManager"));
						break;
					case 3: // status
						object.getInt("status");
						break;
					case 4: // groupList
						// groupList is an object keyed by group id text, each value read through
						// its string form and parsed again; for example, {"5":{"groupName":"x"}}
						// adds entry 5 with name x, type 0 and every count 0.
						String groupList = object.getString("groupList");
						JSONObject groupListObject = new JSONObject(groupList);
						for (Iterator<String> groupListIT = groupListObject.keys(); groupListIT
								.hasNext();) {
							String tempGroupId = groupListIT.next();
							String groupDetail = groupListObject
									.getString(tempGroupId);
							JSONObject groupDetailObjet = new JSONObject(
									groupDetail);
							Range range = new Range();
							// Each Range field falls back to 0 or an empty string when it is
							// absent or null, so one sparse group does not abort the whole list.
							range.setType(groupDetailObjet.isNull("type") ? 0
									: groupDetailObjet.getInt("type"));
							range.setGroupName(groupDetailObjet
									.isNull("groupName") ? "" : groupDetailObjet.getString("groupName"));
							if (!groupDetailObjet.isNull("idManager"))
								groupDetailObjet.getInt("idManager");
							range.setGroupLevel(groupDetailObjet.isNull("groupLevel") ? 0
									: groupDetailObjet.getInt("groupLevel"));
							range.setMemberNums(groupDetailObjet.isNull("memberNums") ? 0
									: groupDetailObjet.getInt("memberNums"));
							range.setMemberLimit(groupDetailObjet.isNull("memberLimit") ? 0
									: groupDetailObjet.getInt("memberLimit"));
							range.setCreateTime(groupDetailObjet.isNull("createTime") ? 0
									: groupDetailObjet.getInt("createTime"));
							range.setNameManager(groupDetailObjet.isNull("nameManager") ? "" : groupDetailObjet
									.getString("nameManager"));
							// A non-numeric group id makes parseInt throw NumberFormatException,
							// which escapes the JSONException catch.
							model.getEntries().put(Integer.parseInt(tempGroupId), range);
						}
						break;
					}
				}
			}
			list.add(model);
			return list;
		} catch (JSONException e) {
			System.out.println("FetchMbGroupListJSON Parse ERROR:" + data);
			System.out.println(e.getLocalizedMessage());
		}
		return null;
	}
}
