package com.fensaria.wedo.view.others;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;

public class OthersCell0 extends AppActivity
{
	int type = 0;
	EditText inputText = null;
	private Button submitButton = null;
	Account account = null;
	ProgressDialog progressDialog = null;
	ParserFactory parser = null;
	PlatformUtils platformUtils = null;
	LogHelper logger = null;
	Intent resultIntent = null;
	Handler handler;
	HttpOnRequestListener requestListener;

	public OthersCell0()
	{
		logger = new LogHelper(this);
		parser = ParserFactory.getInstance();
		platformUtils = PlatformUtils.getInstance();
		resultIntent = new Intent();
		handler = new CellHandler(this);
		requestListener = new CellRequestListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getIntExtra("title", 0));
		setContentView(R.layout.others_cell0);
		type = getIntent().getIntExtra("type", 0);
		UserPrefs prefs = new UserPrefs(this);
		account = new Account();
		account.setName(prefs.getString("PREF_UserName"));
		account.setEmail(prefs.getString("PREF_UserEmail"));
		account.setLoginType(prefs.getInt2("SocialSelector"));
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.loading));
		inputText = (EditText)findViewById(R.id.others_cell0_edittext);
		inputText.setText(getIntent().getStringExtra("value"));
		inputText.setHint(getIntent().getIntExtra("hint", 0));
		submitButton = (Button)findViewById(R.id.others_cell0_btn_submit);
		submitButton.setOnClickListener(new CellSubmitClickListener(this));
	}
}
