/*
 * Turns a list of airings into rows: the first airing becomes a larger live item when a live show
 * is given, and every other airing becomes a compact future item. Each path reuses a recycled view
 * only if it is already the right class.
 */
package com.cybero.apps.network.sections.schedule.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.schedule.data.Airing;
import com.cybero.shows.data.Show;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class ScheduleBlockAdapter extends ArrayListAdapter<Airing> {

	// Properties
	protected Show m_liveShow;

	public ScheduleBlockAdapter(Context p_context, ArrayList<Airing> p_airings, Show p_show) {
		super(p_context, 0, p_airings);
		m_liveShow = p_show;
	}

	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
		// With a null show, position 0 falls through to the future layout like every other row.
		return p_index == 0 && m_liveShow != null ? getLiveView(p_index, p_existingView) : getFutureView(p_index, p_existingView);
	}

	// Protected
	protected View getFutureView(int p_index, View p_existingView) {
		UIScheduleBlockFutureItem item;

		// A recycled row may be of the other class, so a mismatch builds a new view instead of
		// casting.
		if (p_existingView != null && p_existingView instanceof UIScheduleBlockFutureItem) {
			item = (UIScheduleBlockFutureItem) p_existingView;
		} else {
			item = new UIScheduleBlockFutureItem(m_context);
		}

		item.setData(m_items.get(p_index));
		return item;
	}

	protected View getLiveView(int p_index, View p_existingView) {
		UIScheduleBlockLiveItem item;

		if (p_existingView != null && p_existingView instanceof UIScheduleBlockLiveItem) {
			item = (UIScheduleBlockLiveItem) p_existingView;
		} else {
			item = new UIScheduleBlockLiveItem(m_context);
		}

		item.setData(m_items.get(p_index), m_liveShow);
		return item;
	}

}
