package com.fensaria.wedo.view.group;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Record;
import com.fensaria.wedo.model.Tag;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.social.SinaLogin;
import com.fensaria.wedo.social.TencentLogin;
import com.fensaria.wedo.utils.DateFormatter;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.RemoteImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupPage3 extends AppActivity
{
	ProgressDialog progressDialog = null;
	TextView nameView = null;
	EditText nameInput = null;
	AlertDialog editDialog = null;
	ImageView avatarView = null;
	Bitmap avatarBitmap = null;
	int avatarSize = 0;
	private TextView memberText = null;
	private TextView levelText = null;
	private TextView timeText = null;
	private TextView strengthText = null;
	private int idGroup = 0;
	private int targetId = 0;
	private boolean isManager = false;
	Record record = null;
	Tag tag = null;
	LogHelper logger = null;
	PlatformUtils platform = null;
	ParserFactory requestBuilder = null;
	Handler handler;
	private Handler imageHandler;
	HttpOnRequestListener requestListener;

	public GroupPage3()
	{
		logger = new LogHelper(this);
		platform = PlatformUtils.getInstance();
		requestBuilder = ParserFactory.getInstance();
		handler = new GroupPage3Handler(this);
		imageHandler = new GroupPage3ImageHandler(this);
		requestListener = new GroupPage3RequestListener(this);
	}

	final void refreshData()
	{
		memberText.setText(record.getTitle());
		levelText.setText("LV. " + record.getWidth());
		timeText.setText(DateFormatter.getInstance().formatDateSmart(record.getRank()));
		strengthText.setText(String.valueOf(record.getDepth()));
		nameView.setText(record.getCaption());
		switch (record.getHeight())
		{
		case 1:
			loadAvatar(FacebookLogin.buildAvatarUrl(record.getTooltip()), avatarSize);
			break;
		case 2:
			new TencentLogin(this).fetchProfile(record.getHint(), record.getTooltip(), imageHandler);
			break;
		case 3:
			new SinaLogin(this).requestUserInfo(record.getHint(), record.getTooltip(), imageHandler);
			break;
		}
	}

	final void loadAvatar(final String url, final int size)
	{
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Bitmap bitmap = new RemoteImageLoader().loadBitmap(url);
				if (bitmap != null)
				{
					avatarBitmap = Bitmap.createScaledBitmap(bitmap, size, size, true);
					imageHandler.sendEmptyMessage(1);
				}
			}
		}).start();
	}

	final void saveTitle()
	{
		progressDialog.show();
		Tag title = new Tag();
		title.setIdGroup(idGroup);
		title.setTargetId(targetId);
		title.setTitle(nameInput.getText().toString());
		List<Object> list = new ArrayList<Object>();
		list.add(title);
		String query = requestBuilder.encode(platform.Cmd.editWeGroupMemberTitle, list);
		platform.Post(platform.Cmd.editWeGroupMemberTitle, query, platform.netTimeout, requestListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_page3);
		Intent intent = getIntent();
		idGroup = intent.getIntExtra("idGroup", 0);
		targetId = intent.getIntExtra("targetId", 0);
		isManager = intent.getBooleanExtra("isManager", false);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		avatarView = (ImageView)findViewById(R.id.group_page3_image);
		avatarSize = avatarView.getLayoutParams().width;
		memberText = (TextView)findViewById(R.id.group_page3_text_name);
		levelText = (TextView)findViewById(R.id.group_page3_text_lv);
		timeText = (TextView)findViewById(R.id.group_page3_text_lasttime);
		strengthText = (TextView)findViewById(R.id.group_page3_text_strength);
		nameView = (TextView)findViewById(R.id.group_page3_text_title);
		Button editButton = (Button)findViewById(R.id.group_page3_btn_edit);
		editButton.setVisibility(isManager ? View.VISIBLE : View.GONE);
		editButton.setOnClickListener(new GroupPage3EditListener(this));
		((Button)findViewById(R.id.group_page3_btn_back)).setOnClickListener(new GroupPage3BackListener(this));

		nameInput = new EditText(this);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.group_member_edit_title);
		builder.setView(nameInput);
		builder.setPositiveButton(R.string.com_sure, new GroupPage3EditListener(this));
		builder.setNegativeButton(R.string.com_cancel, null);
		editDialog = builder.create();

		progressDialog.show();
		Record query = new Record();
		query.setCount(idGroup);
		query.setWeight(targetId);
		List<Object> list = new ArrayList<Object>();
		list.add(query);
		String json = requestBuilder.encode(platform.Cmd.fetchWeGroupMemberInfo, list);
		platform.Post(platform.Cmd.fetchWeGroupMemberInfo, json, platform.netTimeout, requestListener);
	}
}
