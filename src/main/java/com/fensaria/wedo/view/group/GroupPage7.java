package com.fensaria.wedo.view.group;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Note;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;

public class GroupPage7 extends AppActivity {
	EditText contentText = null;
	TextView countText = null;
	ProgressDialog progressDialog = null;
	UserPrefs prefs = null;
	Note note = null;
	LogHelper logger = null;
	ParserFactory parser = null;
	PlatformUtils platform = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public GroupPage7() {
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		platform = PlatformUtils.getInstance();
		handler = new BulletinResultHandler(this);
		requestListener = new BulletinRequestListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.group_page7);
		prefs = new UserPrefs(this);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		countText = (TextView) findViewById(R.id.group_page7_text_count);
		contentText = (EditText) findViewById(R.id.group_page7_edittext);
		contentText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(200) });
		contentText.addTextChangedListener(new CountTextWatcher(this));
		contentText.setText(getIntent().getStringExtra("description"));
		Button sendButton = (Button) findViewById(R.id.group_page7_btn_send);
		sendButton.setOnClickListener(new BulletinSendClickListener(this));
	}
}
