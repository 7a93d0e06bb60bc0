/*
 * Header for a playlist view. It shows the playlist title, a "NOW PLAYING n OF m" line and the
 * current video's numbered title, all upper-cased, plus an expand toggle whose checked state and
 * listener callers set directly. The text views and toggle are looked up in init, so every setter
 * works only after init has run.
 */
package com.cybero.apps.network.sections.playlists.playlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cybero.apps.network.R;
import com.jalsator.utils.NumberStringUtil;
import com.jalsator.widget.UIComponent;

public class UIPlaylistListHeader extends UIComponent {

    /// MEMBERS ///

    protected TextView m_uiIndexTxt;
    protected TextView m_uiTitleTxt;
    protected TextView m_uiVideoTitleTxt;

    protected ToggleButton m_uiExpandToggle;

    /// PROPERTIES ///

    public void setExpandChecked(boolean p_value) {
        m_uiExpandToggle.setChecked(p_value);
    }
    public void setExpandOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener p_value) {
        m_uiExpandToggle.setOnCheckedChangeListener(p_value);
    }

    public void setTitle(String p_value) {
        // Upper-cases with the default locale, so a null title would throw.
        m_uiTitleTxt.setText(p_value.toUpperCase());
    }
    public void setVideoInfo(String p_title, int p_index, int p_itemCount) {
        // p_index is zero-based, so p_index 2 with p_itemCount 10 reads "NOW PLAYING 3 OF 10".
        m_uiIndexTxt.setText("NOW PLAYING " + (p_index+1) + " OF " + p_itemCount);
        // Builds the number with the same one-based value and NumberStringUtil call as
        // UIPlaylistListItem, so the header matches the row's prefix.
        m_uiVideoTitleTxt.setText(NumberStringUtil.prefixWithString(p_index+1, 2, "0") + " " + p_title.toUpperCase());
    }

    /// CONSTRUCTION ///

    public UIPlaylistListHeader(Context p_context) {
        super(p_context);
    }
    public UIPlaylistListHeader(Context p_context, AttributeSet p_attrs) {
        super(p_context, p_attrs, 0);
    }
    public UIPlaylistListHeader(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.playlist_list_header);

        m_uiExpandToggle = (ToggleButton) findViewById(R.id.expandToggle);
        m_uiIndexTxt = (TextView) findViewById(R.id.indexTxt);
        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
        m_uiVideoTitleTxt = (TextView) findViewById(R.id.videoTitleTxt);
    }

}
