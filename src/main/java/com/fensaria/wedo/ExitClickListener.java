/*
 * Dialog button listener that finishes the main activity first and then cancels the dialog.
 */
package com.fensaria.wedo;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
  private WeDoMain activity;

  ExitClickListener(WeDoMain activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    activity.finish();
    dialog.cancel();
  }
}
