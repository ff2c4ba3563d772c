/*
 * Activity that hosts the create-account flow in the layout5 container. onCreate picks the page
 * from the "isRegister" extra: true shows CreateAccountPage with the retrodata title, while false
 * or absent shows CreateAccountFirstPage. onActivityResult passes results on to the active
 * Facebook session.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.facebook.Session;
import com.fensaria.wedo.R;
import com.fensaria.wedo.social.FacebookLogin;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.view.AppActivity;

public class CreateAccountView extends AppActivity
{
  private LinearLayout layout = null;
  private LogHelper logger = null;

  public CreateAccountView()
  {
    this.logger = new LogHelper(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    this.logger.logError("CreateAccountView onActivityResult:");
    this.logger.logError("requestCode:" + requestCode);
    this.logger.logError("resultCode:" + resultCode);
    this.logger.logError("Intent:" + data);
    // Only request code 64206 goes on; every other code returns after logging.
    switch (requestCode)
    {
    default:
      return;
    case 64206:
    }
    // Only an OK result is passed on, after a FacebookLogin is built for this activity. Cancelled
    // or failed results are dropped.
    if (resultCode == Activity.RESULT_OK)
    {
      new FacebookLogin(this);
      Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.createaccount_view);
    setSupportProgressBarIndeterminateVisibility(false);
    this.layout = (LinearLayout)findViewById(R.id.createaccount_view_layout5);
    if (getIntent().getBooleanExtra("isRegister", false))
    {
      this.layout.addView(new CreateAccountPage(this).getView());
      setTitle(R.string.retrodata);
      return;
    }
    this.layout.addView(new CreateAccountFirstPage(this).getView());
    setTitle(R.string.CreateAccount);
  }
}
