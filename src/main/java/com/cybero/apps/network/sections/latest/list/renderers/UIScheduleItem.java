/*
 * Shows a fixed block of eight upcoming airings, each as a show title and a start time, plus a
 * schedule button whose click handler the caller supplies. init inflates the layout and wraps the
 * eight row views, item1 through item8 in order, in ItemRenderer helpers kept in a list. setData
 * hands the airing at each index to the renderer at that same index. Each renderer colours its
 * text by whether its index is even or odd, which gives alternating rows.
 */
package com.cybero.apps.network.sections.latest.list.renderers;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.schedule.data.Airing;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UIScheduleItem extends UIComponent {

	/* Variables
	------------------------------------------------------------------------*/

	protected ArrayList<Airing> m_data;
	/**
	 * Holds exactly eight renderers, from index 0 for item1 up to index 7 for item8, so list order
	 * matches layout order.
	 */
	protected ArrayList<ItemRenderer> m_itemRenders;
	protected View m_uiScheduleBtn;


	/* Initialization
	------------------------------------------------------------------------*/
	
	/**
	 * Constructor
	 */
	public UIScheduleItem(Context p_context) {
		super(p_context);
	}


	/* Getters/Setters
	------------------------------------------------------------------------*/

	public void setData(ArrayList<Airing> p_value) {
		m_data = p_value;

		// The count is fixed at eight. The list passed in needs at least eight airings, because
		// get(i) throws IndexOutOfBoundsException for fewer, and any airing after the eighth is
		// ignored.
		for (int i=0; i < 8; i++) {
			m_itemRenders.get(i).setData(p_value.get(i), i);
		}
	}

	/**
	 * Only one listener is kept on the schedule button; a later call replaces the earlier one.
	 */
	public void setScheduleOnClickListener(View.OnClickListener p_value) {
		m_uiScheduleBtn.setOnClickListener(p_value);
	}
	
	
	/* Lifecyle
	------------------------------------------------------------------------*/

	@Override protected void init() {
		super.init();

		// Set content
		setContentView(R.layout.latest_list_schedule_item);

		// Find references
		m_itemRenders = new ArrayList<ItemRenderer>();
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item1)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item2)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item3)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item4)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item5)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item6)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item7)));
		m_itemRenders.add(new ItemRenderer(findViewById(R.id.item8)));

		m_uiScheduleBtn = findViewById(R.id.scheduleBtn);
	}


	/* :: Class - ItemRenderer
	------------------------------------------------------------------------*/
	protected class ItemRenderer {

		/* Variables
		------------------------------------------------------------------------*/

		protected TextView m_uiShowTxt;
		protected TextView m_uiTimeTxt;

		/* Initialization
		------------------------------------------------------------------------*/
		
		/**
		 * Constructor
		 */
		public ItemRenderer(View p_view) {
			// Both text views are looked up inside the row view passed in, not in the whole
			// component, so each renderer touches only its own row.
			m_uiShowTxt = (TextView)p_view.findViewById(R.id.showTxt);
			m_uiTimeTxt = (TextView)p_view.findViewById(R.id.timeTxt);
		}


		/* Getters/Setters
		------------------------------------------------------------------------*/

		public void setData(Airing p_value, int i) {
			// Even indices get #999999 and odd ones get #ffffff, so rows 0, 2, 4 and 6 share one
			// colour and rows 1, 3, 5 and 7 share the other.
			if(i%2 == 0){
				m_uiTimeTxt.setTextColor(Color.parseColor("#999999"));
				m_uiShowTxt.setTextColor(Color.parseColor("#999999"));
			}	
			else{
				m_uiTimeTxt.setTextColor(Color.parseColor("#ffffff"));
				m_uiShowTxt.setTextColor(Color.parseColor("#ffffff"));
			}
			m_uiShowTxt.setText(p_value.showTitle);
			// The "h:mm" pattern gives a 12-hour clock without AM or PM, so a 14:05 start shows as
			// "2:05".
			m_uiTimeTxt.setText(DateFormat.format("h:mm", p_value.startTime));
		}
	}
}
