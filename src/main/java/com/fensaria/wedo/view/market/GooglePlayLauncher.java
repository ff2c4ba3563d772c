package com.fensaria.wedo.view.market;

import android.content.Context;
import android.content.Intent;

import com.fensaria.commonmodel.IGS_Common;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.AppActivity;

import java.util.ArrayList;
import java.util.List;

public final class GooglePlayLauncher {

	private Context			context = null;
	private AppActivity		activity = null;
	private Intent			intent = null;
	private int			requestCode = 0;


	public GooglePlayLauncher(Context context, int code) {
		List marketList = new ArrayList();

		IGS_Common.getInstance();
		this.intent = new Intent();

		LogHelper logger = new LogHelper(this);
		this.context = context;
		UserPrefs userPrefs = new UserPrefs(this.context);
		this.context.getSystemService(Context.TELEPHONY_SERVICE);

		this.requestCode = code;
		this.activity = (AppActivity)this.context;
	}

	public final void startGooglePlay() {
		this.intent.putExtra("type", 1);
		this.intent.putExtra("title", "GooglePlay");
		this.intent.setClass(this.context, MarketPage1.class);
		this.activity.startActivityForResult(this.intent, this.requestCode);
	}
}
