/*
 * Header row for one video collection in a show's details. It inflates its own layout and binds
 * the inherited title view, so the base class's color tween can recolor it. setData then stores
 * the collection and shows its title in upper case.
 */
package com.cybero.apps.network.sections.shows.details.videos;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.AbstractUIHeader;
import com.cybero.videos.data.VideoCollection;

public class UIVideoCollectionHeader extends AbstractUIHeader {

    // State -------------------------------------------------------------------------------------------------------------------------------------------------------

    protected VideoCollection m_data;

    public UIVideoCollectionHeader(Context a_context) {
        super(a_context);
    }

    public VideoCollection getData() {
        return m_data;
    }

    /**
     * Needs init to have bound m_uiTitleTxt, since the title is written straight into that view.
     */
    public void setData(VideoCollection a_value) {
        m_data = a_value;

        m_uiTitleTxt.setText(a_value.title.toUpperCase());
    }

    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void init () {
        super.init();

        // Content must exist before the findViewById lookup below can find the title.
        setContentView(R.layout.show_details_videocollection_header);

        // Wire Up UI Members

        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
    }
}
