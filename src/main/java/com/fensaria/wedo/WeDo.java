package com.fensaria.wedo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.fensaria.commonmodel.IGS_Common;

public class WeDo extends Activity
{
	// delay milliseconds
	private int splashDelay = 500;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wedo);

		final IGS_Common base = IGS_Common.getInstance();
		IGS_Common.setContext(this.getApplicationContext());

		base.loadDeviceInfo();
		base.loadDeviceId(getContentResolver());
		base.loadLocale();
		
		ImageView image = (ImageView) findViewById(R.id.login_LoadImageView);

		 image.setImageResource(R.drawable.logo01cn);

		if (base.locale.equals("zh-Hans"))
			image.setImageResource(R.drawable.logo01cn);
		else
			image.setImageResource(R.drawable.logo01tw);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

		new Handler().postDelayed(new FinishAndOpenRunnable(this), this.splashDelay);
	}

}
