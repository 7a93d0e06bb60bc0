/*
 * Adapts a channel list into one row per channel, showing each channel's video. The row whose
 * video ID equals the selected ID is marked as now watching. Changing the selection notifies the
 * list so visible rows redraw.
 */
package com.cybero.apps.network.sections.broadcasts.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.broadcasts.data.Channel;
import com.cybero.videos.data.Video;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class BroadcastListAdapter extends ArrayListAdapter<Video> {

    protected String m_selectedID;

    public BroadcastListAdapter(Context p_context, ArrayList<Channel> p_guide) {
        // Resource 0 is passed because getView builds every row itself.
        super(p_context, 0);

        createVideoList(p_guide);
    }

//	SELECTION

    public String getSelectedID() {
        return m_selectedID;
    }

    public void setSelectedID(String p_value) {
        m_selectedID = p_value;
        notifyDataSetChanged();
    }

//	OVERRIDES

    public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        Video data = m_items.get(p_index);
        UIBroadcastListChannelItem item;

        // Only a recycled view that is a channel row is reused. Any other view is replaced by a
        // new row.
        if (p_existingView != null && p_existingView instanceof UIBroadcastListChannelItem) {
            item = (UIBroadcastListChannelItem) p_existingView;
        } else {
            item = new UIBroadcastListChannelItem(m_context);
        }

        item.setData(data);
        // A null selected ID marks no row. The comparison is case-sensitive, unlike the one in
        // loadBroadcast.
        item.setNowWatching(data.ID.equals(m_selectedID));

        return item;
    }

//	INITIALIZATION

    protected void createVideoList(ArrayList<Channel> p_channels) {
        // Items are copied once at construction, so later changes to the channel list are not
        // reflected.
        for (final Channel channel : p_channels) {
            m_items.add(channel.video);
        }
    }
}
