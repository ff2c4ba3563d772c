/*
 * Message board page for one group. createView sends the first fetch. GroupRequestListener parses
 * each reply into requests and forwards pendingWhat to cmdHandler, where GroupCmdHandler fills the
 * adapter. GroupMsgScrollListener asks for further pages from lastSerial. The package-private
 * fields are the state these helper classes share with the view.
 */
package com.fensaria.wedo.view.group;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.PageResult;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GroupMsgBoardView extends BaseView {

	View rootView = null;
	ListView listView = null;
	LogHelper logger = null;
	private Button createButton = null;
	RelativeLayout toolbarLayout = null;

	/**
	 * currentRequest is reused for every fetch. requests is the list encoded into the post, then
	 * replaced by the parsed reply, whose first entry GroupCmdHandler reads.
	 */
	PageResult currentRequest = null;
	List requests = null;
	/**
	 * Serial of the oldest loaded row, sent as serialNo for the next page; it is 0 before anything
	 * loads.
	 */
	int lastSerial = 0;
	GroupMsgAdapter adapter = null;
	int groupId = 0;
	private UserPrefs prefs = null;
	
    Handler cmdHandler = null;
    ParserFactory cmdManager = null;
    HttpOnRequestListener requestListener = null;
	Map avatarUrls = null;//URL of every loaded avatar
	Map avatars = null;//Bitmap dictionary
	Map avatarTimes = null;//loading timestamp for timeout
	List pendingUids = null;
    /**
     * The first visible row at the last scroll stop and during the current scroll, -1 before any;
     * the scroll listener compares the two to tell the direction.
     */
    int prevFirstVisible = -1;
	int curFirstVisible = -1;
    PlatformUtils platform = null;
	/**
	 * Tells the reply how to be applied: 1 replaces the rows and 2 appends them. It is a single
	 * field, so it holds the value of the latest request sent.
	 */
	int pendingWhat = 0;
	/**
	 * Cleared when a page fetch starts and set again when rows arrive, which blocks a second page
	 * fetch until then.
	 */
	boolean canLoadMore = true;

	public GroupMsgBoardView(Context context,int groupId) {
		super();
		this.logger = new LogHelper(this);
		this.platform = PlatformUtils.getInstance();
		cmdManager = ParserFactory.getInstance();
		cmdHandler = new GroupCmdHandler(this);
		requestListener = new GroupRequestListener(this);
		avatarUrls = new HashMap();
		avatars = new HashMap();
		avatarTimes = new HashMap();
		pendingUids = new ArrayList();
		
		this.groupId = groupId;	
		init(context);
	}

	// orders the rows by serialno, highest first
	static List sortBySerialNo(List list) {
		// Walks adjacent pairs. When the earlier serial is smaller, it swaps the pair and steps
		// back one place (i - 2 plus the loop's i++), so a row keeps moving forward as in an
		// insertion sort. The list is sorted in place and returned, and every serialno must be a
		// numeric string.
		int i, serial1, serial2;
		Map tempMap = null;
		for (i = 0; i < list.size(); i++) {
			if (i != 0)
				serial1 = Integer.parseInt(((String) ((Map) list.get(i - 1))
						.get("serialno")));
			else
				continue;
			serial2 = Integer.parseInt(((String) ((Map) list.get(i))
					.get("serialno")));
			if (serial1 >= serial2)
				continue;
			tempMap = (Map) list.get(i - 1);
			list.set(i - 1, list.get(i));
			list.set(i, tempMap);
			// For example, serials 3, 7, 5 become 7, 3, 5, and then 7, 5, 3 after the second swap.
			i = i - 2;
		}
		return list;
	}

	@Override
	public View createView() {
		this.rootView = getInflater().inflate(R.layout.group_row1_1, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		prefs = new UserPrefs(getContext());

		listView = (ListView) rootView.findViewById(R.id.group_row1_1_listview);
		adapter = new GroupMsgAdapter(this);
		listView.setAdapter(adapter);
		currentRequest = new PageResult();
		requests = new ArrayList();
		toolbarLayout = (RelativeLayout) rootView
				.findViewById(R.id.group_row1_1_layout3);

		this.prefs.putBoolean("PREF_BAND_Show", false);
		currentRequest.setIdGroup(groupId);
		currentRequest.setSerialNo(lastSerial);
		requests.add(currentRequest);
		String queryStr = cmdManager.encode(platform.Cmd.fetchWeGroupMsgBoard, requests);
		// pendingWhat 1 makes GroupCmdHandler treat the reply as a full load that replaces the
		// rows.
		pendingWhat = 1;
		platform.Post(platform.Cmd.fetchWeGroupMsgBoard, queryStr, platform.netTimeout,requestListener);

		createButton = (Button) rootView.findViewById(R.id.group_row1_1_btn_create);
		createButton.setOnClickListener(new NewMessageClickListener(this));

        return this.rootView;
	}

	public void reload() {

		((GroupPage1) getActivity()).setRefreshing(true);

		prevFirstVisible = -1;
		curFirstVisible = -1;
		currentRequest.setIdGroup(groupId);
		// Serial 0 and pendingWhat 1 repeat the first load, so the reply replaces all rows; the
		// scroll positions above were cleared so direction tracking starts fresh.
		currentRequest.setSerialNo(0);
		currentRequest.setMessage("");
		requests.add(currentRequest);
		String queryStr = cmdManager.encode(platform.Cmd.fetchWeGroupMsgBoard, requests);
		pendingWhat = 1;
		platform.Post(platform.Cmd.fetchWeGroupMsgBoard, queryStr, platform.netTimeout, requestListener);

	}
}
