/*
 * Shows a playlist of videos in a ListView with a footer, and reports taps on rows to a
 * PlaylistSelectedHandler along with the tapped position and the list size. setData relies on init
 * having already found the ListView, because each call installs a new adapter on it.
 */
package com.cybero.apps.network.sections.playlists.playlist;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.playlists.delegates.PlaylistSelectedHandler;
import com.cybero.videos.data.Video;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIPlaylistList extends UIComponent {

    /// MEMBERS ///

    protected ListView m_uiList;

    protected PlaylistSelectedHandler m_handler;
    protected ArrayList<Video> m_data;

    /// PROPERTIES ///

    public ArrayList<Video> getData() {
        return m_data;
    }
    public void setData(ArrayList<Video> p_value) {
        m_data = p_value;

        m_uiList.setAdapter(new PlaylistListAdapter(getContext(), p_value));
        // Each new data set starts with the first row checked.
        m_uiList.setItemChecked(0, true);
    }

    public void setSelectedHandler(PlaylistSelectedHandler p_value) {
        m_handler = p_value;
    }

    /// CONSTRUCTION ///

    public UIPlaylistList(Context p_context) {
        super(p_context);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.playlist_list);

        m_uiList = (ListView) findViewById(R.id.list);
        m_uiList.addFooterView(new UIContentFooter(getContext()));
        m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only taps on playlist rows are reported, so views of other types, such as the
                // footer added in init, are skipped. i is the row position, and m_data.size()
                // gives the handler the total count.
                if(m_handler != null && view instanceof UIPlaylistListItem) m_handler.onPlaylistSelected(((UIPlaylistListItem)view).getData(), i, m_data.size());
            }
        });
    }

    /**
     * Scrolls to the row and also checks it, so the checked row follows the selection made in
     * code.
     */
    public void setSelection(int position) {
        m_uiList.setSelection(position);
        m_uiList.setItemChecked(position, true);
    }

}
