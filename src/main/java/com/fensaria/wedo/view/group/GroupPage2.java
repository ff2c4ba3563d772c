/*
 * Screen for writing a group board message. onCreate sets the title and layout, prepares a loading
 * dialog, finds the message input, and hands the send button to GroupPage2SubmitListener, which
 * receives this activity.
 */
package com.fensaria.wedo.view.group;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.PageResult;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;

public class GroupPage2 extends AppActivity
{
	EditText messageInput = null;
	private Button sendButton = null;
	ProgressDialog progressDialog = null;
	UserPrefs preferences = null;
	ParserFactory requestBuilder = null;
	LogHelper helper = null;
	PageResult boardInfo = null;
	PlatformUtils platform = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	/**
	 * The handler and the request listener are created before onCreate and each holds this
	 * activity, so both exist by the time the send button can be pressed.
	 */
	public GroupPage2()
	{
		helper = new LogHelper(this);
		platform = PlatformUtils.getInstance();
		requestBuilder = ParserFactory.getInstance();
		handler = new GroupPage2Handler(this);
		requestListener = new GroupPage2RequestListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(R.string.group_board_msg_title);
		preferences = new UserPrefs(this);
		setContentView(R.layout.group_page2);
		// Unlike GroupPage1's loading dialog, this one keeps the default cancelable setting.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		messageInput = (EditText)findViewById(R.id.group_page2_msg_edittext);
		sendButton = (Button)findViewById(R.id.group_page2_msg_btn_send);
		sendButton.setOnClickListener(new GroupPage2SubmitListener(this));
	}
}
