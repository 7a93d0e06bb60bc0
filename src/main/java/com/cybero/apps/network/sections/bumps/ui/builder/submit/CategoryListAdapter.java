/*
 * Adapts a category list for a spinner by inserting an empty placeholder row at position 0, so
 * real categories sit at positions 1 and up. The count and item lookup are both shifted by one to
 * match. getView draws a blank View for the placeholder and a reused or new UICategoryListItem for
 * each other row.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.submit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.bumps.data.Category;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayListAdapter<Category>
{

	public CategoryListAdapter(Context p_context, ArrayList<Category> p_items)
	{
		super(p_context, 0, p_items);
	}

	// ============================================================================================
	// API
	// --------------------------------------------------------------------------------------------
	@Override
	public int getCount()
	{
		// One extra row for the placeholder; three categories give a count of 4.
		return this.m_items.size() + 1;
	}

	@Override
	public Object getItem(int p_index)
	{
		// Position 1 maps to the first category. Position 0 would ask for index -1, so getView
		// never calls this for the placeholder.
		return this.m_items.get(p_index-1);
	}

	// ============================================================================================
	// SUPERCLASS OVERRIDES
	// --------------------------------------------------------------------------------------------
	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent)
	{
		// HIDE FIRST INDEX WHICH IS SELECTION INDICATOR
		if (p_index == 0)
		{
			// A recycled category row is swapped for a bare View, so the placeholder shows
			// nothing; a bare View handed back is reused as is.
			if (p_existingView == null || p_existingView instanceof UICategoryListItem)
				p_existingView = new View(this.m_context);
		}
		else
		{
			UICategoryListItem item;

			// Only category rows are reused; a placeholder View passed in for a real position is
			// replaced.
			if (p_existingView != null && p_existingView instanceof UICategoryListItem)
				item = (UICategoryListItem) p_existingView;
			else
				item = new UICategoryListItem(this.m_context);

			item.setData( (Category) this.getItem(p_index) );

			p_existingView = item;
		}

		return p_existingView;
	}
	
	
}
