package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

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

public class GroupPage5 extends AppActivity {
	List configs = null;
	LoadingView retryView = null;
	AlertDialog dialog = null;
	EditText inputText = null;
	private LinearLayout container = null;
	int idGroup = 0;
	int targetId = 0;
	LogHelper logger = null;
	ParserFactory parser = null;
	PlatformUtils platform = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public GroupPage5() {
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		handler = new GroupPage5Handler(this);
		requestListener = new GroupPage5RequestListener(this);
	}

	final void requestData() {
		List list = new ArrayList();
		list.add(idGroup);
		String json = parser.encode(platform.Cmd.fetchWeGroupInfo, list);
		platform.Post(platform.Cmd.fetchWeGroupInfo, json, platform.netTimeout, requestListener);
	}

	final void showGroupInfo() {
		container.removeAllViews();
		container.addView(new MemberListView(this, configs, new PageDialogCallback(this)).getView());
	}

	final void submit(int idGroup, int targetId, String password) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("idGroup", Integer.toString(idGroup));
		map.put("targetId", Integer.toString(targetId));
		map.put("password", password);
		List list = new ArrayList();
		list.add(map);
		String json = parser.encode(platform.Cmd.transferWeGroupManager, list);
		platform.Post(platform.Cmd.transferWeGroupManager, json, platform.netTimeout, requestListener);
	}

	final void setLoading(boolean flag) {
		setSupportProgressBarIndeterminateVisibility(flag);
	}

	final AlertDialog createInputDialog() {
		inputText = new EditText(this);
		inputText.setTransformationMethod(PasswordTransformationMethod.getInstance());
		inputText.setHint(R.string.group_dialog_dismiss_hint);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.information_icon);
		builder.setTitle(R.string.group_transfer_title);
		builder.setView(inputText);
		builder.setPositiveButton(R.string.com_sure, new SubmitTextClickListener(this));
		builder.setNegativeButton(R.string.com_cancel, null);
		return builder.create();
	}

	final AlertDialog createSuccessDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.information_icon);
		builder.setTitle(R.string.group_transfer_succeed);
		builder.setPositiveButton(R.string.com_sure, new PageFinishClickListener(this));
		builder.setCancelable(false);
		return builder.create();
	}

	final AlertDialog createFailureDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.warning_icon);
		builder.setTitle(R.string.group_transfer_failed);
		builder.setPositiveButton(R.string.com_sure, null);
		return builder.create();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_page5);
		idGroup = getIntent().getIntExtra("idGroup", 0);
		container = (LinearLayout) findViewById(R.id.group_page5_layout);
		retryView = (LoadingView) findViewById(R.id.group_page5_loadingView);
		retryView.bindViews().setSendListener(new RefreshClickListener(this));
		requestData();
	}
}
