/*
 * Lists the songs from the locally stored song list that match a player Document. createView
 * inflates the page and decodes the Base64 text saved under PREF_SongList into songListText.
 * onDataChanged parses that text with ParserFactory.parse and api.mbSongList, filters it against
 * the first Document of the update, and either shows a note when nothing matches or shows the
 * matches in a PlayerDataListView.
 */
package com.fensaria.wedo.view.playerdata;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensaria.wedo.R;
import com.fensaria.wedo.json.ParserFactory;
import com.fensaria.wedo.model.Document;
import com.fensaria.wedo.utils.ApiEndpoints;
import com.fensaria.wedo.utils.ResourceReader;
import com.fensaria.wedo.utils.UserPrefs;
import com.fensaria.wedo.view.BaseView;

import java.util.List;

public final class HiddenSongPage extends BaseView {
    private View rootView = null;
    private RelativeLayout layout;
    private ParserFactory parser = null;
    private ApiEndpoints api = null;
    private PlayerDataListView songListPanel = null;
    private TextView emptyNote = null;
    /**
     * Starts empty and is set by createView; onDataChanged parses whatever it holds at that
     * moment.
     */
    private String songListText = "";

    public HiddenSongPage(Context context) {
        parser = ParserFactory.getInstance();
        api = new ApiEndpoints();
        init(context);
    }

    @Override
    public final View createView() {
        rootView = getInflater().inflate(R.layout.playerdata_page1, null);
        layout = (RelativeLayout) rootView.findViewById(R.id.playerdata_Page1_layout1);

        UserPrefs prefs = new UserPrefs(getContext());
        String encodedSongList = prefs.getString2("PREF_SongList");
        ResourceReader resourceReader = new ResourceReader(getContext());
        songListText = ResourceReader.decodeBase64(encodedSongList);
        emptyNote = (TextView) rootView.findViewById(R.id.playerdata_page1_noHideSongNote);

        return rootView;
    }

    @Override
    public final void onDataChanged(List data) {
        // An empty update leaves the page as it is.
        if (data.size() > 0) {
            Document doc = (Document) data.get(0);

            List songs = ParserFactory.parse(api.mbSongList, songListText);

            ItemFilter filter = new ItemFilter(getContext());
            List filteredSongs = filter.filterItems(songs, doc, true);

            // When nothing matches, the note is shown, but a panel added by an earlier update
            // stays in the layout.
            if (filteredSongs.size() == 0) {
                emptyNote.setVisibility(View.VISIBLE);
            } else {
                emptyNote.setVisibility(View.GONE);
                // The list panel is created and attached to layout only on the first non-empty
                // result. Later results reuse it through setItems, so repeated updates never stack
                // a second panel.
                if (songListPanel == null) {
                    songListPanel = new PlayerDataListView(getContext(), filteredSongs);
                    layout.addView(songListPanel.getView());
                } else {
                    songListPanel.setItems(filteredSongs);
                }
            }
        }
    }
}
