/*
 * Handles the done button of ActivatedView: it strips the preference file down to the kept keys,
 * starts WeDoApp and finishes the hosting activity so that it leaves the back stack.
 */
package com.fensaria.wedo.view;

import android.content.Intent;
import android.view.View;

import com.fensaria.wedo.WeDoApp;

final class ActivatedDoneListener implements android.view.View.OnClickListener
{
    private ActivatedView owner;

    ActivatedDoneListener(ActivatedView activatedview)
    {
        owner = activatedview;
    }

    public final void onClick(View view)
    {
        owner.prefs.rewritePrefs();
        owner.getActivity().startActivity(new Intent(owner.getContext(), WeDoApp.class));
        owner.getActivity().finish();
    }
}
