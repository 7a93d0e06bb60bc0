/*
 * Lists p_days consecutive days starting now for the schedule menu, binding each Calendar to a
 * reused or new menu item.
 */
package com.cybero.apps.network.sections.schedule.menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsator.widget.ArrayListAdapter;

import java.util.Calendar;

public class ScheduleMenuAdapter extends ArrayListAdapter<Calendar> {

	// Constructor
	public ScheduleMenuAdapter(Context p_context, int p_days) {
		super(p_context, 0);
		createList(p_days);
	}

	// Public
	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
		UIScheduleMenuItem item;

		if (p_existingView != null && p_existingView instanceof UIScheduleMenuItem) {
			item = (UIScheduleMenuItem) p_existingView;
		} else {
			item = new UIScheduleMenuItem(m_context);
		}

		item.setData(m_items.get(p_index));
		return item;
	}

	// Protected
	protected void createList(int p_days) {
		Calendar day = Calendar.getInstance();

		for (int i = 0; i < p_days; i++) {
			// Each entry is a clone, so later add calls don't shift dates already stored; every
			// entry keeps the current time of day, and p_days of zero or less gives an empty list.
			m_items.add((Calendar) day.clone());
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

}
