/*
 * Opens the policy pages when the page's policy link is tapped. It fills one URL template twice
 * with the language value from R.string.local, first with tab "privacy" and then with tab "term".
 * Both URLs go in that order as the "URL" list extra, with the licence title's resource id as
 * "title", to the WebSite activity.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.AppActivity;
import com.fensaria.wedo.view.WebSite;

import java.util.ArrayList;

final class PolicyClickListener
  implements View.OnClickListener
{
  private CreateAccountPage page = null;

  PolicyClickListener(CreateAccountPage paramCreateAccountPage)
  {
    this.page = paramCreateAccountPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    ArrayList<String> localArrayList = new ArrayList<String>();
    Intent localIntent = new Intent();
    String str1 = "http://policy.example/policy.php?hl=%s&tab=%s";
    Object[] arrayOfObject1 = new Object[2];
    AppActivity localAppActivity1 = this.page.getActivity();
    Resources localResources1 = localAppActivity1.getResources();
    int i = R.string.local;
    // The language value is read from string resources, so it follows the locale those resources
    // resolve for.
    String str2 = localResources1.getString(i);
    arrayOfObject1[0] = str2;
    arrayOfObject1[1] = "privacy";
    String str3 = String.format(str1, arrayOfObject1);
    localArrayList.add(str3);
    String str4 = "http://policy.example/policy.php?hl=%s&tab=%s";
    Object[] arrayOfObject2 = new Object[2];
    AppActivity localAppActivity2 = this.page.getActivity();
    Resources localResources2 = localAppActivity2.getResources();
    int j = R.string.local;
    String str5 = localResources2.getString(j);
    arrayOfObject2[0] = str5;
    arrayOfObject2[1] = "term";
    String str6 = String.format(str4, arrayOfObject2);
    localArrayList.add(str6);
    localIntent.putStringArrayListExtra("URL", localArrayList);
    // The title is sent as an int resource id, not as text, so the receiving activity must resolve
    // it.
    localIntent.putExtra("title", R.string.ca_licence);
    localIntent.setClass(this.page.getContext(), WebSite.class);
    this.page.getActivity().startActivity(localIntent);
  }
}
