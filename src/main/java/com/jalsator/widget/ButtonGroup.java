/*
 * Keeps a single selection among a set of Views. add gives each view an ID and a click listener
 * that selects it, and selecting sets the new view's selected state and clears the previous one's.
 * Views are looked up by ID in a weak map, and setEnabled toggles every registered view.
 */
package com.jalsator.widget;

import android.view.View;

import com.jalsator.utils.ViewUtil;

import java.util.HashSet;
import java.util.WeakHashMap;

public class ButtonGroup
{

	protected boolean m_enabled;
	protected View m_selection;
	protected WeakHashMap<Integer, View> m_items;
	/**
	 * Holds the same Integer objects used as map keys, so the WeakHashMap does not drop entries
	 * while their views stay registered.
	 */
	private HashSet<Integer> m_keys;
	protected ChangeHandler m_changeHandler;
	
	public ButtonGroup()
	{
		
		m_enabled = true;
		m_items = new WeakHashMap<Integer, View>();
		m_keys = new HashSet<Integer>();
		
	}
	
	public void setChangeHandler(ChangeHandler p_value)
	{
		
		m_changeHandler = p_value;
		
	}
	
	public boolean getEnabled() { return m_enabled; }
	public void setEnabled(boolean p_value)
	{
		
		if(p_value == m_enabled) return;
		
		m_enabled = p_value;
		
		for(View view : m_items.values())
		{
			
			view.setClickable(p_value);
			view.setEnabled(p_value);
			
		}
		
	}
	
	public int getSelectedID() { return m_selection != null ? m_selection.getId() : -1; }
	public void setSelectedID(int p_value)
	{
		
		// An ID that is not in the group gives null, which clears the selection.
		this.setSelection(m_items.get(p_value));
		
	}
	
	public View getSelection() { return m_selection; }
	public void setSelection(View p_value)
	{
		
		if(p_value == m_selection) return;
		
		View oldSelection = m_selection;
		
		if(m_selection != null) m_selection.setSelected(false);
		
		m_selection = p_value;
		
		if(m_selection != null) m_selection.setSelected(true);
		
		// The handler runs after the selected flags change, and it is skipped when the same view
		// is selected again.
		if(m_changeHandler != null) m_changeHandler.onChanged(p_value, oldSelection);
		
	}
	
	public void add(View p_value)
	{
		
		// Adding the same view twice does nothing.
		if(m_items.containsValue(p_value)) return;
		
		// Views without an ID get a generated one so they can be keyed.
		if(p_value.getId() == View.NO_ID)
		{
			
			p_value.setId(ViewUtil.generateViewId());
			
		}
		
		Integer key = p_value.getId();
		m_keys.add(key);
		m_items.put(key, p_value);
		
		p_value.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				
				ButtonGroup.this.setSelection(view);
				
			}
			
		});
		
	}
	
	public void remove(View p_value)
	{
		
		View view = m_items.remove(p_value.getId());
		m_keys.remove(p_value.getId());
		
		if(view != null)
		{
			
			view.setOnClickListener(null);
			
		}
		
	}
	
	public interface ChangeHandler
	{
		
		public void onChanged(View p_selection, View p_oldSelection);
		
	}
	
}
