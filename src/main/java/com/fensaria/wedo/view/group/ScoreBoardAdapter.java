/*
 * Fills score board cells from a list of Placeholder players. Rows are inflated with the owner
 * view's inflater, and their name and score views are cached in a ScoreViewHolder. The list order
 * is the display order, so ScoreBoardView sorts the list before passing it in.
 */
package com.fensaria.wedo.view.group;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.model.Placeholder;

import java.util.List;

/**
 * 計分板Adapter
 */
public final class ScoreBoardAdapter extends BaseAdapter {

    private List dataList = null;
    private ScoreBoardView owner;

    public ScoreBoardAdapter(ScoreBoardView owner, List dataList) {
        super();
        this.owner = owner;
        this.dataList = dataList;
    }

    @Override
    public final int getCount() {
        return dataList.size();
    }

    /**
     * Returns the position, not the player.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ScoreViewHolder holder = null;
        if (convertView == null) {
            holder = new ScoreViewHolder();
            convertView = owner.getInflater().inflate(R.layout.group_cell6_1, null);

            holder.nameView = (TextView) convertView.findViewById(R.id.group_cell6_1_text_name);
            holder.scoreView = (TextView) convertView.findViewById(R.id.group_cell6_1_text_score);

            convertView.setTag(holder);
        } else {
            holder = (ScoreViewHolder) convertView.getTag();
        }

        Placeholder player = (Placeholder) dataList.get(position);
        holder.nameView.setText(player.getName());

        // A score of 0 shows as "---" instead of a number; a score of 250 shows "250".
        if (player.getSongScore() == 0) {
            holder.scoreView.setText("---");
        } else {
            holder.scoreView.setText(String.valueOf(player.getSongScore()));
        }
        return convertView;
    }
}
