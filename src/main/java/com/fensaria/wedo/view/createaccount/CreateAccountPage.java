/*
 * Builds the create-account form (name and email fields, agree button and policy link) and holds
 * the state that its listeners and handler share. The constructor creates the request listener and
 * the handler before init. createView inflates the layout, creates prefs and the progress dialog,
 * and wires up the listeners. AgreeClickListener, CreateAccountRequestListener and
 * CreateAccountHandler read and write the package-private fields directly.
 */
package com.fensaria.wedo.view.createaccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Account;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class CreateAccountPage extends BaseView
{
  View rootView = null;
  private Button agreeButton = null;
  /**
   * Index 0 is the name field and index 1 is the email field. The empty check and the format check
   * both visit the fields in this order.
   */
  List inputFields = null;
  LinearLayout container = null;
  /**
   * The handler puts this background on the activity's title view after a successful account
   * update.
   */
  int backgroundRes = R.drawable.mb_app_p001_process_004;
  TextView titleView = null;
  private TextView policyLink = null;
  ProgressDialog progressDialog = null;
  /**
   * CreateAccountRequestListener sets this from the parsed reply before posting message 1, and the
   * handler then reads its result.
   */
  Account userInfo = null;
  UserPrefs prefs = null;
  LogHelper logger = null;
  ParserFactory api = null;
  PlatformUtils platform = null;
  Handler handler;
  public HttpOnRequestListener requestListener;

  public CreateAccountPage(Context paramContext)
  {
    this.api = ParserFactory.getInstance();
    this.platform = PlatformUtils.getInstance();
    this.inputFields = new ArrayList();
    this.logger = new LogHelper(this);
    this.handler = new CreateAccountHandler(this);
    this.requestListener = new CreateAccountRequestListener(this);
    init(paramContext);
  }

  @Override
  public final View createView()
  {
    this.rootView = getInflater().inflate(R.layout.createaccount_page0, null);
    this.prefs = new UserPrefs(getContext());
    // This view is looked up in the activity rather than in the inflated page, because the title
    // belongs to the host layout.
    this.titleView = (TextView)getActivity().findViewById(R.id.createaccount_view_text1);
    this.progressDialog = new ProgressDialog(getContext());
    this.progressDialog.setMessage(getActivity().getString(R.string.loading));
    this.progressDialog.setCancelable(false);
    this.policyLink = (TextView)this.rootView.findViewById(R.id.createaccount_page0_text3);
    this.policyLink.setOnClickListener(new PolicyClickListener(this));
    this.inputFields.add((EditText)this.rootView.findViewById(R.id.createaccount_page0_edit2));
    this.inputFields.add((EditText)this.rootView.findViewById(R.id.createaccount_page0_edit1));
    // The name is prefilled from a previous entry; if no name is stored, the field stays blank.
    if (this.prefs.getString2("PREF_UserName").length() > 0)
    {
      ((EditText)this.inputFields.get(0)).setText(this.prefs.getString2("PREF_UserName"));
    }
    this.agreeButton = (Button)this.rootView.findViewById(R.id.createaccount_page0_btn_agree);
    this.agreeButton.setOnClickListener(new AgreeClickListener(this));
    return this.rootView;
  }
}
