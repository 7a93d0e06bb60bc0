/*
 * One playlist row: it shows the video's collection title prefixed with its one-based position,
 * and the video title, both upper-cased. It keeps the Video so a click listener can read it back
 * through getData.
 */
package com.cybero.apps.network.sections.playlists.playlist;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIComponent;

public class UIPlaylistListItem extends UIComponent {

    /// MEMBERS ///

    protected TextView m_uiCollectionTxt;
    protected TextView m_uiTitleTxt;

    protected Video m_data;

    /// PROPERTIES ///

    public Video getData() {
        return m_data;
    }
    public void setData(Video p_value, int p_index) {
        m_data = p_value;

        // collectionTitle and title must both be non-null because each is upper-cased. Position 0
        // is numbered 1 before going through NumberStringUtil with width 2 and fill "0".
        m_uiCollectionTxt.setText(NumberStringUtil.prefixWithString(p_index+1, 2, "0") + " " + p_value.collectionTitle.toUpperCase());
        m_uiTitleTxt.setText(p_value.title.toUpperCase());
    }

    /// CONSTRUCTION ///

    public UIPlaylistListItem(Context p_context) {
        super(p_context);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.playlist_playlist_list_item);

        m_uiCollectionTxt = (TextView) findViewById(R.id.collectionTitleTxt);
        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
    }

}
