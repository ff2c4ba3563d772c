/*
 * A row of five text cells inflated from playerdata_row0_0. createView collects the cells in order
 * v1 to v5, and setValues writes strings into them by index.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.view.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class ExpStatRow extends BaseView {
    private View rootView = null;
    private List textViews = null;

    public ExpStatRow(Context context) {
        textViews = new ArrayList();
        init(context);
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.playerdata_row0_0, null);
        textViews.add((TextView) rootView.findViewById(R.id.playerdata_row0_0_text_v1));
        textViews.add((TextView) rootView.findViewById(R.id.playerdata_row0_0_text_v2));
        textViews.add((TextView) rootView.findViewById(R.id.playerdata_row0_0_text_v3));
        textViews.add((TextView) rootView.findViewById(R.id.playerdata_row0_0_text_v4));
        textViews.add((TextView) rootView.findViewById(R.id.playerdata_row0_0_text_v5));
        return rootView;
    }

    /**
     * Value j goes to cell j, so createView must have filled textViews first. A list longer than
     * five throws IndexOutOfBoundsException, and each element must be a CharSequence.
     */
    public final void setValues(List values) {
        for (int j = 0; j < values.size(); j++)
            ((TextView) textViews.get(j)).setText((CharSequence) values.get(j));
    }
}
