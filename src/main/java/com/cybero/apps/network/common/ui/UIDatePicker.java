/*
 * Translucent dialog that lets the user pick a date and reports it through DatePickerEventHandler
 * only when the done button is pressed. The constructor inflates the layout and finds its views,
 * so setTitle and setDate work right after construction. Scrolling the picker reports nothing;
 * only done does.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.app.BaseDialog;

import java.util.Calendar;

public class UIDatePicker extends BaseDialog {

	public interface DatePickerEventHandler {
		void DatePickerDateChanged(Calendar cal);
	}
	
	private DatePickerEventHandler m_DateHandler;

	private TextView m_uiLabelText;
	private DatePicker m_uiDatePicker;
	private View m_uiDoneButton;

	public UIDatePicker(Context p_context) {
		super(p_context, android.R.style.Theme_Translucent_NoTitleBar);
		
		setContentView(R.layout.common_customdatepicker);
		
		m_uiLabelText = (TextView)findViewById(R.id.titleTxt);
		
    	m_uiDatePicker = (DatePicker)findViewById(R.id.datePicker);
		m_uiDoneButton = findViewById(R.id.doneBtn);
		m_uiDoneButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				FireDateChanged();
			}
		});
	}
	
	public void setTitle(String title) {
		// The title is shown in upper case.
		m_uiLabelText.setText(title.toUpperCase());
	}
	public void setDate(Calendar cal) {
		// Calendar and DatePicker both count months from zero, so the month passes through
		// unchanged; the null listener means picker changes fire nothing until done is pressed.
		m_uiDatePicker.init(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), null);
	}
	
	public void setDateHandler(DatePickerEventHandler handler) {
		m_DateHandler = handler;
	}
	
	private void FireDateChanged() {
		if (m_DateHandler != null) {
			// get selected value and convert to calendar
			int year = m_uiDatePicker.getYear();
			int month = m_uiDatePicker.getMonth();
			int day = m_uiDatePicker.getDayOfMonth();
			
			Calendar cal = Calendar.getInstance();
			// Only the date fields are set, so hour, minute and second keep the current time taken
			// by getInstance.
			cal.set(year, month, day);
			
			// callback to view handler
			m_DateHandler.DatePickerDateChanged(cal);
		}
	}
}
