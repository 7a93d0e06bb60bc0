/*
 * Draws a collection header row whose title is shown in upper case and kept with its data. The
 * three constructors also let it be created from XML.
 */
package com.cybero.apps.network.sections.playlists.collections;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.VideoCollection;
import com.jalsator.widget.UIComponent;

public class UIPlaylistCollectionListHeader extends UIComponent {

	protected VideoCollection m_data;
	protected TextView m_uiTitleTxt;

	public UIPlaylistCollectionListHeader(Context p_context) {
		super(p_context);
	}

	public UIPlaylistCollectionListHeader(Context p_context, AttributeSet p_attrs)
	{
		super(p_context, p_attrs, 0);
	}

	public UIPlaylistCollectionListHeader(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public VideoCollection getData()
	{
		return m_data;
	}

	public void setData(VideoCollection p_value)
	{
		m_data = p_value;
		// The title must not be null, because it is upper-cased before display.
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}

	@Override
	protected void init()
	{
		super.init();

		setContentView(R.layout.playlist_collection_list_header);

		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
	}

}
