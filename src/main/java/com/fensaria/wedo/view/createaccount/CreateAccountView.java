package com.fensaria.wedo.view.createaccount;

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
  private LogHelper logger4 = null;

  public CreateAccountView()
  {
    LogHelper localLogHelper = new LogHelper(this);
    this.logger4 = localLogHelper;
  }

  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    this.logger4.logError("CreateAccountView onActivityResult:");
    LogHelper localLogHelper1 = this.logger4;
    StringBuilder localStringBuilder1 = new StringBuilder("requestCode:").append(Integer.toString(paramInt1));
    String str1 = localStringBuilder1.toString();
    localLogHelper1.logError(str1);
    LogHelper localLogHelper2 = this.logger4;
    StringBuilder localStringBuilder2 = new StringBuilder("resultCode:").append(Integer.toString(paramInt2));
    String str2 = localStringBuilder2.toString();
    localLogHelper2.logError(str2);
    LogHelper localLogHelper3 = this.logger4;
    StringBuilder localStringBuilder3 = new StringBuilder("Intent:").append(String.valueOf(paramIntent));
    String str3 = localStringBuilder3.toString();
    localLogHelper3.logError(str3);
    switch (paramInt1)
    {
    default:
      return;
    case 64206:
    }
    if (paramInt2 == -1)
    {
      new FacebookLogin(this);
      Session localSession = Session.getActiveSession();
      localSession.onActivityResult(this, paramInt1, paramInt2, paramIntent);
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.createaccount_view);
    setSupportProgressBarIndeterminateVisibility(false);
    LinearLayout localLinearLayout = (LinearLayout)findViewById(R.id.createaccount_view_layout5);
    this.layout = localLinearLayout;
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
