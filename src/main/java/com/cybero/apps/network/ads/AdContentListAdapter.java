/*
 * Presents a list of content items of type T with ad placements mixed in, as one Object list built
 * once in the constructor. getView checks each entry's type: Ad entries get a banner view, and all
 * others go to the subclass's getContentView. Each banner that is shown is recorded in a weak map,
 * so setLifeCycleState can pass fragment lifecycle changes to the banners that still exist.
 */
package com.cybero.apps.network.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class AdContentListAdapter<T> extends ArrayListAdapter<Object>
{
	public AdContentListAdapter(Context p_context, ArrayList<T> p_items, Ad p_ad)
	{
		super(p_context);
		
		this.createList(p_items, p_ad);
	}
	
	public void setLifeCycleState(FragmentLifeCycleState p_value)
	{
      // Only banners that getView has handed out and that are still reachable are updated; views
      // already collected drop out of the weak map on their own.
      for(UIBannerAd v : m_adRenderers.keySet())
      {
    	  v.setLifeCycleState(p_value);
      }
	}
	
	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent)
	{
		View renderer = null;
		final Object ad = this.m_items.get(p_index);

		if(ad instanceof Ad)
		{
			renderer = this.getAdView((Ad) ad, p_existingView);
			// The map is used as a weak set: the values are always null, and the cast relies on
			// getAdView returning a UIBannerAd.
			m_adRenderers.put((UIBannerAd) renderer, null);
		}
		else
		{
			renderer = this.getContentView(p_index, p_existingView, p_parent);
		}
		
		return renderer;
	}
	
	protected abstract View getContentView(int p_index, View p_existingView, ViewGroup p_parent);
	
	protected UIBannerAd createAdView()
	{
		return new UIBannerAd(m_context);
	}
	
	// Inserts an ad after the second item, then after every tenth item
	protected void createList(ArrayList<T> p_items, Ad p_ad)
	{
		// i counts items since the last ad and c numbers the placements. For 25 items, ads land
		// after items 2, 12 and 22 with positions 1, 2 and 3; a list ending exactly on a boundary
		// gets a trailing ad, and an empty list adds nothing.
		int i = 0;
		int c = 0;
		
		boolean atStartFlag = false;
		
		Object placement = null;
		
		for(T item : p_items)
		{
			m_items.add(item);
			i++;
			
			if((atStartFlag == false && i == 2) || i == 10)
			{
				atStartFlag = true;
				i = 0;

				placement = AdUtil.getPositionedPlacement(p_ad, ++c);
				m_items.add(placement);
			}
		}
	}
	
	protected View getAdView(Ad p_ad, View p_existingView)
	{
		UIBannerAd renderer = null;
		
		// A recycled row is reused only if it is already a banner; a recycled content row in an ad
		// slot gets a new banner instead.
		if(p_existingView != null && p_existingView instanceof UIBannerAd)
		{
			renderer = (UIBannerAd) p_existingView;
		}
		else
		{
			renderer = this.createAdView();
		}

		
		renderer.load(p_ad);
		
		return renderer;
	}
	
	protected WeakHashMap<UIBannerAd, Object> m_adRenderers = new WeakHashMap<UIBannerAd, Object>();
}
