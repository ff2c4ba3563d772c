/*
 * Closes the advertisement activity when its image is tapped; clicks that come from any other view
 * id are ignored.
 */
package com.fensaria.wedo.view;

import android.view.View;

import com.fensaria.wedo.R;

final class AdClickListener implements android.view.View.OnClickListener
{
    private Advertisement owner;

    AdClickListener(Advertisement advertisement)
    {
    	this.owner = advertisement;
    }

    public final void onClick(View view)
    {
        switch (view.getId()) {
		case R.id.view_imageView:
			owner.finish();
			break;
		default:
			break;		
        }
    }
}
