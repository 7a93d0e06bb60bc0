/*
 * Backs a ViewPager with an ArrayList whose size is the page count and whose entries getItem
 * returns. setData replaces the list's contents in place and then notifies the pager. Subclasses
 * create the pages, and destroyItem and isViewFromObject treat the object kept for each page as
 * the page View itself.
 */
package com.jalsator.widget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class ArrayListPagerAdapter<T> extends PagerAdapter
{
	
	protected Context m_context;
	protected ArrayList<T> m_items;
	protected LayoutInflater m_inflater;
	/**
	 * Layout resource kept for subclasses; the list-only constructor sets it to 0.
	 */
	protected int m_resourceID;
	
	public ArrayListPagerAdapter(Context p_context, ArrayList<T> p_items)
	{
		
		this(p_context, 0, p_items);
		
	}
	
	public ArrayListPagerAdapter(Context p_context, int p_resourceID)
	{
		
		this(p_context, p_resourceID, new ArrayList<T>());
		
	}
	
	public ArrayListPagerAdapter(Context p_context, int p_resourceID, ArrayList<T> p_items)
	{
		
		m_context = p_context;
		// The given list is kept, not copied, so setData also changes the caller's list.
		m_items = p_items;
		m_inflater = (LayoutInflater)p_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		m_resourceID = p_resourceID;
		
	}

	@Override
	public int getCount() { return m_items.size(); }

	/**
	 * An index out of range throws from ArrayList.get.
	 */
	public Object getItem(int p_index) { return m_items.get(p_index); }
	
	@Override
	public void destroyItem(ViewGroup p_container, int p_position, Object p_object)
	{
		
		p_container.removeView((View)p_object);
		
	}

	@Override
	public boolean isViewFromObject(View p_view, Object p_object)
	{
		
		return p_view == (View)p_object;
		
	}
	
	public void setData(ArrayList<T> p_value)
	{
		
		// If p_value is m_items itself, clearing first would leave it empty.
		if (p_value != m_items)
		{
			m_items.clear();
			m_items.addAll(p_value);
		}
		this.notifyDataSetChanged();
		
	}

}
