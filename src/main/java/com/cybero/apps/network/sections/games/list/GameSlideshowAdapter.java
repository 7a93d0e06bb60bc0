/*
 * Pager adapter for endless image pages: getCount reports Integer.MAX_VALUE and each page shows
 * the URL at its index modulo the list size. Every page is a new UIImage that fills the pager and
 * is added to the parent. Because getItemPosition always returns POSITION_NONE, a
 * notifyDataSetChanged call, made by UIGameSlideShow.setData, makes the pager rebuild its pages
 * from the current list.
 */
package com.cybero.apps.network.sections.games.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalsator.widget.ArrayListPagerAdapter;
import com.jalsator.widget.UIImage;

import java.util.ArrayList;

public class GameSlideshowAdapter extends ArrayListPagerAdapter<String>
{
	@SuppressWarnings("unused")
	private static final String				TAG		= GameSlideshowAdapter.class.getName();
	
	public GameSlideshowAdapter(Context p_context, ArrayList<String> p_items)
	{
		super(p_context, p_items);
	}
	
	@Override
	public View instantiateItem(ViewGroup p_parent, int p_index)
	{
		UIImage image = new UIImage(m_context);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		
		// With no URLs the page is still added but left without an image, which also avoids a
		// modulo by zero.
		if(m_items.size() > 0) 
		{
			int i = p_index % m_items.size();
			image.setURL(m_items.get(i));
		}
		
		image.addTo(p_parent);
		
		return image;
	}
	
	@Override
	public int getItemPosition(Object object) 
	{
		return POSITION_NONE;
	}

	@Override
	public int getCount()
	{
		return Integer.MAX_VALUE;
	}
	
}
