/*
 * One day row in the schedule menu, labelled TODAY, TOMORROW, or the upper-cased weekday, month
 * and day; the menu reads the date back with getData when the row is tapped.
 */
package com.cybero.apps.network.sections.schedule.menu;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.DateUtil;
import com.jalsator.widget.UIComponent;

import java.util.Calendar;

public class UIScheduleMenuItem extends UIComponent {

	// Properties
	protected Calendar m_data;

	protected TextView m_uiDayTxt;

	// Constructor
	public UIScheduleMenuItem(Context p_context) {
		super(p_context);
	}

	// Public
	public Calendar getData() {
		return m_data;
	}

	public void setData(Calendar p_value) {
		// The same instance gives the same label, so rebinding a recycled row to its own date
		// skips the formatting; m_data is updated only after the text is set.
		if (p_value == m_data) return;

		if (DateUtil.isToday(p_value))
			m_uiDayTxt.setText("TODAY");
		else if(DateUtil.isTomorrow(p_value))
			m_uiDayTxt.setText("TOMORROW");
		else
			m_uiDayTxt.setText(DateFormat.format("EEE MMM dd", p_value).toString().toUpperCase());

		m_data = p_value;
	}

	// Protected
	@Override
	protected void init() {
		super.init();

		setContentView(R.layout.schedule_menu_item);

		m_uiDayTxt = (TextView) findViewById(R.id.dayTxt);
	}

}
