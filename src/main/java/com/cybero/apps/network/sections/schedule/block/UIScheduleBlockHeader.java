/*
 * Labels a schedule day header with TODAY, TOMORROW, or the upper-cased weekday, month and day of
 * the given date. init looks up the text view and setDate writes it.
 */
package com.cybero.apps.network.sections.schedule.block;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.DateUtil;
import com.jalsator.widget.UIComponent;

import java.util.Calendar;

public class UIScheduleBlockHeader extends UIComponent {

	// Properties
	protected TextView m_uiLabelTxt;

	// Constructor
	public UIScheduleBlockHeader(Context p_context) {
		super(p_context);
	}

	public UIScheduleBlockHeader(Context p_context, AttributeSet p_attrs) {
		super(p_context, p_attrs, 0);
	}

	public UIScheduleBlockHeader(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	// Public
	public void setDate(Calendar p_value) {
		// The checks run in order, so today never reaches the tomorrow test; any other date, past
		// or future, uses the formatted form, where "dd" pads the day to two digits.
		if (DateUtil.isToday(p_value))
			m_uiLabelTxt.setText("TODAY");
		else if(DateUtil.isTomorrow(p_value))
			m_uiLabelTxt.setText("TOMORROW");
		else
			m_uiLabelTxt.setText(DateFormat.format("EEE MMM dd", p_value).toString().toUpperCase());
	}

	// Protected
	@Override
	protected void init() {
		super.init();
		setContentView(R.layout.schedule_block_header);

		m_uiLabelTxt = (TextView) findViewById(R.id.labelTxt);
	}

}
