/*
 * Header row for a show's playlist section. It inflates its own layout and binds the title field
 * it inherits from AbstractUIHeader, so the base class's color tween can recolor that title.
 */
package com.cybero.apps.network.sections.shows.details.playlist;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.shows.details.utils.AbstractUIHeader;

public class UIPlaylistHeader extends AbstractUIHeader {

    public UIPlaylistHeader(Context a_context) {
        super(a_context);
    }

    // Protected Methods -------------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void init () {
        super.init();

        // The layout has to be inflated first, because findViewById below only finds the title
        // once this content exists.
        setContentView(R.layout.show_details_playlist_header);

        // Wire Up UI Members

        m_uiTitleTxt = (TextView) findViewById(R.id.titleTxt);
    }
}
