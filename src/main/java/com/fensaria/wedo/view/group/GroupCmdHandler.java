/*
 * Applies parsed message-board replies to GroupMsgBoardView on the handler's thread.
 * GroupRequestListener stores the parsed reply in page.requests and sends what 1 for a full load
 * or what 2 for a further page. Any other what only clears the refresh indicator. Only a first
 * entry with result 0 changes the list.
 */
package com.fensaria.wedo.view.group;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.PageResult;

import java.util.List;
import java.util.Map;

final class GroupCmdHandler extends Handler {
	
	private GroupMsgBoardView page = null;

	GroupCmdHandler(GroupMsgBoardView page){ 
		this.page =page; 
	}

	@Override
	public final void handleMessage(Message msg) {
		
		page.logger.logError("CmdHandler:");
		((GroupPage1)page.getActivity()).setRefreshing(false);
		switch (msg.what) {
		    case 1:
		    	page.logger.logError("refreshMsgBoard");
		    	// A full load replaces all rows, then resets scrolling and records the oldest
		    	// serial.
		    	if (page.requests.size() > 0) {
					page.currentRequest = (PageResult)page.requests.get(0);
					switch(page.currentRequest.getResult()) {
					case 0:
						List items = page.currentRequest.getMsgBoard();
						if (items.size() > 0) {
							// Rows are sorted highest serial first, so the last row holds the
							// smallest serial. For example, serials 12, 15 and 9 become 15, 12, 9,
							// and lastSerial becomes 9, the serialNo of the next page request.
							items = GroupMsgBoardView.sortBySerialNo(items);	
							page.adapter.setItems(items);
							
							/* 初始化第一次被加载项 */
							page.listView.setOnScrollListener(new GroupMsgScrollListener(page));
							page.listView.setSelection(0);
							// 取出最后一个lastSerial作为重新读取列表用
							Map lastSerialMap = (Map) items.get(items.size() - 1);
							page.lastSerial = Integer.parseInt((String) lastSerialMap.get("serialno"));
							// This re-enables paging, which the scroll listener turns off when it
							// sends a page request.
							page.canLoadMore = true;

							// 取消提示圖示 
							ImageView redDot=(ImageView)page.rootView.findViewById(R.id.group_row1_1_img_dot);
							if(redDot.isShown()){ redDot.setVisibility(View.GONE); }
							
						} else {
							// 顯示提示圖示
							ImageView redDot=(ImageView)page.rootView.findViewById(R.id.group_row1_1_img_dot);
		                    redDot.setVisibility(View.VISIBLE);		                    
			            }
					    break;						
					}

				}break;
			
		    case 2:
		    	page.logger.logError("updateMsgBoard:");
		    	if (page.requests.size() > 0) {
					page.currentRequest = (PageResult)page.requests.get(0);
					switch(page.currentRequest.getResult()) {
					case 0:
						List items = page.currentRequest.getMsgBoard();
						// An empty page leaves canLoadMore false, so scrolling requests no more
						// pages until a later full load returns rows.
						if (items.size() > 0) {
							items = GroupMsgBoardView.sortBySerialNo(items);	
							for (int i = 0 ; i < items.size(); i++) { page.adapter.addItem((Map) items.get(i)); }
							// 取出最後一個lastSerial作為重新讀取列表用
							Map lastSerialMap = (Map) items.get(items.size()-1);
							page.lastSerial = Integer.parseInt((String) lastSerialMap.get("serialno"));
							page.canLoadMore = true;
						} break;						
					} break;
				} break;
		}
		super.handleMessage(msg);
	}
}
