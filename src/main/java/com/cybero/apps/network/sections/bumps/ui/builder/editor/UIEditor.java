/*
 * Composite editor for a bump's frames: a frame list, a property panel and a position indicator,
 * all fed from one FrameListAdapter. setMessages builds that adapter, subscribes this view to its
 * bus and selects the first frame. Frame changes are passed on to the outer FrameChangeHandler,
 * selections update the indicator, and validity changes are relayed to the outer validation
 * handler. setMessages relies on the child views found in init.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.editor;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameChangedEvent;
import com.cybero.apps.network.sections.bumps.ui.builder.editor.events.FrameSelectedEvent;
import com.cybero.bumps.data.Track;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIComponent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UIEditor extends UIComponent implements ValidationChangedHandler
{
		
	public interface FrameChangeHandler
	{
		void onFrameTextChanged(int p_index, Track p_track);
	}

	protected FrameChangeHandler m_changeHandler;
	protected ValidationChangedHandler m_validationHandler;
	
	protected UIFrameList m_uiList;
	protected UIFrameProperties m_uiProperties;
	protected UIFrameIndicator m_uiFrameIndicator;
	
	protected FrameListAdapter m_data;
	/**
	 * Kept here so that a limit set before setMessages is applied to the adapter when it is
	 * created; init sets it to 15.
	 */
	protected int m_timeLimit;

	public UIEditor(Context p_context)
	{
		super(p_context, null, 0);
	}
	
	public UIEditor(Context p_context, AttributeSet p_attrs)
	{
		super(p_context, p_attrs, 0);
	}
	
	public UIEditor(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}
	
	
	/* PROPERTIES */
	
	public boolean isValid()
	{
		return m_data.isValid();
	}

	public void setFrameChangeHandler(FrameChangeHandler p_value)
	{
		m_changeHandler = p_value;
	}

	public void setMessages(ArrayList<Track> p_data)
	{
		m_data = new FrameListAdapter(this.getContext(), p_data);
		m_data.setTimeLimit(m_timeLimit);
		m_data.setValidationChangedHandler(this);
		m_data.register(this);
		// This view registered just above, so it receives the FrameSelectedEvent for index 0 and
		// the indicator updates. With an empty list the index stays -1 and no event fires.
		m_data.setSelectedIndex(0);
		
		m_uiProperties.setData(m_data);
		m_uiList.setData(m_data);
		
		this.reset();
	}
	
	public void setTimeLimit(int p_value)
	{
		m_timeLimit = p_value;
		
		if (m_data != null)
		{
			m_data.setTimeLimit(p_value);
		}
	}
	
	public void setValidationChangedHandler(ValidationChangedHandler p_value)
	{
		m_validationHandler = p_value;
	}
	
	
	/* HELPERS */
	
	@Override
	public void clearFocus()
	{
		m_uiList.clearFocus();
	}
	
	public void reset()
	{
		// Guarantees at least one frame: an empty list gets a blank Track, which is then selected.
		if (m_data.getCount() == 0)
		{
			m_data.add(new Track());
			m_data.setSelectedIndex(0);
			m_uiProperties.update();
		}
	}
	
	
	/* SYSTEM */

	@Override
	protected void init()
	{
		super.init();
		
		m_timeLimit = 15;
		
		this.setContentView(R.layout.bumps_builder_editor);
		
		m_uiFrameIndicator = (UIFrameIndicator)this.findViewById(R.id.indicator);
		
		m_uiList = (UIFrameList)this.findViewById(R.id.list);
		
		m_uiProperties = (UIFrameProperties)this.findViewById(R.id.propertyEditor);
	}
	
	
	/* EVENTS */
	
	@Subscribe
	public void onFrameChanged(FrameChangedEvent p_event)
	{		
		if (m_changeHandler != null)
		{
			m_changeHandler.onFrameTextChanged(p_event.index, p_event.data);
		}
	}
	
	@Subscribe
	public void onFrameSelected(FrameSelectedEvent p_event)
	{
		// The indicator is one-based, so index 0 of 4 frames reads "1 of 4".
		m_uiFrameIndicator.setPosition(p_event.index + 1, m_data.getCount());
	}


	@Override
	public void onValidationChanged(boolean p_value)
	{
		if (m_validationHandler != null)
		{
			m_validationHandler.onValidationChanged(p_value);
		}
	}

}
