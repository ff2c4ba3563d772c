/*
 * Feeds the Job list held by a PlayerDataListView into a ListView, one row per Job showing its
 * song name and tempo. getView reuses recycled rows through a PlayerDataCellHolder tag, resets all
 * text to black, then sets at most one label and may gray the row. The owner's items and prefs are
 * read on every call, so a replaced list appears after notifyDataSetChanged.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Job;

public final class PlayerDataAdapter extends BaseAdapter {
	private PlayerDataListView owner = null;
	private LayoutInflater inflater = null;
	
	PlayerDataAdapter(PlayerDataListView owner, Context context){
		this.owner = owner;
		inflater = LayoutInflater.from(context);
	}
	
	public final int getCount(){
		// Reads the owner's list on each call instead of keeping its own copy of the size.
		return owner.items.size();
	}

	public final Object getItem(int position){
		// Returns the index itself; getView looks the Job up in owner.items instead.
		return position;
	}
	
	public final long getItemId(int position){
		return position;
	}
	
	public final View getView(int position, View view, ViewGroup parent){
		PlayerDataCellHolder pdc;

		// A null view means there is nothing to recycle: inflate a new cell and store its holder
		// as the tag, so later reuse skips findViewById.
		if(view == null){
			pdc = new PlayerDataCellHolder();
			view = inflater.inflate(R.layout.playerdata_cell1, null);
			pdc.songText = (TextView)view.findViewById(R.id.playerdata_cell1_text_song);
			pdc.bmpText = (TextView)view.findViewById(R.id.playerdata_cell1_text_bmp);
			pdc.hideBonusText = (TextView)view.findViewById(R.id.playerdata_cell1_text_hidesongbonus);
			view.setTag(pdc);
		}else{
			pdc = (PlayerDataCellHolder)view.getTag();
		}
		
		Job item = (Job) owner.items.get(position);
		
		pdc.songText.setText(item.getSongName());
		pdc.bmpText.setText(String.valueOf(item.getTempo()));
		pdc.hideBonusText.setVisibility(View.GONE);
		
		
		// Colors are reset to black first because a recycled cell may still carry the gray set for
		// an earlier row.
		pdc.songText.setTextColor(owner.getContext().getResources().getColor(R.color.Black));
		pdc.bmpText.setTextColor(owner.getContext().getResources().getColor(R.color.Black));
		pdc.hideBonusText.setTextColor(owner.getContext().getResources().getColor(R.color.Black));
		
		// Checks run in order and only the first match sets a label: a Job with startTime 0, week
		// 3 and isActive false gets the week label and gray text.
		if(item.getStartTime() != 0){ //隱藏歌曲
			
			pdc.hideBonusText.setText(R.string.playerdata_hide_song_month);
			pdc.hideBonusText.setVisibility(View.VISIBLE);
			
			if(!item.isActive()){
				pdc.songText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.bmpText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.hideBonusText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
			}
		}else if(item.getWeek() != 0){ //隱藏歌曲
			
			pdc.hideBonusText.setText(R.string.playerdata_hide_song_week);
			pdc.hideBonusText.setVisibility(View.VISIBLE);
			
			if(!item.isActive()){
				pdc.songText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.bmpText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.hideBonusText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
			}
		}else if(item.getFlags() == 4){ //VIP歌曲
			
			pdc.hideBonusText.setText(R.string.playerdata_hide_song_VIP);
			pdc.hideBonusText.setVisibility(View.VISIBLE);
			
			// In this branch graying depends on the saved PREF_UserVipDate being 0, not on
			// isActive.
			if(owner.prefs.getInt2("PREF_UserVipDate") == 0){ //是否為VIP用戶
				pdc.songText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.bmpText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.hideBonusText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
			}
		}else { //過期歌曲
			// No label here; the hide text stays GONE and only inactive Jobs are grayed.
			if(!item.isActive()){
				pdc.songText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.bmpText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
				pdc.hideBonusText.setTextColor(owner.getContext().getResources().getColor(R.color.styleH));
			}
			
		}

		return view;
	}
}
