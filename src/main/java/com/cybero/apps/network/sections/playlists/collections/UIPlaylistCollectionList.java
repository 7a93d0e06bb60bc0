/*
 * Shows the flattened collections in a ListView with a content footer and reports clicks on
 * playlist rows to a single registered handler. Each setData call builds a new adapter around the
 * given list.
 */
package com.cybero.apps.network.sections.playlists.collections;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.adobe.adobepass.accessenabler.utils.Log;
import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.playlists.delegates.PlaylistCollectionSelectedHandler;
import com.cybero.videos.data.VideoCollection;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIPlaylistCollectionList extends UIComponent {

	protected ArrayList<VideoCollection> m_data;
	protected PlaylistCollectionSelectedHandler m_handler;
	protected ListView m_uiList;

    public UIPlaylistCollectionList(Context p_context) {
        super(p_context);
    }

	public ArrayList<VideoCollection> getData()
	{
		return m_data;
	}

	public void setSelectedHandler(PlaylistCollectionSelectedHandler p_value)
	{
		m_handler = p_value;
	}

	public void setData(ArrayList<VideoCollection> p_value)
	{
		m_data = p_value;
		// The adapter sorts and flattens the list it is given, and m_data refers to that same list
		// reference.
		m_uiList.setAdapter(new PlaylistCollectionListAdapter(getContext(), p_value));
	}

	@Override
	protected void init() {
		super.init();

		setContentView(R.layout.playlist_collection_list);

		m_uiList = (ListView)findViewById(R.id.list);
		// The footer is added in init, before setData ever calls setAdapter, which older Android
		// ListView versions require.
		m_uiList.addFooterView(new UIContentFooter(getContext()));
		m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("MAIN", "is instance of UIPlaylistCollectionListItem ? "+(view instanceof UIPlaylistCollectionListItem));
                // Only playlist rows are passed on, so clicks on headers or the footer are
                // ignored, as are clicks made before a handler is set.
                if(view instanceof  UIPlaylistCollectionListItem && null != m_handler) {
                    m_handler.onPlaylistCollectionSelected(((UIPlaylistCollectionListItem)view).getData());
                }
            }
		});

	}

}
