/*
 * Adapts a list of categories and gives them two different views. getView builds a
 * UICategoryListSelection for the item shown in the collapsed state, and getDropDownView builds a
 * UICategoryListItem for each row of the open drop-down. Both methods reuse the recycled view only
 * when it already has the matching type, then bind the category at that position.
 */
package com.cybero.apps.network.sections.bumps.ui.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.bumps.data.Category;
import com.jalsator.widget.ArrayListAdapter;

import java.util.ArrayList;

public class CategoryListAdapter extends ArrayListAdapter<Category> {
    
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
     */
    public CategoryListAdapter(Context p_context, ArrayList<Category> p_items) {
        
        // Both view methods below build their own component views, so no row layout resource is
        // supplied here.
        super(p_context, 0, p_items);
        
    }
    
    //--------------------------------------------------------------------------
    //
    //  Public Methods
    //
    //--------------------------------------------------------------------------
    
    @Override()
    public int getCount() {

        // Size of the item list held by the base adapter; an empty list gives zero rows.
        return m_items.size();
        
    }

    @Override()
    public Object getItem(int p_position) {
        
        // ArrayList.get throws for a position outside 0 to getCount() minus 1.
        return m_items.get(p_position);
        
    }

    @Override()
    public View getView(int p_position, View p_convertView, ViewGroup p_parent) {
        
        // properties
        UICategoryListSelection uiSelection;
        
        // create
        if (p_convertView != null && p_convertView instanceof UICategoryListSelection) {
            // The selection view and the drop-down view are separate types, so the type check
            // keeps a recycled view of the other kind from being cast.
            uiSelection = (UICategoryListSelection) p_convertView;
        } else {
            uiSelection = new UICategoryListSelection (m_context);
        }
        
        // set data
        uiSelection.setData((Category) getItem(p_position));
        
        // return
        return uiSelection;
        
    }

    @Override()
    public View getDropDownView(int p_position, View p_convertView, ViewGroup p_parent) {
        
        // properties
        UICategoryListItem uiItem;
        
        // create
        if (p_convertView != null && p_convertView instanceof UICategoryListItem) {
            // Same type check as getView, but for the drop-down row type.
            uiItem = (UICategoryListItem) p_convertView;
        } else {
            uiItem = new UICategoryListItem (m_context);
        }
        
        // set data
        uiItem.setData((Category) getItem(p_position));
        
        // return
        return uiItem;
        
    }
    
}
