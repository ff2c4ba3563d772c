package com.fensaria.wedo.view.createaccount;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensaria.commonmodel.IGS_Common;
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
  List inputFields = null;
  LinearLayout container = null;
  int backgroundRes = R.drawable.mb_app_p001_process_004;
  TextView titleView = null;
  private TextView policyLink = null;
  ProgressDialog progressDialog = null;
  Account userInfo = null;
  UserPrefs prefs = null;
  LogHelper logger = null;
  ParserFactory api = null;
  PlatformUtils platform = null;
  Handler handler;
  public HttpOnRequestListener requestListener;

  public CreateAccountPage(Context paramContext)
  {
    ParserFactory localParserFactory1 = ParserFactory.getInstance();
    this.api = localParserFactory1;
    PlatformUtils localPlatformUtils1 = PlatformUtils.getInstance();
    this.platform = localPlatformUtils1;
    ArrayList localArrayList = new ArrayList();
    this.inputFields = localArrayList;
    LogHelper localLogHelper = new LogHelper(this);
    this.logger = localLogHelper;
    IGS_Common.getInstance();
    CreateAccountHandler localCreateAccountHandler = new CreateAccountHandler(this);
    this.handler = localCreateAccountHandler;
    CreateAccountRequestListener localCreateAccountRequestListener = new CreateAccountRequestListener(this);
    this.requestListener = localCreateAccountRequestListener;
    init(paramContext);
  }

  @Override
  public final View createView()
  {
    View localView = getInflater().inflate(R.layout.createaccount_page0, null);
    this.rootView = localView;
    UserPrefs localUserPrefs = new UserPrefs(getContext());
    this.prefs = localUserPrefs;
    TextView localTextView1 = (TextView)getActivity().findViewById(R.id.createaccount_view_text1);
    this.titleView = localTextView1;
    ProgressDialog localProgressDialog = new ProgressDialog(getContext());
    this.progressDialog = localProgressDialog;
    this.progressDialog.setMessage(getActivity().getString(R.string.loading));
    this.progressDialog.setCancelable(false);
    TextView localTextView2 = (TextView)this.rootView.findViewById(R.id.createaccount_page0_text3);
    this.policyLink = localTextView2;
    TextView localTextView3 = this.policyLink;
    PolicyClickListener localPolicyClickListener = new PolicyClickListener(this);
    localTextView3.setOnClickListener(localPolicyClickListener);
    List localList1 = this.inputFields;
    View localView2 = this.rootView.findViewById(R.id.createaccount_page0_edit2);
    localList1.add((EditText)localView2);
    List localList2 = this.inputFields;
    View localView3 = this.rootView.findViewById(R.id.createaccount_page0_edit1);
    localList2.add((EditText)localView3);
    int j = this.prefs.getString2("PREF_UserName").length();
    if (j > 0)
    {
      View localView4 = (View)this.inputFields.get(0);
      String str4 = this.prefs.getString2("PREF_UserName");
      ((EditText)localView4).setText(str4);
    }
    Button localButton = (Button)this.rootView.findViewById(R.id.createaccount_page0_btn_agree);
    this.agreeButton = localButton;
    Button localButton2 = this.agreeButton;
    AgreeClickListener localAgreeClickListener = new AgreeClickListener(this);
    localButton2.setOnClickListener(localAgreeClickListener);
    return this.rootView;
  }
}
