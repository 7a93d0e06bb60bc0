package com.jalsator.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList. Subclasses build the rows in getView. add and clear notify
 * observers unless setNotifyOnChange(false) is in effect.
 */
public abstract class ArrayListAdapter<T> extends BaseAdapter
{
	
	protected Context m_context;
	protected ArrayList<T> m_items;
	protected int m_resourceID;
	/**
	 * -1 means no selection.
	 */
	protected int m_selectedIndex;
	protected boolean m_notifyOnChange;
	
	public ArrayListAdapter(Context p_context)
	{
		
		this(p_context, 0, new ArrayList<T>());
		
	}
	
	public ArrayListAdapter(Context p_context, int p_resourceID)
	{
		
		this(p_context, p_resourceID, new ArrayList<T>());
		
	}
	
	public ArrayListAdapter(Context p_context, ArrayList<? extends T> p_items)
	{
		
		this(p_context, 0, p_items);
		
	}
	
	@SuppressWarnings("unchecked")
	public ArrayListAdapter(Context p_context, int p_resourceID, ArrayList<? extends T> p_items)
	{
		
		m_context = p_context;
		// The caller's list is kept by reference, so add and clear change it too. A list of a
		// subtype is accepted for reading; adding to it must then only add items of that subtype.
		m_items = (ArrayList<T>)p_items;
		m_resourceID = p_resourceID;
		m_selectedIndex = -1;
		m_notifyOnChange = true;
		
	}

	@Override
	public int getCount() { return m_items.size(); }

	@Override
	public Object getItem(int p_index) { return m_items.get(p_index); }

	@Override
	public long getItemId(int p_index) { return p_index; }
	
	public ArrayList<T> getItems() { return m_items; }
	
	public int getSelectedIndex() { return m_selectedIndex; }
	
	/**
	 * Rows are redrawn so they can show the new selection.
	 */
	public void setSelectedIndex(int p_value)
	{
		
		m_selectedIndex = p_value;
		this.notifyDataSetChanged();
		
	}
	
	public void add(T p_value)
	{
		
		m_items.add(p_value);
		if (m_notifyOnChange) this.notifyDataSetChanged();
		
	}
	
	public void add(int p_index, T p_value)
	{
		
		m_items.add(p_index, p_value);
		if (m_notifyOnChange) this.notifyDataSetChanged();
		
	}
	
	public void clear()
	{
		
		m_items.clear();
		if (m_notifyOnChange) this.notifyDataSetChanged();
		
	}
	
	/**
	 * With false, add and clear change the items without notifying; a later
	 * notifyDataSetChanged() does it once.
	 */
	public void setNotifyOnChange(boolean p_value)
	{
		
		m_notifyOnChange = p_value;
		
	}

}
