package com.fensaria.wedo.view.others;

import android.content.Context;
import android.media.AudioManager;

final class ClickSound
{
	private AudioManager audioManager;

	ClickSound(Context context)
	{
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
	}

	final void play()
	{
		audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
	}
}
