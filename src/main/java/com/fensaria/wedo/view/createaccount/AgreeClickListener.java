/*
 * Checks the create-account form when the agree button is pressed and, if the form passes, sends
 * the account to the server. Three passes run over page.inputFields in order: an empty-field check
 * that shows an alert, a format check per field that shows a toast, and a pass that copies the
 * text into an Account and into prefs. Only the first failure is reported, and the request is
 * posted only when both checks pass. The reply goes to page.requestListener, which passes it to
 * the page's handler, and that handler closes the progress dialog shown here.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.AlertDialog;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;

import java.util.ArrayList;

final class AgreeClickListener
  implements View.OnClickListener
{
  private CreateAccountPage page = null;

  AgreeClickListener(CreateAccountPage paramCreateAccountPage)
  {
    this.page = paramCreateAccountPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    ArrayList localArrayList = new ArrayList();
    Account localAccount = new Account();
    boolean valid = true;
    for (int j = 0; j < this.page.inputFields.size(); j++)
    {
      EditText localEditText3 = (EditText)this.page.inputFields.get(j);
      // Filled fields are skipped. The first empty field shows the alert and ends the loop, so
      // later fields are not checked.
      if (localEditText3.getText().toString().length() != 0)
        continue;
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.page.getContext());
      localBuilder.setTitle(R.string.ca_failed);
      localBuilder.setMessage(R.string.ca_columnempty);
      localBuilder.setPositiveButton(R.string.com_sure, new CancelClickListener());
      localBuilder.show();
      valid = false;
      break;
    }
    if (valid)
    {
      for (int i = 0; i < this.page.inputFields.size(); i++)
      {
        EditText localEditText2 = (EditText)this.page.inputFields.get(i);
        boolean fieldValid;
        // The format rule depends on the view id. The name field passes under 50 characters (49
        // passes, 50 fails), and the email field must match the platform e-mail pattern. Any other
        // id always fails.
        switch (localEditText2.getId())
        {
        case R.id.createaccount_page0_edit2:
          fieldValid = localEditText2.getText().toString().length() < 50;
          break;
        case R.id.createaccount_page0_edit1:
          // valid only if the text is an e-mail address
          fieldValid = Patterns.EMAIL_ADDRESS.matcher(localEditText2.getText()).matches();
          break;
        default:
          fieldValid = false;
          break;
        }
        if (!fieldValid)
        {
          int errorRes;
          // This picks the message for the failed field. The loop stops at the first failing
          // field, so only one toast is shown.
          switch (localEditText2.getId())
          {
          case R.id.createaccount_page0_edit2:
            errorRes = R.string.ca_error4;
            break;
          case R.id.createaccount_page0_edit1:
            errorRes = R.string.ca_error5;
            break;
          default:
            errorRes = 0;
            break;
          }
          Toast.makeText(this.page.getContext(), errorRes, Toast.LENGTH_SHORT).show();
          valid = false;
          break;
        }
      }
    }
    if (valid)
    {
      // The dialog was made non-cancelable, so it stays up until CreateAccountHandler cancels it
      // when the reply arrives.
      this.page.progressDialog.show();
      for (int n = 0; n < this.page.inputFields.size(); n++)
      {
        EditText localEditText1 = (EditText)this.page.inputFields.get(n);
        switch (localEditText1.getId())
        {
        case R.id.createaccount_page0_edit2:
          localAccount.setName(localEditText1.getText().toString());
          // Name and email are written to prefs here, before the server has answered.
          this.page.prefs.putString("PREF_UserName", localEditText1.getText().toString());
          break;
        case R.id.createaccount_page0_edit1:
          localAccount.setEmail(localEditText1.getText().toString());
          this.page.prefs.putString("PREF_UserEmail", localEditText1.getText().toString());
          break;
        default:
          break;
        }
      }
      // A provider's id, token and expiry are copied only when its stored token is non-empty. More
      // than one provider can be copied into the same account.
      if (this.page.prefs.getString2("FB_Token").length() > 0)
      {
        this.page.logger.logError("FB_Token > 0");
        localAccount.setFbUid(this.page.prefs.getString2("FB_UUID"));
        localAccount.setFbToken(this.page.prefs.getString2("FB_Token"));
        localAccount.setFbExpiredTime(this.page.prefs.getString2("FB_Expires"));
      }
      if (this.page.prefs.getString2("QQ_Token").length() > 0)
      {
        this.page.logger.logError("QQ_UUID > 0");
        localAccount.setQqUid(this.page.prefs.getString2("QQ_UUID"));
        localAccount.setQqToken(this.page.prefs.getString2("QQ_Token"));
        localAccount.setQqExpiredTime(this.page.prefs.getString2("QQ_Expires"));
      }
      if (this.page.prefs.getString2("Sina_Token").length() > 0)
      {
        this.page.logger.logError("Sina_UUID > 0");
        localAccount.setWeiboUid(this.page.prefs.getString2("Sina_UUID"));
        localAccount.setWeiboToken(this.page.prefs.getString2("Sina_Token"));
        localAccount.setWeiboExpiredTime(this.page.prefs.getString2("Sina_Expires"));
      }
      // The login type comes from the stored "SocialSelector" value, whichever provider blocks
      // ran.
      localAccount.setLoginType(this.page.prefs.getInt2("SocialSelector"));
      localArrayList.add(localAccount);
      String cmd = this.page.platform.Cmd.modifyMgUserInfo;
      // encode takes a list, so the account is sent as a one-element list under the command name.
      String json = ParserFactory.encode(cmd, localArrayList);
      this.page.platform.Post(cmd, json, this.page.platform.netTimeout, this.page.requestListener);
      this.page.logger.logError("POST:" + cmd);
    }
  }
}
