/*
 * Builds the group detail screen: a ListView whose header shows the group's description, level,
 * match counts, win rates, end time, member count and group song, and whose rows are the group's
 * active members. createView inflates the views, wires the manager-only click targets and loads
 * the cached song list, then refreshView fills every field from groupData. onDataChanged swaps in
 * a new Config and refreshes again. The package-private fields (groupData, isExpired,
 * stringHelper, parser, platformUtils, memberRows and the image maps) are shared with the click
 * listeners, GroupMemberAdapter and ImageDownloadTask. refreshView relies on the views and
 * songList that createView sets.
 */
package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.json.SongListJSON;
import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Job;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GroupDetailView extends BaseView {
	
	private View rootView = null;
	
	LogHelper logger = null;

	Config groupData = null;
	ResourceReader stringHelper = null;
	/**
	 * True when the group's status is 1. It is set in createView and read by the click listeners,
	 * which then show the expired alert instead of acting, and by refreshView, which paints the
	 * end time red.
	 */
	boolean isExpired = false;
	private SongListJSON songList = null;
	private TextView emptyText = null;
	private ListView listView;
	TextView postContentText;
	private TextView levelText;
	private TextView voteTotalText;
	private TextView voteRateText;
	private TextView xTotalText;
	private TextView xRateText;
	private TextView soloTotalText;
	private TextView endTimeText;
	private TextView groupNumText;
	private TextView groupSongText;
	private TextView songLvText;
	private RelativeLayout rowLayout;
	private LinearLayout setSongLayout;
	private LinearLayout endTimeLayout;
	private LinearLayout numberLayout;
	private ImageView groupLeftIcon;
	private ImageView endTimeLeftIcon;
	private ImageView numberLeftIcon;
	private ImageView setSongLeftIcon;
	ParserFactory parser = null;
	PlatformUtils platformUtils = null;
	/**
	 * Rows for GroupMemberAdapter: each is a Map whose "Info" key holds a GroupMemberInfo, and the
	 * list is replaced on every refreshView.
	 */
	List memberRows;
	private View.OnClickListener setSongClickListener = new BandSongClickListener(this);
	private View.OnClickListener endTimeClickListener = new RenewClickListener(this);
	private View.OnClickListener numberClickListener = new MemberLimitClickListener(this);
	/**
	 * Avatar caches keyed by member photoKey and shared with GroupMemberAdapter and
	 * ImageDownloadTask. They hold the URL last requested, the downloaded bitmaps, every requested
	 * key in order, and the millisecond time of the last request. They are created once in the
	 * constructor and kept across refreshes, so bitmaps already fetched are reused by new
	 * adapters.
	 */
	Map imageUrlMap;
	Map imageBitmapMap;
	List requestedIds;
	Map requestTimeMap;
	
	int groupId = 0;

	public GroupDetailView(Context context, int groupId, Config data){
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		platformUtils = PlatformUtils.getInstance();
		imageUrlMap = new HashMap();
		imageBitmapMap = new HashMap();
		requestedIds = new ArrayList();
		requestTimeMap = new HashMap();
		groupData = data;
		this.groupId = groupId;
		init(context);
	}

	@Override
	public View createView() {
		
		// base_linearlayout only supplies the container; the list and the empty-state text are
		// added to it in code below.
		rootView = getInflater().inflate(R.layout.base_linearlayout, null);
		LinearLayout linearLayout01 = (LinearLayout) rootView.findViewById(R.id.baseLinearLayout);
		isExpired = ( groupData.getStatus() == 1) ;
		stringHelper = new ResourceReader(getContext());
		
		ViewGroup.LayoutParams listParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		listView = new ListView(getContext());
		listView.setLayoutParams(listParams);
        
        //設定資訊面板
		View row = getInflater().inflate(R.layout.group_row1_0, null);
		// The header is added as non-selectable with no data, so it scrolls with the member rows
		// but is not selectable as an item.
		listView.addHeaderView(row, null, false);
		levelText            = (TextView) row.findViewById(R.id.group_row1_0_text_level);
		postContentText      = (TextView) row.findViewById(R.id.group_row1_0_text_postcontent);
		voteTotalText        = (TextView) row.findViewById(R.id.group_row1_0_text_vstotal); 
		voteRateText         = (TextView) row.findViewById(R.id.group_row1_0_text_vsrate);
		xTotalText           = (TextView) row.findViewById(R.id.group_row1_0_text_xtotal);
		xRateText            = (TextView) row.findViewById(R.id.group_row1_0_text_xrate); 
		soloTotalText        = (TextView) row.findViewById(R.id.group_row1_0_text_solototal);
		endTimeText          = (TextView) row.findViewById(R.id.group_row1_0_text_endtime);
		groupNumText        = (TextView) row.findViewById(R.id.group_row1_0_text_groupnum);
		groupSongText        = (TextView) row.findViewById(R.id.group_row1_0_text_groupsong);
		songLvText           = (TextView) row.findViewById(R.id.group_row1_0_text_songlv);
		rowLayout = (RelativeLayout) row.findViewById(R.id.group_row1_0_layout1_2);
		setSongLayout = (LinearLayout) row.findViewById(R.id.group_row1_0_setsong_layout);
		endTimeLayout = (LinearLayout) row.findViewById(R.id.group_row1_0_endtime_layout);
		numberLayout = (LinearLayout) row.findViewById(R.id.group_row1_0_number_layout);
		groupLeftIcon = (ImageView) row.findViewById(R.id.group_imageView_left);
		endTimeLeftIcon = (ImageView) row.findViewById(R.id.group_ImageView_endtime_left);
		numberLeftIcon = (ImageView) row.findViewById(R.id.group_ImageView_number_left);
		setSongLeftIcon = (ImageView) row.findViewById(R.id.group_ImageView_setsong_left);
		
		// Only a manager gets the end-time, member-limit and description click targets along with
		// their arrow icons. For other users those layouts keep no listener and the arrows are
		// hidden.
		boolean bol_enabled = groupData.isManager();
		if (bol_enabled){
			endTimeLayout.setOnClickListener(endTimeClickListener);
			endTimeLeftIcon.setVisibility(View.VISIBLE);
			 
			numberLayout.setOnClickListener(numberClickListener);
			numberLeftIcon.setVisibility(View.VISIBLE);
			
			rowLayout.setOnClickListener(new  GroupDescriptionClickListener(this));
			groupLeftIcon.setVisibility(View.VISIBLE);
		} else{
			groupLeftIcon.setVisibility(View.GONE);
			endTimeLeftIcon.setVisibility(View.GONE);
			numberLeftIcon.setVisibility(View.GONE);
		}
				
		
		View layout1View = row.findViewById(R.id.group_row1_0_layout2);
		View layout2View = row.findViewById(R.id.group_row1_0_layout3_1_2);
		linearLayout01.addView(listView);
        
        // Full-size, centered text placed after the list in the same container. refreshView shows
        // it, with type-specific wording, when the group type hides the member list.
        ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		emptyText = new TextView(getContext());
		emptyText.setLayoutParams(emptyParams);
		emptyText.setGravity(Gravity.CENTER);
		emptyText.setTextColor(getContext().getResources().getColor(R.color.styleA));
		emptyText.setText(getContext().getResources().getString(R.string.group_nomember_text00));
		linearLayout01.addView(emptyText);
		UserPrefs userPrefs = new UserPrefs(this.getContext());
		// The song list is cached in preferences as base64-encoded JSON. It is parsed before
		// refreshView because both refreshView and updateGroupSong look songs up in it.
		String result = userPrefs.getString2("PREF_SongList");
		String b_decode = stringHelper.decodeBase64(result);
		songList = new SongListJSON();
		songList.fromJson(b_decode);
		refreshView();
		
		return rootView;
	}
	
	
	private void refreshView(){
		Date date = new Date();
		// A group song whose own down time has passed is reset to 0, meaning no song; a down time
		// of 0 means it never expires. Times are compared in seconds, so with now at 600 and a
		// down time of 500 the song is cleared.
		Job job = songList.findSong(groupData.getGroupSong());
		if(job != null && date.getTime() / 1000 > job.getDownTime() && job.getDownTime() != 0){//時間比歌曲結束日期晚
			//因為過期所以設定為預設歌曲
			groupData.setGroupSong(0);
		}
		
		// The group song also has a deadline of its own in groupData, and past it the song is
		// cleared the same way. Both resets change groupData itself, so later reads in this method
		// see 0.
		if(date.getTime() / 1000 > groupData.getGroupSongTime()){//時間比結束日期晚
			groupData.setGroupSong(0);//清空歌型
		}
		setSongLeftIcon.setVisibility(View.VISIBLE);
		setSongLayout.setOnClickListener(setSongClickListener);
		int groupType = groupData.getType();
		// Type 0 groups show members, and the song row stays clickable except for a non-manager
		// when no song is set. Any other type disables the song row and shows the empty-state text
		// instead of members, using text01 for type 1 and text00 otherwise.
		if(groupType == 0){
			emptyText.setVisibility(View.GONE);
			groupSongText.setTextColor(getContext().getResources().getColor(R.color.styleD));
			songLvText.setTextColor(getContext().getResources().getColor(R.color.styleD));
			//設定是否為空歌曲
			if((groupData.getGroupSong() == 0)&&(!groupData.isManager())){
				groupSongText.setTextColor(getContext().getResources().getColor(R.color.Black));
				songLvText.setTextColor(getContext().getResources().getColor(R.color.Black));
				setSongLeftIcon.setVisibility(View.GONE);
				setSongLayout.setOnClickListener(null);
			
			}
		}else{
			setSongLayout.setOnClickListener(null);
			setSongLeftIcon.setVisibility(View.GONE);
			groupSongText.setTextColor(getContext().getResources().getColor(R.color.Black));
			songLvText.setTextColor(getContext().getResources().getColor(R.color.Black));
			emptyText.setVisibility(View.VISIBLE);
			if(groupType == 1)
				emptyText.setText(getContext().getResources().getString(R.string.group_nomember_text01));
			else
				emptyText.setText(getContext().getResources().getString(R.string.group_nomember_text00));
		}
		
		
		postContentText.setText(groupData.getDesc());
		// Levels of 1000 or more display as "Max"; for example, 1200 shows "Max" and 37 shows
		// "37".
		String level  = groupData.getGroupLevel() >=1000 ? "Max" : Integer.toString(groupData.getGroupLevel());
		levelText.setText(level);
		int totalVote = groupData.getGroupVsWinNums() + groupData.getGroupVsLoseNums(); 
		int totalXPost = groupData.getGroupXWinNums() + groupData.getGroupXLoseNums();
		int totalSole  = groupData.getGroupSoloWinNums() + groupData.getGroupSoloLoseNums();
		voteTotalText.setText(String.valueOf(totalVote));
		xTotalText.setText(String.valueOf(totalXPost));
		soloTotalText.setText(String.valueOf(totalSole));
		// Always two decimals, in the default locale's number style.
		NumberFormat number = NumberFormat.getInstance();
		number.setMaximumFractionDigits(2); // 設定小數點後最大位數
		number.setMinimumFractionDigits(2); // 設定小數點後最小位數
		float votePosRate,xPosRate;
		
		// Win rate in percent, or 0 when there were no matches, which avoids dividing by zero. For
		// example, 3 wins and 1 loss give 75, shown as "75.00%".
		votePosRate = (totalVote > 0) ? ((groupData.getGroupVsWinNums()  / (float) totalVote)* 100 ): 0;
		xPosRate    = (totalXPost  > 0) ? ((groupData.getGroupXWinNums() / (float) totalXPost)* 100 ): 0;

		 voteRateText.setText(new StringBuilder(String.valueOf(number.format(votePosRate))).append("%")+"");
		 xRateText.setText(new StringBuilder(String.valueOf(number.format(xPosRate))).append("%")+"");
		 
		 endTimeText.setText(DateFormatter.getInstance().formatDate(groupData.getEndTime()));
		 int memberCount = groupData.getMemberNums();
		 int memberLimit = groupData.getMemberLimit();
		 // Shown as count/limit, for example "5/20".
		 groupNumText.setText(String.format("%s/%s", memberCount,memberLimit));
		 
		 // Uses the song index after the expiry resets above, so an expired song shows as unset.
		 updateGroupSong(groupData.isManager(),groupData.getSongLevel(),groupData.getGroupSong());
		 if(groupData.isManager()){
			 endTimeText.setTextColor(getContext().getResources().getColor(R.color.styleD));
			 groupNumText.setTextColor(getContext().getResources().getColor(R.color.styleD));
		 } else{
			 endTimeText.setTextColor(getContext().getResources().getColor(R.color.Black));
			 groupNumText.setTextColor(getContext().getResources().getColor(R.color.Black));
		 }
		  // Expired groups show the end time in red, overriding the color set just above.
		  if(isExpired){
			 endTimeText.setTextColor(getActivity().getResources().getColor(R.color.Red));
		  }
        // Define members
		memberRows = buildMemberList(groupType);
        
        // Bind to our new adapter.
        GroupMemberAdapter memberAdapter = new GroupMemberAdapter(this);
        // A new adapter is set on each refresh and reads the memberRows just rebuilt, which are
        // empty for types other than 0. The image caches stay on this view, so bitmaps already
        // loaded show at once.
        listView.setAdapter(memberAdapter);
        
        listView.setOnItemClickListener(new MemberItemClickListener(this));
	}
		
	/**
	 * Turns groupData's member map into adapter rows, for type 0 groups only. Only placeholders
	 * with status 0 are kept, and the one whose id equals the manager id is flagged as leader and
	 * sorted first. For example, members 3 (status 0), 5 (status 1) and 9 (status 0, manager) give
	 * rows for 9 then 3.
	 */
	private List buildMemberList(int groupType){
		List memberList = new ArrayList();
		if(groupType == 0) {
			int leaderId = groupData.getIdManager();
			Iterator ori_data = groupData.getMembers().entrySet().iterator();
			List<GroupMemberInfo> sortedList = new ArrayList();
			while (ori_data.hasNext()) {
				Map.Entry pair = (Map.Entry)ori_data.next();
				int uid = (Integer)pair.getKey();
				Placeholder place = (Placeholder)pair.getValue();
				if(place.getStatus() == 0){ 
					GroupMemberInfo tmpItem = new GroupMemberInfo();
					tmpItem.isLeader = (uid == leaderId);
					tmpItem.memberId = uid;
					tmpItem.name = place.getName();
					tmpItem.loaderType = place.getSelector();
					tmpItem.token = place.getCommToken();
					tmpItem.photoKey = place.getCommUid();
					tmpItem.subtitle = place.getTitle(); 
					sortedList.add(tmpItem);
				}
			}
		
			// Collections.sort is stable, so apart from the leader moving to the front, members
			// keep the map's iteration order.
			Collections.sort(sortedList,new MemberOrderComparator());
			Iterator<GroupMemberInfo> iterator = sortedList.iterator();
			 while(iterator.hasNext()){
				 // Each member is wrapped in a Map under "Info", the key GroupMemberAdapter reads.
				 Map row = new HashMap();
		         row.put("Info", iterator.next());
		         memberList.add(row);
			 }
		}
		return memberList;
	}
	

	/**
	 * The first element of a non-empty list replaces groupData. An empty list keeps the current
	 * data but still redraws.
	 */
	@Override
	public void onDataChanged(List obj) {
		if(obj.size() > 0)
			groupData = (Config) obj.get(0);
		refreshView();
		
	}

	
	
	/**
	 * Builds, but does not show, the same expired-group alert that the click listeners create
	 * inline.
	 */
	AlertDialog getExpiredDialog() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
		alertDialog.setIcon(R.drawable.information_icon);
		alertDialog.setTitle(R.string.group_datelimit);
		alertDialog.setPositiveButton(getActivity().getResources().getString(R.string.com_sure), new DismissDialogListener());
		return alertDialog.create();
	}

	/**
	 * Fills the song name and song-level texts. bol_enabled tells whether the user is a manager,
	 * and fade indexes the group_song_lv string array, so it must be within it. A nonzero
	 * songIndex shows the matching song's name from songList, or "---" if none is found. songIndex
	 * 0 shows "---" as the level and a prompt that differs for managers and other members.
	 */
	public void updateGroupSong(boolean bol_enabled,int fade,int songIndex){
		logger.logError("SetGroupSong");
		Job job01 = songList.findSong(songIndex);
		String tmpSong = "---";
		if(songIndex != 0){
			logger.logError("true");
			logger.logError("songindex:"+songIndex);
			if(job01 != null) {
				logger.logError(job01.getSongName());
				tmpSong = job01.getSongName();
			}
			String[] groupLvType = getContext().getResources().getStringArray(R.array.group_song_lv);
			songLvText.setText(groupLvType[fade]);
		}else{
			logger.logError("false");
			songLvText.setText("---");
			if(bol_enabled)
				tmpSong = getContext().getResources().getString(R.string.group_groupsong_set_mg);
			else
				tmpSong = getContext().getResources().getString(R.string.group_groupsong_set_user);
			
		}
		
		groupSongText.setText(tmpSong); 
	}

}
