package com.jalsator.widget.recyclerView;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over its own ArrayList of items, with an optional selected index.
 * Subclasses create and bind the rows.
 */
public abstract class ArrayListRecycleViewAdapter<T> extends RecyclerView.Adapter<SimpleViewHolder>
{
	protected Context m_context;
	protected ArrayList<T> m_items;
	/**
	 * -1 means no selection.
	 */
	protected int m_selectedIndex;
	
	public ArrayListRecycleViewAdapter(Context p_context)
	{
		m_context = p_context;
		m_items = new ArrayList<T>();
		m_selectedIndex = -1;
	}
	
	@Override
	public int getItemCount()
	{
		return m_items.size();
	}
	
	public ArrayList<T> getItems()
	{
		return m_items;
	}
	
	/**
	 * The items are copied into the adapter's own list, so later changes to p_value do not reach
	 * it. Null empties the list. All rows are redrawn.
	 */
	public void setData(ArrayList<T> p_value)
	{
		if (p_value != m_items)
		{
			m_items.clear();
			
			if (p_value != null) m_items.addAll(p_value);
		}
		
		notifyDataSetChanged();
	}
	
	public int getSelectedIndex()
	{
		return m_selectedIndex;
	}
	
	/**
	 * Rows are redrawn only when the index changes.
	 */
	public void setSelectedIndex(int p_value)
	{
		if (p_value != m_selectedIndex)
		{
			m_selectedIndex = p_value;
			
			notifyDataSetChanged();
		}
	}
}
