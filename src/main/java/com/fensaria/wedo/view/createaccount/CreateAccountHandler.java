/*
 * Does the UI work for the account request on the handler's thread, after
 * CreateAccountRequestListener posts a message. It always closes the progress dialog first.
 * Message 1 means a reply was parsed into page.userInfo; message 2 covers every other outcome and
 * shows an error toast. On result 0 it stores the email, swaps the form for SocialBindPage in the
 * activity's container and sets the activity result.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.fensaria.wedo.R;

final class CreateAccountHandler extends Handler
{
  private CreateAccountPage page;

  CreateAccountHandler(CreateAccountPage paramCreateAccountPage)
  {
    this.page = paramCreateAccountPage;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    this.page.logger.logError("CmdHandler:");
    this.page.progressDialog.cancel();
    switch (paramMessage.what)
    {
    case 1:
      InputMethodManager localInputMethodManager = (InputMethodManager)this.page.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
      localInputMethodManager.hideSoftInputFromWindow(this.page.getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
      // A parsed reply with a non-zero result only hides the keyboard and closes the dialog, and
      // the form stays on screen.
      switch (this.page.userInfo.getResult())
      {
      case 0:
        for (int i = 0; i < this.page.inputFields.size(); i++)
        {
          EditText localEditText = (EditText)this.page.inputFields.get(i);
          switch (localEditText.getId())
          {
          case R.id.createaccount_page0_edit1:
            this.page.prefs.putString("PREF_UserEmail", localEditText.getText().toString());
            break;
          default:
            break;
          }
        }
        this.page.titleView.setBackgroundResource(this.page.backgroundRes);
        this.page.container = (LinearLayout)this.page.getActivity().findViewById(R.id.createaccount_view_layout5);
        // The form view is removed before SocialBindPage is added, so the container shows only the
        // new page.
        this.page.container.removeView(this.page.rootView);
        this.page.container.addView(new SocialBindPage(this.page.getContext()).getView());
        this.page.getActivity().setResult(222222);
        break;
      default:
        break;
      }
      break;
    case 2:
      Toast.makeText(this.page.getContext(), R.string.com_errorcode, Toast.LENGTH_SHORT).show();
      break;
    default:
      break;
    }
    super.handleMessage(paramMessage);
  }
}
