/*
 * Adapts a list of bumps for the gallery list on top of AdContentListAdapter, supplying the ad
 * view and the view for each content row. Content rows are UIBumpListItem instances, and their
 * author block is always shown.
 */
package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.ads.AdContentListAdapter;
import com.cybero.apps.network.common.ui.UIDisplayAd;
import com.cybero.apps.network.sections.bumps.ui.common.UIBumpListItem;
import com.cybero.bumps.data.Bump;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.google.dfp.UIBannerAd;

import java.util.ArrayList;

public class BumpListAdapter extends AdContentListAdapter<Bump> {
    
    //--------------------------------------------------------------------------
    //
    //  Constructor
    //
    //--------------------------------------------------------------------------
    
    /**
     * Constructor
     * 
     * @param p_context
     * @param p_items
     * @param p_ad
     */
    public BumpListAdapter(Context p_context, ArrayList<Bump> p_items, Ad p_ad) {
        
        super(p_context, p_items, p_ad);
        
    }
    
    //--------------------------------------------------------------------------
    //
    //  Overridden Methods
    //
    //--------------------------------------------------------------------------

    @Override
    protected UIBannerAd createAdView() {

        // return
        return new UIDisplayAd(this.m_context).setAdView(R.layout.bumps_browser_list_ad);

    }
    
    /**
     * The recycled view is reused only if it is already a UIBumpListItem; any other kind of view
     * is left alone and a new row is built instead. Either way the row is then bound to the bump
     * at that position, so a reused row never keeps stale data.
     */
    @Override()
    public View getContentView(int p_position, View p_convertView, ViewGroup p_parent) {
        
        // properties
        UIBumpListItem uiBumpListItem;
        
        // create
        if (p_convertView != null && p_convertView instanceof UIBumpListItem) {
            uiBumpListItem = (UIBumpListItem)p_convertView;
        } else {
            uiBumpListItem = new UIBumpListItem(m_context);
        }
        
        // set data
        uiBumpListItem.setData((Bump) getItem(p_position));

        // set author visible
        uiBumpListItem.setAuthorVisible(true);
        
        // return
        return uiBumpListItem;
        
    }
    
}
