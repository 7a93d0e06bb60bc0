/*
 * Feeds the shows list by flattening a ShowList into one mixed item list: the featured video,
 * letter section headers, shows and one ad placement. It then builds the matching row view for
 * each item. defineItems fills m_items alongside three index tables that back SectionIndexer for
 * fast scrolling. getView dispatches on each item's class to a view builder that reuses a recycled
 * view when it is already the right type. Banner views handed out are tracked weakly so fragment
 * lifecycle changes can be forwarded to them, and the authenticated flag is passed to the featured
 * row on each bind.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.cybero.apps.network.ads.AdUtil;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowList;
import com.cybero.videos.data.Video;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.google.dfp.UIBannerAd;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.utils.StringUtil;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class ShowListAdapter extends ArrayListAdapter<Object> implements SectionIndexer
{
    /**
     * Used as a weak set of banner views handed out by getView; values are always null, and a view
     * no longer referenced elsewhere can drop out on its own.
     */
    protected WeakHashMap<UIBannerAd, Object> m_adRenderers = new WeakHashMap<UIBannerAd, Object>();    
    protected boolean m_authenticated;
    protected ShowList m_list;
    /**
     * For each section index, the item position of its first row: the header, or 0 for the
     * featured video.
     */
    protected ArrayList<Integer> m_positionsForSections;
    protected ArrayList<String> m_sections;
    /**
     * One entry per item in m_items, giving the section index that item falls under; kept the same
     * length as m_items.
     */
    protected ArrayList<Integer> m_sectionsForPositions;
    
    public ShowListAdapter(Context p_context, ShowList p_showList, Ad p_ad, boolean p_authenticated)
    {
        super(p_context);
        
        m_authenticated = p_authenticated;
        
        defineItems(p_showList, p_ad);
    }
    
    public void setAuthenticated(boolean p_value)
    {
        // Rebinding on a real change lets getFeaturedItem push the new flag into the featured row.
        if (p_value != m_authenticated)
        {
            m_authenticated = p_value;
            notifyDataSetChanged();
        }
    }
    
    public void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        for (UIBannerAd view : m_adRenderers.keySet())
        {
            view.setLifeCycleState(p_value);
        }
    }
    
    @Override
    public View getView(int p_index, View p_existingView, ViewGroup p_parent)
    {
        Object data = m_items.get(p_index); 
        View view = null;

        
        // Strings are section labels; any item that is not a Video, String or Ad is treated as a
        // Show.
        if (data instanceof Video)
        {
            view = getFeaturedItem((Video)data, p_existingView);
        }
        else if (data instanceof String)
        {
            view = getSectionHeader((String)data, p_existingView);
        }
        else if(data instanceof Ad)
        {        	
        	view = getAdView((Ad)data, p_existingView);
        	
        	// Record the banner so setLifeCycleState can reach it later.
        	m_adRenderers.put((UIBannerAd)view, null);
        }
        else
        {
        	view = getShowView((Show)data, p_existingView);
        }
        
        return view;
    }
    
    /**
     * Rebuilds every list from scratch. Example with shows Apple, Avenue, Bones: items become
     * [video, "A", Apple, Avenue, "B", Bones], sections [FEATURED, A, B], positions for sections
     * [0, 1, 4] and sections for positions [0, 1, 1, 1, 2, 2].
     */
    protected void defineItems(ShowList p_list, Ad p_ad)
    {
        String label;
        m_list = p_list;        
        m_sections = new ArrayList<String>();
        m_positionsForSections = new ArrayList<Integer>();
        m_sectionsForPositions = new ArrayList<Integer>();

        m_items.clear();
        
        // The featured video always takes position 0 under its own FEATURED section; shows then
        // follow in list order, with a header inserted only the first time a label appears.
        m_items.add(m_list.featuredVideo);
        m_sections.add("FEATURED");
        m_positionsForSections.add(0);
        m_sectionsForPositions.add(m_sections.size() - 1);

        int index;
        int count = 0;
		boolean isAdded = false;
		int adCount = 0;
		
        
        for (Show show : p_list.shows)
        {
            // First character left after prefix removal, upper-cased; assumes at least one
            // character remains.
            label = StringUtil.removeArticlePrefixes(show.title).substring(0, 1).toUpperCase();
            // Where a header for this show would go, captured before anything is added for it.
            index = m_items.size();
            
            // All titles starting with a numeric character share a single # section.
            if (StringUtil.isNumeric(label))
            {
                if (!m_sections.contains("#"))
                {
                    m_items.add("#");
                    m_sections.add("#");
                    m_positionsForSections.add(index);
                    m_sectionsForPositions.add(m_sections.size() - 1);
                }                    
            }
            else if (!m_sections.contains(label))
            {
                m_items.add(label);
                m_sections.add(label);
                m_positionsForSections.add(index);
                m_sectionsForPositions.add(m_sections.size() - 1);
            }
                
            m_items.add(show);            
            m_sectionsForPositions.add(m_sections.size() - 1);
            
            count++;
            
            // After the tenth show one ad placement is inserted; isAdded stops any later
            // insertion, so adCount only reaches 1. The ad still gets an entry in
            // m_sectionsForPositions so that list stays aligned with m_items.
            if (count == 10 && !isAdded)
            {
                adCount++;
            	isAdded = true;
                m_items.add(AdUtil.getPositionedPlacement(p_ad, adCount));
                m_sectionsForPositions.add(m_sections.size() - 1);
                count = 0;
            }
        }
    }
    
    protected View getAdView(Ad p_ad, View p_existingView)
    {
        UIBannerAd ad;
        
        // Reuse the recycled view only when it is already a banner; a recycled header or show row
        // is replaced.
        if (p_existingView == null || !(p_existingView instanceof UIBannerAd))
        {
            ad = new UIBannerAd(m_context);
        }
        else
        {
            ad = (UIBannerAd)p_existingView;
        }
        
        ad.load(p_ad);        
        
        return ad;
    }
    
    protected View getFeaturedItem(Video p_video, View p_existingView)
    {
        UIShowListFeaturedItem item;
        
        if (p_existingView == null || !(p_existingView instanceof UIShowListFeaturedItem))
        {
            item = new UIShowListFeaturedItem(m_context);
        }
        else
        {
            item = (UIShowListFeaturedItem)p_existingView;
        }
        
        // The flag is reapplied on every bind, so notifyDataSetChanged after setAuthenticated
        // updates the lock icon.
        item.setAuthenticated(m_authenticated);
        item.setData(p_video);
        
        return item;
    }
    
    protected View getSectionHeader(String p_data, View p_existingView)
    {
        UIShowListHeader view;
        
        if (p_existingView == null || !(p_existingView instanceof UIShowListHeader))
        {
            view = new UIShowListHeader(m_context);
        }
        else
        {
            view = (UIShowListHeader)p_existingView;
        }
        
        view.setLabel((String)p_data);
        
        return view;        
    }
    
    protected View getShowView(Show p_data, View p_existingView)
    {
        UIShowListItem item;
        
        if (p_existingView == null || !(p_existingView instanceof UIShowListItem))
        {
            item = new UIShowListItem(m_context);
        }
        else
        {
            item = (UIShowListItem)p_existingView;
        }
        
        item.setData((Show)p_data);
        
        return item;
    }
    
    public int getPositionForSection(int section)
    {
        // Out-of-range section indexes clamp to the last section; with sections [FEATURED, A, B],
        // section 5 returns position 4 from the example above.
        return m_positionsForSections.get(Math.min(m_positionsForSections.size() - 1, section));
    }
    
    public int getSectionForPosition(int position)
    {
        // Positions past the end clamp to the last item's section.
        return m_sectionsForPositions.get(Math.min(m_sectionsForPositions.size() - 1, position));
    }
    
    public String[] getSections()
    {
        // Returns a fresh array, so callers can't change m_sections through it.
        String[] sections = new String[m_sections.size()];
        
        m_sections.toArray(sections);
        
        return sections;
    }
}
