/*
 * A schedule card for one channel, showing its name and description above seven fixed broadcast
 * rows from the layout. setData fills the rows in broadcast order and hides the unused ones.
 * Broadcasts beyond the seventh are not shown.
 */
package com.cybero.apps.network.sections.broadcasts.list;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.broadcasts.data.Broadcast;
import com.cybero.broadcasts.data.Channel;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIBroadcastListScheduleItem extends UIComponent
{
	protected TextView m_uiChannelTxt;
	protected TextView m_uiDescriptionTxt;
	/**
	 * Exactly seven renderers are built in init, matching the loop bound in setData.
	 */
	protected ArrayList<ItemRenderer> m_itemRenders;
	protected Channel m_data;

	public UIBroadcastListScheduleItem(Context p_context) { super(p_context); }

	public void setData(Channel p_value)
	{
		ArrayList<Broadcast> array = p_value.broadcasts;
		int len = array.size();

		m_data = p_value;
		m_uiChannelTxt.setText(p_value.name.toUpperCase());
		m_uiDescriptionTxt.setText(p_value.description.toUpperCase());

		// With 3 broadcasts, rows 1 to 3 are filled and shown, and rows 4 to 7 are hidden. A
		// reused card shows hidden rows again if the new channel has more broadcasts.
		for (int i = 0; i < 7; i++)
		{
			ItemRenderer r = m_itemRenders.get(i);

			if (i < len)
			{
				r.setData(array.get(i));
				r.setVisibility(true);
			}
			else r.setVisibility(false);
		}
	}

	protected void init()
	{
		super.init();

		setContentView(R.layout.broadcast_list_schedule_item);

		m_uiChannelTxt = (TextView)findViewById(R.id.channelTxt);
		m_uiDescriptionTxt = (TextView)findViewById(R.id.descriptionTxt);

		m_itemRenders = new ArrayList<ItemRenderer>();
		// Indices are 1-based, so rows 2, 4 and 6 get the dark background and row 1 is
		// transparent.
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item1), 1));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item2), 2));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item3), 3));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item4), 4));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item5), 5));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item6), 6));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item7), 7));
	}

	protected class ItemRenderer
	{
		protected TextView m_uiShowTxt;
		protected TextView m_uiTimeTxt;
		protected View m_uiView;

		public ItemRenderer(View p_view, int p_index)
		{
			m_uiShowTxt = (TextView)p_view.findViewById(R.id.titleTxt);

			View row = p_view.findViewById(R.id.row);
			// The background depends only on the row's index, so it is set once rather than on
			// each setData.
			row.setBackgroundColor(p_index % 2 == 0 ? 0xFF222222 : Color.TRANSPARENT);

			m_uiTimeTxt = (TextView)p_view.findViewById(R.id.timeTxt);
			m_uiView = p_view;
		}

		public void setData(Broadcast p_value)
		{
			// The title is upper-cased and then parsed as HTML, so markup in it is rendered rather
			// than shown as text.
			m_uiShowTxt.setText(Html.fromHtml(p_value.title.toUpperCase()));
			m_uiTimeTxt.setText(p_value.tuneIn.toUpperCase());
		}

		public void setVisibility(boolean p_value)
		{
			// GONE removes the row from layout, so the visible rows close up.
			m_uiView.setVisibility(p_value ? View.VISIBLE : View.GONE);
		}
	}
}
