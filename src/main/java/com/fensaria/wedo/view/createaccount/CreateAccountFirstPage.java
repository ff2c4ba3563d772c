/*
 * Builds the first account-creation form and holds the state that its same-package helpers read
 * and replace directly. createView inflates the layout, collects five text fields and wires up the
 * policy link and the agree button. RegisterClickListener validates and posts the form,
 * RegisterRequestListener parses the reply into registerInfo, and FirstPageHandler applies the
 * outcome on the handler's thread.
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

import com.fensaria.commonmodel.IGS_Common;
import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Article;
import com.fensaria.wedo.utils.HttpOnRequestListener;
import com.fensaria.wedo.utils.LogHelper;
import com.fensaria.wedo.utils.PlatformUtils;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class CreateAccountFirstPage extends BaseView {

	View pageView = null;

	private Button agreeButton = null;

	/**
	 * Holds the five EditText fields in layout order, edit1 to edit5. RegisterClickListener
	 * compares the confirmation field with indices 1 and 0, so this order must stay.
	 */
	List inputFields = null;

	LinearLayout contentLayout = null;

	/**
	 * Background put on the activity's title text once registration succeeds.
	 */
	int backgroundRes = R.drawable.mb_app_p001_process_004;

	TextView titleText = null;

	IGS_Common commonData = null;

	private TextView policyText = null;

	ProgressDialog progressDialog = null;

	Article registerInfo = null;

	UserPrefs prefs = null;

	LogHelper logger = null;

	ParserFactory commandCodec = null;

	PlatformUtils platformUtils = null;

	Handler handler = null;
	{
		// Instance initializers run before the constructor body. A Handler built without a Looper
		// argument binds to the constructing thread's Looper, so replies are processed on that
		// thread.
		handler = new FirstPageHandler(this);
	}

	public HttpOnRequestListener requestListener = null;
	{
		requestListener = new RegisterRequestListener(this);
	}

	public CreateAccountFirstPage(Context context) {
		commandCodec = ParserFactory.getInstance();
		platformUtils = PlatformUtils.getInstance();
		inputFields = new ArrayList();
		logger = new LogHelper(this);
		commonData = IGS_Common.getInstance();
		init(context);
	}

	@Override
	public final View createView() {
		pageView = getInflater().inflate(R.layout.createaccount_page1, null);
		prefs = new UserPrefs(getContext());
		// The title view is looked up in the activity layout, not in this page's view, so
		// FirstPageHandler can still restyle it after removing this page.
		titleText = (TextView) getActivity().findViewById(
				R.id.createaccount_view_text1);
		policyText = (TextView) pageView
				.findViewById(R.id.createaccount_page1_text6);
		policyText.setOnClickListener(new RegisterPolicyClickListener(this));
		// Non-cancelable, so the user cannot dismiss it while the request is pending.
		// FirstPageHandler cancels it when a result message arrives.
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getActivity().getString(R.string.loading));
		progressDialog.setCancelable(false);

		inputFields.add((EditText) pageView
				.findViewById(R.id.createaccount_page1_edit1));
		inputFields.add((EditText) pageView
				.findViewById(R.id.createaccount_page1_edit2));
		inputFields.add((EditText) pageView
				.findViewById(R.id.createaccount_page1_edit3));
		inputFields.add((EditText) pageView
				.findViewById(R.id.createaccount_page1_edit4));
		inputFields.add((EditText) pageView
				.findViewById(R.id.createaccount_page1_edit5));

		agreeButton = (Button) pageView
				.findViewById(R.id.createaccount_page1_btn_agree);
		agreeButton.setOnClickListener(new RegisterClickListener(this));

		return pageView;
	}
}
