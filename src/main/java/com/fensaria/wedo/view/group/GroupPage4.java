package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.CustomView.LoadingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupPage4 extends AppActivity implements ActionBar.TabListener {
	LoadingView retryView = null;
	AlertDialog dialog = null;
	Button actionButton = null;
	private LinearLayout container = null;
	private GroupBandListView bandList = null;
	List configs = null;
	private int idGroup = 0;
	private int tabIndex = 0;
	LogHelper logger = null;
	ParserFactory parser = null;
	PlatformUtils platform = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public GroupPage4() {
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		handler = new GroupPage4Handler(this);
		requestListener = new GroupPage4RequestListener(this);
	}

	final void requestData() {
		List list = new ArrayList();
		list.add(idGroup);
		String json = parser.encode(platform.Cmd.fetchWeGroupInfo, list);
		platform.Post(platform.Cmd.fetchWeGroupInfo, json, platform.netTimeout, requestListener);
	}

	final void showMembers() {
		retryView.setVisibility(View.GONE);
		actionButton.setEnabled(false);
		if (bandList == null) {
			bandList = new GroupBandListView(this, configs, tabIndex, new MemberSelectCallback(this));
			container.addView(bandList.getView());
		} else {
			bandList.setBands(configs, tabIndex);
		}
	}

	final List getSelected() {
		return ((GroupBandAdapter) bandList.getListView().getAdapter()).getSelected();
	}

	final AlertDialog createDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.information_icon);
		if (tabIndex == 0) {
			builder.setTitle(R.string.group_manage_remove_msg);
			builder.setPositiveButton(R.string.com_sure, new MemberSubmitListener(this, false));
		} else {
			builder.setTitle(R.string.group_manage_verify_msg);
			builder.setPositiveButton(R.string.group_manage_accept, new MemberSubmitListener(this, true));
			builder.setNeutralButton(R.string.group_manage_refuse, new MemberSubmitListener(this, false));
		}
		builder.setNegativeButton(R.string.com_cancel, null);
		return builder.create();
	}

	final void submit(boolean accept) {
		String cmd = tabIndex == 0 ? platform.Cmd.removeWeGroupMember : platform.Cmd.verifyWeGroupMember;
		for (Object id : getSelected()) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("idGroup", Integer.toString(idGroup));
			map.put("targetId", id.toString());
			map.put("response", Boolean.toString(accept));
			List list = new ArrayList();
			list.add(map);
			platform.Post(cmd, parser.encode(cmd, list), platform.netTimeout, requestListener);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_page4);
		idGroup = getIntent().getIntExtra("IdGroup", 0);
		container = (LinearLayout) findViewById(R.id.group_page4_layout);
		actionButton = (Button) findViewById(R.id.group_page4_btn_action);
		actionButton.setOnClickListener(new PageShowClickListener(this));
		retryView = (LoadingView) findViewById(R.id.group_page4_loadingView);
		retryView.bindViews().setSendListener(new GroupPage4RefreshListener(this));

		getSupportActionBar().setNavigationMode(2);
		String tabs[] = getResources().getStringArray(R.array.group_manage_tab);
		for (int i = 0; i < 2; i++) {
			ActionBar.Tab tab = getSupportActionBar().newTab();
			tab.setText(tabs[i]);
			tab.setTabListener(this);
			getSupportActionBar().addTab(tab);
		}
		requestData();
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		tabIndex = tab.getPosition();
		if (bandList != null)
			showMembers();
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}
}
