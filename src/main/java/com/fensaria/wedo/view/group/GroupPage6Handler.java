/*
 * Applies the GroupPage6RequestListener outcomes to GroupPage6. Code 515 carries the Stats reply
 * to a song setting, and 513 carries the Cache reply to the fetch. In both cases, result 0 updates
 * the page fields and the view, while -31, -34 and -35 set result 301 and close the page. Any
 * other result reports an error.
 */
package com.fensaria.wedo.view.group;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Placeholder;
import com.fensaria.wedo.utils.ResultCodeMapper;

import java.util.Iterator;

final class GroupPage6Handler extends Handler {
	private GroupPage6 page;

	GroupPage6Handler(GroupPage6 page) {
		super();
		this.page = page;
	}

	@Override
	public final void handleMessage(Message msg) {
		this.page.supportInvalidateOptionsMenu();
		this.page.setLoading(false);

		switch (msg.what) {
		// getData fail
		case 2305:
			this.page.retryView.setLoading(false);

			Toast.makeText(this.page, R.string.com_errorcode,
					Toast.LENGTH_SHORT).show();
			break;

		case 515:
			switch (this.page.stats.getResult()) {
			case 0:
				// When currentIndex is 0, every member in the group's member map gets a song score
				// of 0 before the group fields change.
				if (this.page.currentIndex == 0) {
					Iterator<Integer> itr = page.group.getMembers()
							.keySet().iterator();
					while (itr.hasNext()) {
						((Placeholder) page.group.getMembers()
								.get(itr.next())).setSongScore(0);
					}
				}
				this.page.group.setGroupSong(this.page.currentIndex);
				this.page.group.setSongLevel(this.page.stats.getSongLevel());
				this.page.group.setGroupSongTime(this.page.stats.getSongTime());
				// limit follows the song time from the reply, just as the 513 branch loads it from
				// the cache.
				this.page.limit = this.page.stats.getSongTime();
				this.page.updateView();

				this.page.updateSetting(this.page.category, this.page.currentIndex);
				break;
			//some error
			case -35:
			case -34:
			case -31:
				this.page.setResult(301);
				this.page.finish();
				break;
			default:
				// Any other result becomes a dialog showing the string resource that the mapper
				// pairs with that result code.
				ResultCodeMapper mapper = ResultCodeMapper.getInstance();
				int id = mapper.getResultStringId(this.page.stats.getResult());
				String content = this.page.getResources().getString(id);
				this.page.dialog = this.page.createMessageDialog(content);
				try {
					this.page.dialog.show();
				} catch (Exception e) {
				}
				break;
			}
			break;

		// getData ok
		case 513:
			switch (this.page.cache.getResult()) {
			case 0:
				this.page.currentIndex = this.page.cache.getGroupSong();
				this.page.category = this.page.cache.getSongLevel();
				this.page.limit = this.page.cache.getGroupSongTime();
				this.page.updateView();
				break;
			//some error
			case -35:
			case -34:
			case -31:
				this.page.setResult(301);
				this.page.finish();
				break;
			default:
				Toast.makeText(this.page, R.string.com_errorcode,
						Toast.LENGTH_SHORT).show();
				break;
			}
			break;
		}
		super.handleMessage(msg);
	}
}
