/*
 * Parses a JSON array of song rows into Job objects and keeps them in the songs field, which
 * findSong then searches by song number. Each call to fromJson clears that list first, so it holds
 * only the latest parse. The method returns that same list object. Within each row, a key's
 * position in inputKeys fixes which case handles it. The No column is read with getInt, and the
 * other numeric columns are read with getString and converted with parseInt or parseLong.
 */
package com.fensaria.wedo.json;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.fensaria.wedo.model.Job;

public final class SongListJSON extends JsonCodec {

	/**
	 * Shared by fromJson, which refills it, and findSong, which searches it. It holds the Jobs
	 * from the most recent parse.
	 */
	private List songs=null;

	public SongListJSON () {
		songs=new ArrayList<Job>();
		inputKeys.add("No");
		inputKeys.add("New");
		inputKeys.add("Hide");
		inputKeys.add("Group");
		inputKeys.add("Tempo");
		inputKeys.add("Cover");
		inputKeys.add("SongName");
		inputKeys.add("SongIndex");
		inputKeys.add("Singer");
		inputKeys.add("SingerIndex");
		inputKeys.add("Easy");
		inputKeys.add("Normal");
		inputKeys.add("Hard");
		inputKeys.add("Special");
		inputKeys.add("Extreme");
		inputKeys.add("DownTime");
		inputKeys.add("SecondGenSong");
		inputKeys.add("Specific(bit)");
		inputKeys.add("Crystal");
		inputKeys.add("Arkoin");
		inputKeys.add("StartDate");
		inputKeys.add("EndDate");
		inputKeys.add("Week");
		inputKeys.add("RandomSong");
	}

	/**
	 * Scans in array order and returns the first Job whose song number equals songID. It returns
	 * null when none match, which includes the case where nothing has been parsed yet.
	 */
	public final Job findSong(int songID){
		if(null==songs) return null;
		Iterator iter=songs.iterator();
		while(iter.hasNext()){
			Job job=(Job)iter.next();
			if(job.getSongNo()==songID) return job;
		}
		return null;
	}

	@Override
	public final String toJson(List list) {
		return null;
	}

	@Override
	public final List fromJson(String json){
		// Clearing first means that a failed parse leaves only the rows read before the error,
		// never rows from an earlier call.
		songs.clear();
		try {
			JSONArray array=new JSONArray(json);
			for(int i=0; i<array.length(); i++){
				JSONObject data=array.getJSONObject(i);
				Job job = new Job();
				for (Object key : inputKeys) {
					// isNull is true for a missing key as well as a JSON null, and empty strings
					// are skipped too, so blank cells leave the Job's field at its default.
					if(true==data.isNull((String)key) || true==data.getString((String)key).isEmpty()) continue;
					int index=inputKeys.indexOf(key);
					// several fields are only parsed; their values are not kept
					switch(index){
					case 0:
						// This song number is the value findSong compares against songID.
						job.setSongNo(data.getInt((String)key));
						break;
					case 1:
			            Integer.parseInt(data.getString((String)key));
						break;
					case 2:
			            job.setHide(Integer.parseInt(data.getString((String)key)));
						break;
					case 3:
			            Integer.parseInt(data.getString((String)key));
						break;
					case 4:
			            job.setTempo(Integer.parseInt(data.getString((String)key)));
						break;
					case 5:
						Integer.parseInt(data.getString((String)key));
						break;
					case 6:
			            job.setSongName(data.getString((String)key));
						break;
					case 7:
			            Integer.parseInt(data.getString((String)key));
			            break;
					case 8:
						data.getString((String)key);
					    break;
					case 9:
						Integer.parseInt(data.getString((String)key));
					    break;
					case 10:
			            Integer.parseInt(data.getString((String)key));
					    break;
					case 11:
						job.setNormal(Integer.parseInt(data.getString((String)key)));
					    break;
					case 12:
			            Integer.parseInt(data.getString((String)key));
					    break;
					case 13:
			            Integer.parseInt(data.getString((String)key));
			            break;
					case 14:
			            Integer.parseInt(data.getString((String)key));
			            break;
					case 15:
			            job.setDownTime(Integer.parseInt(data.getString((String)key)));
				        break;
					case 16:
			            Integer.parseInt(data.getString((String)key));
			            break;
					case 17:
			            // The Specific(bit) column is stored on the Job through setFlags.
			            job.setFlags(Integer.parseInt(data.getString((String)key)));
			            break;
					case 18:
						Integer.parseInt(data.getString((String)key));
				        break;
					case 19:
			            Integer.parseInt(data.getString((String)key));
					    break;
					case 20:
			            // StartDate and EndDate go through parseLong, so values beyond the int
			            // range are accepted.
			            job.setStartTime(Long.parseLong(data.getString((String)key)));
					    break;
					case 21:
			            job.setEndTime(Long.parseLong(data.getString((String)key)));
					    break;
					case 22:
						job.setWeek(Integer.parseInt(data.getString((String)key)));
					    break;
					case 23:
			            Integer.parseInt(data.getString((String)key));
			            break;
					default:
						break;
					}

				}
				// A Job is added even when every column was blank, so songs gets one Job per array
				// element read before any error.
				songs.add(job);
			}
		} catch (JSONException e) {
			// A JSONException stops at the failing row and returns the rows read so far.
			// Non-numeric text in a converted column throws NumberFormatException, which this
			// handler does not catch.
			e.printStackTrace();
 		}
		return songs;
	}

}
