/*
 * Draws one playlist row with an image loaded from the collection's URL and an upper-cased title,
 * keeping the collection so a click can return it.
 */
package com.cybero.apps.network.sections.playlists.collections;

import android.content.Context;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.VideoCollection;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;

public class UIPlaylistCollectionListItem extends UIComponent {

	protected VideoCollection m_data;
	protected UIImage m_uiImage;
	protected TextView m_uiTitleTxt;

	public UIPlaylistCollectionListItem(Context p_context) {
		super(p_context);
	}

	public VideoCollection getData()
	{
		return m_data;
	}

	public void setData(VideoCollection p_value) {
		m_data = p_value;
		m_uiImage.setURL(p_value.imageURL);
		// The title must not be null, because it is upper-cased before display.
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.playlist_collection_list_item);

		m_uiImage = (UIImage)findViewById(R.id.image);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
	}

}
