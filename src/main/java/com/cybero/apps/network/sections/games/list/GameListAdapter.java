/*
 * Presents a header followed by games as an endless list: getCount reports Integer.MAX_VALUE and
 * every position wraps modulo the real item count. Wrapped index 0 is rendered as the header
 * string and every other index as a Game row, with matching recycled views reused.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.games.data.Game;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class GameListAdapter extends ArrayListAdapter<Object> {

    public GameListAdapter(Context p_context, ArrayList<Object> p_items) {
        super(p_context, 0, p_items);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row is disabled, so the list does not treat taps as item clicks; UIGameListItem
        // handles its own clicks.
        return false;
    }

    @Override
    public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        // The items list must not be empty, because the modulo would divide by zero. With four
        // entries (a header and three games), position 9 wraps to 1, the first game.
        int index = p_index % m_items.size();
        if (index == 0) {
            UIGameListHeader header;
            if (p_existingView != null && p_existingView instanceof UIGameListHeader) {
                header = (UIGameListHeader) p_existingView;
            } else {
                header = new UIGameListHeader(m_context);
            }
            header.setData((String) m_items.get(index));
            return header;
        } else {
            UIGameListItem item;
            if (p_existingView != null && p_existingView instanceof UIGameListItem) {
                item = (UIGameListItem) p_existingView;
            } else {
                item = new UIGameListItem(m_context);
            }
            item.setData((Game) m_items.get(index));
            return item;
        }
    }

    @Override
    public Object getItem(int p_index) {
        // getItem wraps the same way, so UIGames can pass any list position and get the matching
        // header or Game.
        return super.getItem(p_index % m_items.size());
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

}
