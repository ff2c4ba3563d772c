/*
 * Scroll handler for the message board. On lists of more than six rows, it slides the toolbar out
 * when scrolling down and back in when scrolling up or at the top. It also requests the next page
 * when five or fewer rows remain below the visible ones.
 */
package com.fensaria.wedo.view.group;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;

import com.fensaria.wedo.R;

final class GroupMsgScrollListener implements AbsListView.OnScrollListener {
	
	private GroupMsgBoardView page = null;
	// toolbar state: 1 = shown, 0 = hidden
	private int visibility;
	/**
	 * Value that means shown; the constructor fixes it at 1 and starts with the toolbar shown.
	 */
	private int shownState;

	GroupMsgScrollListener(GroupMsgBoardView page) {
		this.page = page;
		shownState = 1;
		visibility = shownState;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// Direction is judged against prevFirstVisible, which updates only when scrolling stops.
		// Having stopped at row 10, reaching row 12 hides the toolbar and going back to row 8
		// shows it.
		if (totalItemCount > 6) {
			// Set the toolbar animation to smooth transition
			if (page.prevFirstVisible > firstVisibleItem || firstVisibleItem == 0) {
				// The animation runs only when the state changes, not on every scroll event.
				if (visibility != shownState) {
					visibility = shownState;
					Animation anim = AnimationUtils.loadAnimation(page.getContext(),R.anim.in_uptodown);
					page.toolbarLayout.startAnimation(anim);
					page.toolbarLayout .setVisibility(View.VISIBLE);
				}
				page.curFirstVisible = firstVisibleItem;
			} else if (page.prevFirstVisible < firstVisibleItem) {
				if (visibility != 0) {
					visibility = 0;

					Animation anim = AnimationUtils.loadAnimation(page.getContext(), R.anim.out_uptodown);
					page.toolbarLayout.startAnimation(anim);
					page.toolbarLayout.setVisibility(View.GONE);
				}
				page.curFirstVisible = firstVisibleItem;
			}
 
			// For example, 20 rows with the first visible at 12 and 4 visible leave 4 below, so a
			// fetch starts.
			if (totalItemCount - firstVisibleItem - visibleItemCount <= 5) {
				if (page.canLoadMore && totalItemCount > 5) {
					page.canLoadMore = false;
					// The refresh indicator is shown only when the user is more than ten rows
					// down.
					if (page.curFirstVisible > 10)
						((GroupPage1)page.getActivity()).setRefreshing(true);

					page.currentRequest.setIdGroup(page.groupId);
					page.currentRequest.setSerialNo(page.lastSerial);
					page.requests.add(page.currentRequest);
					String queryStr = page.cmdManager.encode(page.platform.Cmd.fetchWeGroupMsgBoard, page.requests);
					page.pendingWhat = 2;
					page.platform.Post(page.platform.Cmd.fetchWeGroupMsgBoard, queryStr, page.platform.netTimeout, page.requestListener);
					page.logger.logError("POST FETCH:" + queryStr);
				}

			}
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			page.prevFirstVisible = page.curFirstVisible;
		}
	}
	

}
