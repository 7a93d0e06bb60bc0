/*
 * Turns a two-level set of collections into one flat list for a ListView. Top-level collections
 * are sorted by title, and each one is followed directly by its child playlists. getView then
 * draws a header row for any entry that has children and a playlist row for any entry that has
 * none. A recycled view is reused only when it already has the right row type.
 */
package com.cybero.apps.network.sections.playlists.collections;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.videos.data.VideoCollection;
import com.jalsator.utils.StringUtil;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PlaylistCollectionListAdapter extends ArrayListAdapter<VideoCollection> {

    public PlaylistCollectionListAdapter(Context p_context, ArrayList<VideoCollection> p_items)
    {
        // The list is flattened once, at construction, so later changes to it are not re-sorted.
        super(p_context, 0, p_items);
		flattenItems();
    }

	@Override
    public View getView(int position, View p_existingView, ViewGroup p_parent)
	{
		VideoCollection data = m_items.get(position);
		// The row type is decided by child count, not by level, so a top-level collection with no
		// children is drawn as a playlist row.
		return data.collections.size() > 0 ? getCollectionItem(data, p_existingView) : getPlaylistItem(data, p_existingView);
	}

	// Sorts the top-level collections by title (ignoring leading articles) and lists each one followed by its playlists
	protected void flattenItems()
	{
		// Results are built in a separate list because adding to m_items while iterating it would
		// throw ConcurrentModificationException. Top-level "Drama"(x, y) and "Comedy"(z) become
		// Comedy, z, Drama, x, y.
		ArrayList<VideoCollection> items = new ArrayList<VideoCollection>();

		Collections.sort(m_items, new Comparator<VideoCollection>() {

			@Override
			public int compare(VideoCollection p_collection1, VideoCollection p_collection2) {
				// String.compareTo is case-sensitive, and child playlists keep their original
				// order because only the top level is sorted.
				return StringUtil.removeArticlePrefixes(p_collection1.title).compareTo(StringUtil.removeArticlePrefixes(p_collection2.title));
			}

		});

		for (VideoCollection collection : m_items)
		{
			items.add(collection);

			for (VideoCollection playlist : collection.collections)
			{
				items.add(playlist);
			}
		}

		m_items.clear();
		m_items.addAll(items);
	}

    protected View getCollectionItem(VideoCollection p_data, View p_existingView)
    {
		UIPlaylistCollectionListHeader header;

		// The instanceof check keeps a recycled playlist row from being reused as a header.
		// instanceof is already false for null.
		if (p_existingView != null && p_existingView instanceof UIPlaylistCollectionListHeader) {
			header = (UIPlaylistCollectionListHeader)p_existingView;
		} else {
			header = new UIPlaylistCollectionListHeader(m_context);
		}

		header.setData(p_data);
		return header;
	}

    protected View getPlaylistItem(VideoCollection p_data, View p_existingView)
    {
		UIPlaylistCollectionListItem item;

        if (p_existingView != null && p_existingView instanceof UIPlaylistCollectionListItem) {
            item = (UIPlaylistCollectionListItem)p_existingView;
        } else {
            item = new UIPlaylistCollectionListItem(m_context);
        }

		item.setData(p_data);
		return item;
    }

}
