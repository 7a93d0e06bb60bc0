/*
 * Lists one schedule row per channel, skipping channels with no broadcasts, and reuses recycled
 * rows of the same type.
 */
package com.cybero.apps.network.sections.broadcasts.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.broadcasts.data.Channel;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class ScheduleListAdapter extends ArrayListAdapter<Channel> {

    public ScheduleListAdapter(Context p_context, ArrayList<Channel> p_guide) {
        super(p_context, 0);

        createItems(p_guide);
    }

//	OVERRIDES

    public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        UIBroadcastListScheduleItem item;

        if (p_existingView != null && p_existingView instanceof UIBroadcastListScheduleItem) {
            item = (UIBroadcastListScheduleItem) p_existingView;
        } else {
            item = new UIBroadcastListScheduleItem(m_context);
        }

        item.setData(m_items.get(p_index));

        return item;
    }

//	INITIALIZATION

    protected void createItems(ArrayList<Channel> p_channels) {
        // Positions here do not match the channel list. For example, channels A (3 broadcasts), B
        // (0) and C (2) give rows A and C.
        for (Channel c : p_channels) if (c.broadcasts.size() > 0) m_items.add(c);
    }
}
