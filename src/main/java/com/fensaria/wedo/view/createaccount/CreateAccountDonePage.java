/*
 * Builds the finish page of account creation. createView inflates the page layout, gives the title
 * view a background image, and wires the done button to DoneClickListener, which leaves the flow.
 */
package com.fensaria.wedo.view.createaccount;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

public final class CreateAccountDonePage extends BaseView
{
	private View pageView = null;
	private Button doneButton = null;
	private int backgroundResId = R.drawable.mb_app_p001_process_005;
	private TextView titleText = null;

	public CreateAccountDonePage(Context context)
	{
		init(context);
	}

	@Override
	public final View createView()
	{
		pageView = getInflater().inflate(R.layout.createaccount_page3, null);
		// The title view is looked up through the activity rather than pageView, so it must
		// already be in the activity's own layout; otherwise the next line fails on null.
		titleText = (TextView)getActivity().findViewById(R.id.createaccount_view_text3);
		titleText.setBackgroundResource(backgroundResId);
		doneButton = (Button)pageView.findViewById(R.id.createaccount_page3_btn_done);
		doneButton.setOnClickListener(new DoneClickListener(this));
		return pageView;
	}
}
