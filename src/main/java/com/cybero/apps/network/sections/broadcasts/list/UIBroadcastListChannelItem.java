/*
 * One channel row with an image, an upper-cased title and a now-watching state. That state swaps
 * the play icon and bottom space for the now-watching text. setData and setNowWatching use the
 * views looked up in init.
 */
package com.cybero.apps.network.sections.broadcasts.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.videos.data.Video;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;

public class UIBroadcastListChannelItem extends UIComponent
{
	protected TextView m_uiNowWatchingTxt;
	protected TextView m_uiTitleTxt;
	protected UIImage m_uiImage;
	protected View m_uiBtmSpace;
	protected View m_uiPlayIcon;
	protected Video m_data;
	/**
	 * Holds the last value given to setNowWatching.
	 */
	protected boolean m_selected;

	public UIBroadcastListChannelItem(Context p_context) { super(p_context); }

	public Video getData() { return m_data; }

	public void setData(Video p_value)
	{
		m_data = p_value;
		m_uiImage.setURL(p_value.imageURL);
		// Upper-casing uses the default locale.
		m_uiTitleTxt.setText(p_value.title.toUpperCase());
	}

	/**
	 * Not an override of View.setSelected: the list resets a row's View selected state to its own
	 * selected position on each layout, which would hide the now-watching text again.
	 */
	public void setNowWatching(boolean p_value)
	{
		// The View selected state is also set, so state-based drawables follow the now-watching
		// flag.
		super.setSelected(p_value);
		m_uiBtmSpace.setVisibility(p_value ? GONE : VISIBLE);
		m_uiNowWatchingTxt.setVisibility(p_value ? VISIBLE : GONE);
		m_uiPlayIcon.setVisibility(p_value ? GONE : VISIBLE);
		m_selected = p_value;
	}

	protected void init()
	{
		super.init();

		setContentView(R.layout.broadcast_list_channel_item);

		m_uiBtmSpace = findViewById(R.id.bottomSpace);
		m_uiImage = (UIImage)findViewById(R.id.image);
		m_uiPlayIcon = findViewById(R.id.playIcon);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
		m_uiNowWatchingTxt = (TextView)findViewById(R.id.nowWatchingTxt);
	}
}
