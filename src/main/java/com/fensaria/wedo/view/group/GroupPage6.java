package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.json.SongListJSON;
import com.fensaria.wedo.model.Cache;
import com.fensaria.wedo.model.Config;
import com.fensaria.wedo.model.Job;
import com.fensaria.wedo.model.Stats;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.CustomView.LoadingView;

import java.util.ArrayList;
import java.util.List;

public class GroupPage6 extends AppActivity {
	Stats stats = null;
	Cache cache = null;
	Config group = null;
	int currentIndex = 0;
	int category = 3;
	int limit = 0;
	DialogInterface.OnClickListener categoryListener;
	AlertDialog dialog = null;
	LoadingView retryView = null;
	private SongListJSON songList = null;
	private TextView songText = null;
	private TextView levelText = null;
	private TextView timeText = null;
	private LinearLayout scoreLayout = null;
	LogHelper logger = null;
	ParserFactory parser = null;
	PlatformUtils platform = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public GroupPage6() {
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		categoryListener = new SongChoiceListener(this);
		handler = new GroupPage6Handler(this);
		requestListener = new GroupPage6RequestListener(this);
	}

	final void requestData() {
		List list = new ArrayList();
		list.add(group.getIdGroup());
		String json = parser.encode(platform.Cmd.fetchWeGroupSongScore, list);
		platform.Post(platform.Cmd.fetchWeGroupSongScore, json, platform.netTimeout, requestListener);
	}

	final void sendSetting(int idGroup, int idSong, int level) {
		setLoading(true);
		Stats setting = new Stats();
		setting.setIdGroup(idGroup);
		setting.setIdSong(idSong);
		setting.setSongLevel(level);
		List list = new ArrayList();
		list.add(setting);
		String json = parser.encode(platform.Cmd.setWeGroupSong, list);
		platform.Post(platform.Cmd.setWeGroupSong, json, platform.netTimeout, requestListener);
	}

	final void updateView() {
		retryView.setVisibility(View.GONE);
		Job job = songList.findSong(currentIndex);
		songText.setText(job == null ? "---" : job.getSongName());
		levelText.setText(currentIndex == 0 ? "---" : getResources().getStringArray(R.array.group_song_lv)[category]);
		timeText.setText(DateFormatter.getInstance().formatDate(limit));
		scoreLayout.removeAllViews();
		scoreLayout.addView(new ScoreBoardView(this, group.getMembers()).getView());
	}

	final void updateSetting(int level, int index) {
		Intent intent = new Intent();
		intent.putExtra("SongLevel", level);
		intent.putExtra("GroupSongIndex", index);
		setResult(304, intent);
	}

	final void setLoading(boolean flag) {
		setSupportProgressBarIndeterminateVisibility(flag);
	}

	final AlertDialog createMessageDialog(String content) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.warning_icon);
		builder.setTitle(R.string.dialog_title_00);
		builder.setMessage(content);
		builder.setPositiveButton(R.string.com_sure, new ExitClickListener(this));
		return builder.create();
	}

	final AlertDialog createSettingDialog(int curSong) {
		Job job = songList.findSong(curSong);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.information_icon);
		builder.setTitle(job == null ? "---" : job.getSongName());
		builder.setMessage(R.string.group_song_reset_msg);
		builder.setPositiveButton(R.string.com_sure, new ResetSongClickListener(this));
		builder.setNegativeButton(R.string.com_cancel, new DismissDialogListener());
		return builder.create();
	}

	final AlertDialog createConfirmDialog(int idSong) {
		Job job = songList.findSong(idSong);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.information_icon);
		builder.setTitle(job == null ? "---" : job.getSongName());
		builder.setMessage(getResources().getStringArray(R.array.group_song_lv)[category]);
		builder.setPositiveButton(R.string.com_sure, new SongConfirmListener(this, idSong));
		builder.setNegativeButton(R.string.com_cancel, new DismissDialogListener());
		return builder.create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_page6);
		group = (Config) getIntent().getSerializableExtra("data");
		songText = (TextView) findViewById(R.id.group_page6_text_song);
		levelText = (TextView) findViewById(R.id.group_page6_text_songlv);
		timeText = (TextView) findViewById(R.id.group_page6_text_time);
		scoreLayout = (LinearLayout) findViewById(R.id.group_page6_score_layout);
		retryView = (LoadingView) findViewById(R.id.group_page6_loadingView);
		retryView.bindViews().setSendListener(new GroupPage6RefreshListener(this));

		songList = new SongListJSON();
		List songs = songList.fromJson(ResourceReader.decodeBase64(new UserPrefs(this).getString2("PREF_SongList")));
		if (group.isManager()) {
			findViewById(R.id.group_page6_song_layout).setOnClickListener(new SongPickClickListener(this));
			((LinearLayout) findViewById(R.id.group_page6_list_layout)).addView(
					new SongListView(this, songs, new SongCategoryCallback(this)).getView());
		}
		requestData();
	}
}
