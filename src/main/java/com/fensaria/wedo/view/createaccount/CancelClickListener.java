/*
 * Cancels the dialog whose button was pressed; the OK button of the empty-field alert uses it.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.cancel();
  }
}
