/*
 * Carries a group's song settings both ways through one Stats type. toJson writes idGroup, idSong
 * and song_level from the first Stats in the list. fromJson fills a new Stats with result,
 * songTime and song_level from the reply. song_level sits at index 2 in both key lists, so it maps
 * to the same Stats field in each direction. An empty list gives "", and a parse failure gives an
 * empty list after the input is logged.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Stats;

public final class SetMbGroupSongJSON extends JsonCodec {

	public SetMbGroupSongJSON(){
		inputKeys.add("result");
		inputKeys.add("songTime");
		inputKeys.add("song_level");

		outputKeys.add("idGroup");
		outputKeys.add("idSong");
		outputKeys.add("song_level");
	}

	@Override
	public final String toJson(List list) {
		String json = "";
		// An empty list skips building a JSON object and returns "".
		if(list.size() > 0){
			Stats stats = (Stats)list.get(0);
			JSONObject data=new JSONObject();
			try {
				for (Object key : outputKeys) {
					switch (outputKeys.indexOf(key)) {
					case 0:
						data.put((String)key, stats.getIdGroup());
						break;
					case 1:
						data.put((String)key, stats.getIdSong());
						break;
					case 2:
						data.put((String)key, stats.getSongLevel());
						break;
					default:
						break;
					}
				}

			}catch (JSONException e) {
				e.printStackTrace();
			}
			json=data.toString();
		}

		return json;
	}

	@Override
	public final List fromJson(String json) {
		List<Object> list = new ArrayList<Object>();
		try {
			JSONObject data=new JSONObject(json);

			Stats stats = new Stats();
			for (Object key : inputKeys) {
				int index=inputKeys.indexOf(key);
				boolean isValid=data.has((String)key);
				if(false==isValid) continue;

				switch(index){
				case 0:
					stats.setResult(data.getInt((String)key));
					break;
				case 1:
					stats.setSongTime(data.getInt((String)key));
					break;
				case 2:
					// All three reply fields are read with getInt, so each must be numeric for
					// parsing to succeed.
					stats.setSongLevel(data.getInt((String)key));
					break;
				default:
					break;
				}
			}

			// Added after the loop, so a reply missing some keys still returns a Stats with
			// defaults for those fields.
			list.add(stats);
		}catch (JSONException e) {
			System.out.println("SetMbGroupSongJSON Parse ERROR:"+json);
			System.out.println(e.getLocalizedMessage());
			e.printStackTrace();
		}

		return list;
	}

}
