package com.fensaria.wedo;

import android.content.DialogInterface;

final class IdleClickListener implements DialogInterface.OnClickListener {
	@Override
    public final void onClick(DialogInterface dialog, int which) { }
}
