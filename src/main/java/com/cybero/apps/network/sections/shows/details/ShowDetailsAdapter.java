/*
 * Builds a flat list of typed rows for a show's detail screen and renders each row as a view. The
 * constructor calls createList to fix the row order once: collection headers with their videos,
 * then online originals, then playlists, then one links row, with ad rows placed between these
 * groups. getView switches on each row's Type, reuses the recycled view only when its class
 * matches, and hands every row view the same ColorTween. Banner ad views it renders are remembered
 * weakly, so setLifeCycleState can pass fragment lifecycle changes on to them.
 */
package com.cybero.apps.network.sections.shows.details;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.common.ui.UIDisplayAd;
import com.cybero.apps.network.sections.shows.details.links.UILinks;
import com.cybero.apps.network.sections.shows.details.onlineOriginals.UIOnlineOriginalHeader;
import com.cybero.apps.network.sections.shows.details.onlineOriginals.UIOnlineOriginalItem;
import com.cybero.apps.network.sections.shows.details.playlist.UIPlaylistHeader;
import com.cybero.apps.network.sections.shows.details.playlist.UIPlaylistItem;
import com.cybero.apps.network.sections.shows.details.videos.UIVideoCollectionHeader;
import com.cybero.apps.network.sections.shows.details.videos.UIVideoItem;
import com.cybero.apps.network.sections.shows.details.videos.UIVideoNoItems;
import com.cybero.playlists.data.Playlist;
import com.cybero.shows.data.ShowSection;
import com.cybero.videos.data.Video;
import com.cybero.videos.data.VideoCollection;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.utils.ColorTween;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ShowDetailsAdapter extends ArrayListAdapter<Object>
{
	protected boolean m_authenticated;
	protected ColorTween m_colorTween;
	protected int m_backgroundColor;
	protected String m_seriesTitle;
	/**
	 * Holds -1 until getView first renders a playlist header, online-original header or links row,
	 * then keeps that row's index for good.
	 */
	protected int m_secondHeaderIndex = -1;
	protected ShowSection m_show;
	/**
	 * Used as a weak set with null values, so banner views the list drops are not kept alive just
	 * to receive lifecycle updates.
	 */
	protected WeakHashMap<UIBannerAd, Object> m_adRenderers;
	
	public ShowDetailsAdapter(Context p_context, ShowSection p_show, Ad p_ad, ColorTween p_colorTween)
	{
		super(p_context);
		m_show = p_show;
		m_adRenderers = new WeakHashMap<UIBannerAd, Object>();
		m_backgroundColor = p_show.info.highlightColor;
		m_colorTween = p_colorTween;
		// createList also sets m_seriesTitle, which LINKS rows read when they are rendered.
		m_items.addAll(createList(p_show, p_ad));
	}
	
	/**
	 * Reaches only the ad views getView has rendered that are still reachable, not ads that have
	 * not been shown yet.
	 */
	public void setLifeCycleState(FragmentLifeCycleState p_value)
	{
		for (UIBannerAd view : m_adRenderers.keySet())
			view.setLifeCycleState(p_value);
	}
	
	/**
	 * The flag is read only when a video row is bound in getView, so rows already on screen keep
	 * their old state until they are rendered again.
	 */
	public void setAuthenticated(boolean p_value)
	{
		if (p_value != m_authenticated)
			m_authenticated = p_value;
	}
	
	/**
	 * Every row view is given this one ColorTween instance in getView, so a single value change is
	 * seen by all of them.
	 */
	public void setTweenValue(float p_value)
	{
		m_colorTween.setValue(p_value);
	}
	
	public View getView(int p_index, View p_existingView, ViewGroup p_parent)
	{
		// The cast holds because createList adds only Item objects to the list.
		Item data = (Item)m_items.get(p_index);
		View p_existingView1 = null;
		
		switch (data.type)
		{
			case AD:
				// The list mixes row kinds, so a recycled view is reused only when it has the
				// class this row needs; otherwise a new view is built.
				if (p_existingView != null && p_existingView instanceof UIBannerAd)
					p_existingView1 = (UIBannerAd)p_existingView;
				else
					p_existingView1 = new UIDisplayAd(m_context).setAdView(R.layout.show_details_ad_item);
				
				// Registered on every bind; the map keys on the view, so binding the same recycled
				// view again adds no second entry.
				m_adRenderers.put((UIBannerAd)p_existingView1, null);
				((UIBannerAd)p_existingView1).load((Ad)data.data);
				break;
			case VIDEOCOLLECTION_HEADER:
				if (p_existingView != null && p_existingView instanceof UIVideoCollectionHeader)
					p_existingView1 = (UIVideoCollectionHeader)p_existingView;
				else
					p_existingView1 = new UIVideoCollectionHeader(m_context);
				
				((UIVideoCollectionHeader)p_existingView1).setData((VideoCollection)data.data);
				((UIVideoCollectionHeader)p_existingView1).setColorTween(m_colorTween);
				break;
			case VIDEO_ITEM:
				if (p_existingView != null && p_existingView instanceof UIVideoItem)
					p_existingView1 = (UIVideoItem)p_existingView;
				else
					p_existingView1 = new UIVideoItem(m_context);
				
				((UIVideoItem)p_existingView1).setAuthenticated(m_authenticated);
				((UIVideoItem)p_existingView1).setData((Video)data.data);
				((UIVideoItem)p_existingView1).setColorTweens(m_colorTween, m_colorTween);
				((UIVideoItem)p_existingView1).setBaseColor(Color.WHITE);
				break;
			case VIDEO_NO_ITEMS:
				if (p_existingView != null && p_existingView instanceof UIVideoNoItems)
					p_existingView1 = (UIVideoNoItems)p_existingView;
				else
					p_existingView1 = new UIVideoNoItems(m_context);
					
				((UIVideoNoItems)p_existingView1).setColorTween(m_colorTween);
				break;
			case PLAYLIST_HEADER:
				// Example: one collection with two videos gives header 0, videos 1 and 2, and an
				// ad at 3, so an online-original header would sit at 4; if that is the first such
				// row rendered, the index becomes 4.
				if (m_secondHeaderIndex == -1)
					m_secondHeaderIndex = p_index;
					
				if (p_existingView != null && p_existingView instanceof UIPlaylistHeader)
					p_existingView1 = (UIPlaylistHeader)p_existingView;
				else
					p_existingView1 = new UIPlaylistHeader(m_context);
				
				((UIPlaylistHeader)p_existingView1).setColorTween(m_colorTween);
				break;
			case PLAYLIST_ITEM:
				if (p_existingView != null && p_existingView instanceof UIPlaylistItem)
					p_existingView1 = (UIPlaylistItem)p_existingView;
				else
					p_existingView1 = new UIPlaylistItem(m_context);
				
				((UIPlaylistItem)p_existingView1).setData((Playlist)data.data);
				((UIPlaylistItem)p_existingView1).setColorTweens(m_colorTween, m_colorTween);
				break;
			case ONLINEORIGINAL_HEADER:
				if (m_secondHeaderIndex == -1)
					m_secondHeaderIndex = p_index;

				if (p_existingView != null && p_existingView instanceof UIOnlineOriginalHeader)
					p_existingView1 = (UIOnlineOriginalHeader)p_existingView;
				else
					p_existingView1 = new UIOnlineOriginalHeader(m_context);
				
				((UIOnlineOriginalHeader)p_existingView1).setColorTween(m_colorTween);
				break;
			case ONLINEORIGINAL_ITEM:
				if (p_existingView != null && p_existingView instanceof UIOnlineOriginalItem)
					p_existingView1 = (UIOnlineOriginalItem)p_existingView;
				else
					p_existingView1 = new UIOnlineOriginalItem(m_context);
				
				((UIOnlineOriginalItem)p_existingView1).setData((Video)data.data);
				((UIOnlineOriginalItem)p_existingView1).setColorTween(m_colorTween);
				((UIOnlineOriginalItem)p_existingView1).setBaseColor(Color.WHITE);
				break;
			case LINKS:
				if (m_secondHeaderIndex == -1)
					m_secondHeaderIndex = p_index;

				if (p_existingView != null && p_existingView instanceof UILinks)
					p_existingView1 = (UILinks)p_existingView;
				else
					p_existingView1 = new UILinks(m_context);
				
				((UILinks)p_existingView1).setData((ArrayList)data.data, m_colorTween);
				((UILinks)p_existingView1).setTitle(m_seriesTitle);
				break;
		}
		
		return p_existingView1;
	}
	
	/**
	 * Returns -1 until a row of one of those three kinds has been rendered.
	 */
	public int getSecondHeaderIndex()
	{
		return m_secondHeaderIndex;
	}
	
	/**
	 * Example: two collections with one video each, no originals, three playlists and links give
	 * header, video, header, video, ad, playlist header, three playlists, ad, links: 12 rows.
	 */
	protected ArrayList<Object> createList(ShowSection p_show, Ad p_ad)
	{
		ArrayList<Object> data = new ArrayList<Object>();
		m_seriesTitle = p_show.info.seriesTitle;

		ArrayList<VideoCollection> collections = p_show.info.collections;

		if (collections.size() > 0)
		{
			for (VideoCollection collection : collections)
			{
				data.add(new Item(collection, ShowDetailsAdapter.Type.VIDEOCOLLECTION_HEADER));
				
				for (Video video : collection.videos)
					data.add(new Item(video, Type.VIDEO_ITEM));
			}
			
			// Placement 1 goes after all collections and is added only when there is at least one
			// collection.
			data.add(new Item(AdUtil.getPositionedPlacement(p_ad, 1), Type.AD));
		}
		
		// The list can only be empty here when there are no collections, so that case shows a
		// single no-items row instead.
		if (data.size() == 0)
			data.add(new Item(null, ShowDetailsAdapter.Type.VIDEO_NO_ITEMS));
		
		if (p_show.onlineOriginals.size() > 0)
		{
			data.add(new Item(null, ShowDetailsAdapter.Type.ONLINEORIGINAL_HEADER));
			
			for (Video onlineOriginal : p_show.onlineOriginals)
				data.add(new Item(onlineOriginal, ShowDetailsAdapter.Type.ONLINEORIGINAL_ITEM));
		}
		
		if (p_show.playlists.size() > 0)
		{
			data.add(new Item(null, ShowDetailsAdapter.Type.PLAYLIST_HEADER));
			
			for (Playlist playlist : p_show.playlists)
				data.add(new Item(playlist, Type.PLAYLIST_ITEM));

			// Placement 2 closes the playlist group and is added only when there are playlists.
			data.add(new Item(AdUtil.getPositionedPlacement(p_ad, 2), Type.AD));
		}
		
		if (p_show.links.size() > 0)
			data.add(new Item(p_show.links, Type.LINKS));
		
		return data;
	}
	
	protected enum Type
	{
		AD, HEADER, LINKS, VIDEOCOLLECTION_HEADER, VIDEO_ITEM, VIDEO_NO_ITEMS, PLAYLIST_HEADER, PLAYLIST_ITEM, ONLINEORIGINAL_HEADER, ONLINEORIGINAL_ITEM
	}
	
	/**
	 * Pairs a row's payload with its Type; header and no-items rows carry null data.
	 */
	protected class Item
	{
		public Object data;
		public Type type;
		
		public Item(Object p_data, Type p_type)
		{
			data = p_data;
			type = p_type;
		}
	}
}
