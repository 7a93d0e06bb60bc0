/*
 * List adapter of Sound items that tracks one selected index, -1 for none. It keeps weak
 * references to the UISoundListItem views it has handed out, so a selection change updates every
 * live view at once without keeping discarded views alive.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.preview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.bumps.data.Sound;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class SoundListAdapter extends ArrayListAdapter<Sound> {

	protected int m_selectedIndex;
	protected WeakHashMap<UISoundListItem, UISoundListItem> m_views;
	
	public SoundListAdapter(Context p_context, ArrayList<Sound> p_items) {
		
		super(p_context, 0, p_items);
		
		this.m_selectedIndex = -1;
		this.m_views = new WeakHashMap<UISoundListItem, UISoundListItem>();
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		
		return false;
	}
	
	/**
	 * Reports the selected position as disabled; areAllItemsEnabled returns false so the widget
	 * asks position by position.
	 */
	@Override
	public boolean isEnabled(int position) {
		
		return this.m_selectedIndex != position;		
	}
	
	@Override
	public void setSelectedIndex(int p_index) {
				
		this.m_selectedIndex = p_index;
		
		for(UISoundListItem view : this.m_views.keySet()) {
			
			view.setSelected(view.getIndex() == p_index);
		}
	}
	
	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
		
		UISoundListItem view = null;
		
		// Reuses a recycled view only when it is a UISoundListItem, so the result can always be
		// cast to that type.
		if(p_existingView != null && p_existingView instanceof UISoundListItem) {
			
			view = (UISoundListItem)p_existingView;
		}
		else {
			
			view = new UISoundListItem(this.m_context);
		}
		
		view.setup(this.getItem(p_index), p_index, p_index == this.m_selectedIndex);
		
		this.m_views.put(view, view);
		
		return view;
	}
}
