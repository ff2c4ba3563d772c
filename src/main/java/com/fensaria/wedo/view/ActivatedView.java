/*
 * Inflates the activated layout and wires its done button to an ActivatedDoneListener, which
 * reaches back through the package-private prefs field.
 */
package com.fensaria.wedo.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.fensaria.wedo.R;
import com.fensaria.wedo.utils.UserPrefs;

public final class ActivatedView extends BaseView
{
    private View rootView = null;
    private Button doneButton = null;
    UserPrefs prefs = null;
    
    public ActivatedView(Context context) {
		// prefs is created before init, so it exists before this view's setup begins.
		prefs = new UserPrefs(context);
		init(context);
	}

	@Override
    public final View createView()
    {
		// Inflated with no parent, so no layout params from a container are applied to the root.
		this.rootView = getInflater().inflate(R.layout.activited_view, null);
        doneButton = (Button)rootView.findViewById(R.id.view_activite_btn_done);
        doneButton.setOnClickListener(new ActivatedDoneListener(this));
        return rootView;
    }
}
