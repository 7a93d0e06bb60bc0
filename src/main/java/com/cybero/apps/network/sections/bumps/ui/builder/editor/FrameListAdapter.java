/*
 * List adapter over the text frames (Tracks) of a bump, with its own event bus that posts
 * selection, addition and text-change events to registered listeners. Each row is a UIFrameItem
 * whose text edits come back through onFrameTextChanged, which adjusts the frame's timing and
 * revalidates. The list counts as valid only when its total duration exactly equals the time
 * limit, and each change in validity is reported to the validation handler.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameAddedEvent;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameChangedEvent;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameSelectedEvent;
import com.cybero.apps.network.sections.bumps.ui.common.UIBumpListItem;
import com.cybero.bumps.data.Track;
import com.cybero.bumps.data.utils.BumpDataUtil;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.ArrayListAdapter;
import com.squareup.otto.Bus;

import java.util.ArrayList;

public class FrameListAdapter extends ArrayListAdapter<Track>
{

	public interface FrameChangeHandler
	{
		void onFrameTextChanged(UIFrameItem p_view, String p_text);
	}

	protected ValidationChangedHandler m_validationHandler;
	protected Bus m_dispatcher;
	protected FrameChangeHandler m_changeHandler;

	/**
	 * -1 means nothing is selected, and getSelectedItem then returns null.
	 */
	protected int m_selectedIndex;
	protected int m_timeLimit;
	protected boolean m_valid;


	public FrameListAdapter(Context p_context, ArrayList<Track> p_frames)
	{
		super(p_context, 0, p_frames);
		m_dispatcher = new Bus();
		m_selectedIndex = -1;
		m_timeLimit = 30;
		m_valid = false;

		m_changeHandler = new FrameChangeHandler() {

			@Override
			public void onFrameTextChanged(UIFrameItem p_view, String p_text) {

				FrameListAdapter.this.onFrameTextChanged(p_view, p_text);
			}
		};
	}

	@Override
	public ArrayList<Track> getItems()
	{
		return m_items;
	}

	public Track getSelectedItem()
	{
		Track data = null;

		if(m_selectedIndex > -1 && m_selectedIndex < getCount())
		{
			data = (Track) getItem(m_selectedIndex);
		}

		return data;
	}

	@Override
	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}
	
	@Override
	public void setSelectedIndex(int p_value)
	{
		// Clamps into range: with 3 items, 7 becomes 2 and -4 becomes 0. With no items the result
		// is -1, the same as the unselected value.
		int index = Math.min(getCount()-1, Math.max(0, p_value));

		if (index != m_selectedIndex)
		{
			m_selectedIndex = index;
			// An event is posted only when the clamped index changes, so re-selecting the current
			// frame posts nothing.
			m_dispatcher.post(new FrameSelectedEvent(m_selectedIndex, getSelectedItem()));
		}
	}
	
	public int getTimeLimit()
	{
		return m_timeLimit;
	}
	
	public void setTimeLimit(int p_value)
	{
		m_timeLimit = p_value;
	}
	
	public boolean isValid()
	{
		return m_valid;
	}
	
	public void setValidationChangedHandler(ValidationChangedHandler p_value)
	{
		m_validationHandler = p_value;
	}


	/* HELPERS */
	
	@Override
	public void add(int p_index, Track p_data)
	{
		super.add(p_index, p_data);

		m_dispatcher.post(new FrameAddedEvent(p_index, p_data));
	}
	
	public void resolveMessageTimes()
	{
		BumpDataUtil.resolveMessageTimes(m_items);
	}
	
	public int getTimeRemaining()
	{
		// Message times are resolved first so the duration is measured on up-to-date frames. For
		// example, a limit of 30 with frames totalling 25 leaves 5.
		this.resolveMessageTimes();
		
		return m_timeLimit - BumpDataUtil.getTrackListDuration(m_items);
	} 


	/* SYSTEM */

	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent)
	{
		UIFrameItem view;

		if (p_existingView == null || !(p_existingView instanceof UIBumpListItem))
		{
			view = new UIFrameItem(m_context);
		}
		else
		{
			view = (UIFrameItem)p_existingView;
		}

		Track frame = (Track) getItem(p_index);

		view.setData(frame);
		view.setChangeHandler(m_changeHandler);

		return view;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		
		// Every data change re-runs validation, so the handler learns when the list reaches or
		// leaves the time limit.
		this.validate();
	}

	
	/* EVENTS */

	public void register(Object p_listener)
	{
		m_dispatcher.register(p_listener);
	}

	public void unregister(Object p_listener)
	{
		m_dispatcher.unregister(p_listener);
	}
	
	/* HANDLERS */
	
	public void validate()
	{
		// Valid only at exactly zero remaining, so both a too-short and a too-long list count as
		// invalid.
		boolean valid = this.getTimeRemaining() == 0;

		if (valid != m_valid)
		{
			m_valid = valid;
			
			if (m_validationHandler != null)
			{
				m_validationHandler.onValidationChanged(valid);
			}
		}
	}
	
	public void onFrameTextChanged(UIFrameItem p_view, String p_text)
	{	
		Track frame = p_view.getData();
		
		// A frame that gains text while it has zero length gets its end incremented by one. A
		// frame whose text is cleared has its data set to null and its end set back to its start.
		if (frame.data.length() > 0 && frame.length() == 0)
		{
			frame.end++;
		}
		else if (frame.length() > 0 && frame.data.length() == 0)
		{
			frame.data = null;
			frame.end = frame.start;
		}
		
		this.validate();
		
		m_dispatcher.post(new FrameChangedEvent(m_selectedIndex, frame));
	}

}
