/*
 * Shows a list of upcoming days with a close button and reports taps through an optional handler.
 * setDays builds the adapter, refresh reattaches it so rows rebind, and a tap stores that row's
 * Calendar as the selected date before notifying the handler.
 */
package com.cybero.apps.network.sections.schedule.menu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.jalsator.widget.UIComponent;

import java.util.Calendar;

public class UIScheduleMenu extends UIComponent {

	public interface BlockSelectedHandler {
		public void onScheduleBlockSelected(Calendar p_date);
	}

	// Properties
	protected BlockSelectedHandler m_blockSelectedHandler;
	/**
	 * Holds the moment init ran until a row is tapped.
	 */
	protected Calendar m_selectedDate;
	
	protected ScheduleMenuAdapter m_adapter;
	protected View m_uiCloseBtn;
	protected ListView m_uiList;

	// Constructor
	public UIScheduleMenu(Context p_context) {
		super(p_context);
	}

	// Public
	public void setBlockSelectedHandler(BlockSelectedHandler p_value) {
		m_blockSelectedHandler = p_value;
	}

	public void setCloseOnClickListener(View.OnClickListener p_value) {
		m_uiCloseBtn.setOnClickListener(p_value);
	}

	public void setDays(int p_value) {
		m_adapter = new ScheduleMenuAdapter(getContext(), p_value);
		m_uiList.setAdapter(m_adapter);
	}

	public Calendar getSelectedDate() {
		return m_selectedDate;
	}

	public void refresh() {
		// Reattaching the existing adapter makes every visible row rebind; before setDays has run,
		// this passes null.
		m_uiList.setAdapter(m_adapter);
	}

	// Protected
	@Override
	protected void init() {
		super.init();
		m_selectedDate = Calendar.getInstance();

		setContentView(R.layout.schedule_menu);

		m_uiCloseBtn = findViewById(R.id.closeBtn);

		m_uiList = (ListView) findViewById(R.id.list);
		// Marking the footer unselectable keeps it away from the click listener, whose cast
		// expects a menu item.
		m_uiList.addFooterView(new UIContentFooter(getContext()), null, false);
		m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				// Get date
				m_selectedDate = ((UIScheduleMenuItem) view).getData();

				// Dispatch
				if(m_blockSelectedHandler != null)
					m_blockSelectedHandler.onScheduleBlockSelected(m_selectedDate);
			}
		});
	}

}
