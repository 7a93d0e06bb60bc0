/*
 * A channel list with a provider co-branding image as its header, and the schedule list plus a
 * content footer below it. setData builds both adapters from one channel list. A tap on a channel
 * row passes that row's video to the selection handler. setSelectedID depends on the adapter that
 * setData creates, so it must come after setData.
 */
package com.cybero.apps.network.sections.broadcasts.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.broadcasts.data.Channel;
import com.cybero.videos.delegates.VideoSelectedHandler;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIImage;
import com.jalsator.widget.UISimpleList;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.ProviderUtil;

import java.util.ArrayList;

public class UIBroadcastList extends UIComponent
{
	protected ListView m_uiChannelList;
	protected UISimpleList m_uiScheduleList;
	protected UIImage m_uiProviderImage;
	protected BroadcastListAdapter m_adapter;
	protected ArrayList<Channel> m_data;
	protected VideoSelectedHandler m_handler;

	public UIBroadcastList(Context p_context) { super(p_context); }
	public UIBroadcastList(Context p_context, AttributeSet p_attrs) { super(p_context, p_attrs, 0); }
	public UIBroadcastList(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	public void setAuthState(boolean p_value, Provider p_provider)
	{
		// The image is shown only when authenticated, and only then is a provider URL looked up.
		m_uiProviderImage.setVisibility(p_value ? VISIBLE : GONE);
		if (p_value)
		{
			m_uiProviderImage.setURL(
					ProviderUtil.getCoBrandingImageURL(p_provider, getContext()));
		}
	}

	public ArrayList<Channel> getData() { return m_data; }
	public void setData(ArrayList<Channel> p_value)
	{
		Context ctx = getContext();

		// Each call makes a new adapter with no selected ID, so the selection must be set again
		// afterwards.
		m_adapter = new BroadcastListAdapter(ctx, p_value);
		m_data = p_value;
		m_uiChannelList.setAdapter(m_adapter);
		m_uiScheduleList.setAdapter(new ScheduleListAdapter(ctx, p_value));
	}

	public void setSelectedID(String p_value) { m_adapter.setSelectedID(p_value); }
	public void setVideoSelectedHandler(VideoSelectedHandler p_value) { m_handler = p_value; }

	protected void init()
	{
		super.init();

		// The header is inflated without a parent and attached to the list further down.
		View header = m_inflater.inflate(R.layout.common_provider, null);

		setContentView(R.layout.broadcast_list);

		m_uiProviderImage = (UIImage)header.findViewById(R.id.providerImg);

		m_uiScheduleList = new UISimpleList(getContext());

		m_uiChannelList = (ListView)findViewById(R.id.list);
		// The row's type is checked because header and footer rows also report clicks. The video
		// comes from the clicked row itself, not from the position. Nothing happens while no
		// handler is set.
		m_uiChannelList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> p_adapterView,
					View p_view, int p_position, long p_id)
			{
				if (p_view instanceof UIBroadcastListChannelItem && m_handler != null)
				{
					m_handler.onVideoSelected(((UIBroadcastListChannelItem)p_view).getData());
				}
			}
		});
		m_uiChannelList.addHeaderView(header);
		// The schedule list is added as a footer, so it scrolls under the channel rows within the
		// same list.
		m_uiChannelList.addFooterView(m_uiScheduleList);
		m_uiChannelList.addFooterView(new UIContentFooter(getContext()));
	}
}
