/*
 * Binds a list of Video items to UIPlaylistListItem rows. A recycled row is reused only when it is
 * already of that type.
 */
package com.cybero.apps.network.sections.playlists.playlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.videos.data.Video;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class PlaylistListAdapter extends ArrayListAdapter<Video> {

    /// CONSTRUCTION ///

    public PlaylistListAdapter(Context p_context, ArrayList<Video> p_items) {
        super(p_context, 0, p_items);
    }

    /// ARRAY ADAPTER ///

    @Override
    public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        UIPlaylistListItem item;

        // A recycled view of any other type cannot show a video, so a fresh row is built instead.
        if(p_existingView != null && p_existingView instanceof UIPlaylistListItem) {
            item = (UIPlaylistListItem)p_existingView;
        }
        else {
            item = new UIPlaylistListItem(m_context);
        }

        // The position is passed on so the row can show its one-based number.
        item.setData(m_items.get(p_index), p_index);

        return item;
    }

}
