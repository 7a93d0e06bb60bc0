package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.utils.StringUtil;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.ProviderIndexer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Wraps ProviderFilteredAdapter and inserts a header row before each first-character group.
 * Positions in this adapter count headers; indices in the inner adapter do not. Example: "Alpha",
 * "Axis", "Beta" become A(0), Alpha(1), Axis(2), B(3), Beta(4).
 */
public class ProviderSearchAdapter extends BaseAdapter implements SectionIndexer {
    
    // **********************************************************************************************
    // Private Properties
    // **********************************************************************************************
    
    private Context m_context; //The provider context
    private ProviderFilteredAdapter m_providers; //filtered adapter holding the providers
    private LinkedHashMap<String,Integer> m_sections; //The sections to search through
    private ProviderIndexer m_providerIndex;
    /**
     * Provider count at construction. A smaller inner count later means a filter has narrowed the
     * list.
     */
    private int m_initialSize;
    
    /** **********************************************************************
     * Constructor
     * 
     * @param p_context the context
     * @param p_providers the list of providers to search through
     * **********************************************************************/
    public ProviderSearchAdapter(Context p_context, ArrayList<Provider> p_providers) {
        m_context = p_context;
        m_initialSize = p_providers.size();
        m_providers = new ProviderFilteredAdapter(p_context, p_providers);
        m_providerIndex = new ProviderIndexer(p_providers);
        m_sections = new LinkedHashMap<String, Integer>();
       
        // m_providers must be assigned before this call, because registration is forwarded to it.
        // While a filter shows fewer providers than the initial size, headers are dropped and
        // results appear as a flat list. Otherwise headers are rebuilt.
        registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
           
                if (m_providers.getCount() < m_initialSize) {
                    m_sections.clear();
                } else {
                    findSections();
                }
            }
        });
        
        findSections();
    }
    
    /** **********************************************************************
     * Gets the number of providers in the list
     * 
     * @return the number of providers
     * **********************************************************************/
    public int getCount() {
        // Providers plus headers. Three providers under two letters give 5 rows.
        return m_providers.getCount() + getSectionCount();
    }

    /** **********************************************************************
     * Gets the view at the given index
     * 
     * @param p_index the index of the view
     * @param p_existingView the existing view
     * @param p_parent the parent view
     * @return the view at the given index
     * **********************************************************************/
    public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        View item;
        // is the current position a section position
        if (m_sections.values().contains(p_index)) {
            // Only header views are reused here. Every other view is passed to the inner adapter,
            // which checks its own view type.
            if (p_existingView != null && (p_existingView instanceof UISectionHeader)) {
                item = p_existingView;
            } else {
                item = new UISectionHeader(m_context);
            }
            ((UISectionHeader)item).setTitle(getSectionTitleAtIndex(p_index));
        } else {
            item = m_providers.getView(getIndexForPosition(p_index), p_existingView, p_parent);
        }
        return item;
    }

    /** **********************************************************************
     * Gets whether or not all items in the provider list are enabled/clickable
     * 
     * @return whether or not all items are enabled/clickable
     * **********************************************************************/
    public boolean areAllItemsEnabled() {
        // Header rows are disabled, so the answer is false whenever any header exists.
        return m_providers.areAllItemsEnabled() && m_sections.size() == 0;
    }
    
    /** **********************************************************************
     * Gets the number of view types in the adapter
     * 
     * @return the number of view types
     * **********************************************************************/
    public int getViewTypeCount() {
        // One extra view type for the section header.
        return m_providers.getViewTypeCount() + 1;
    }
    
    /** **********************************************************************
     * Gets whether or not an item at a position is enabled
     * 
     * @param p_position the position to check
     * @return whether or not an item at that position is enabled
     * **********************************************************************/
    public boolean isEnabled(int p_position) {
        // Headers are not clickable.
        if (m_sections.values().contains(p_position)) {
            return false;
        } else {
            return m_providers.isEnabled(getIndexForPosition(p_position));
        }
    }
    
    /** **********************************************************************
     * Gets the object in the adapter at the given position
     * 
     * @param p_position the position in the adapter
     * @return the object at the position
     * **********************************************************************/
    public Object getItem(int p_position) {
        // The position is first converted to an inner index, skipping headers.
        return m_providers.getItem(getIndexForPosition(p_position));
    }
    
    /** **********************************************************************
     * Gets the id of the item in the adapter at the given position
     * 
     * @param p_position the position in the adapter
     * @return the id of the item in the adapter at the position
     * **********************************************************************/
    public long getItemId(int p_position) {
        return m_providers.getItemId(getIndexForPosition(p_position));
    }
    
    /** **********************************************************************
     * Gets the index for an item at the given position
     * 
     * @param p_position the position
     * @return the index that is associated with that position
     * **********************************************************************/
    public int getIndexForPosition(int p_position) {
        // Inner index = position minus the headers strictly before it. With A(0) and B(3),
        // position 4 has two headers before it, giving index 2 (Beta). Position 1 gives index 0
        // (Alpha).
        Set<Map.Entry<String, Integer>> entrySet = m_sections.entrySet();
        int sectionCt = 0;
        
        for (Map.Entry<String, Integer> entry : entrySet) {
            sectionCt = entry.getValue() < p_position ? sectionCt + 1 : sectionCt;
        }
        
        return p_position - sectionCt;
    }
    
    /** **********************************************************************
     * Gets the section names
     * 
     * @return the section names
     * **********************************************************************/
    public Object[] getSections() {
        // Sections come from ProviderIndexer, built once from the full initial list. They do not
        // follow m_sections or filtering.
        return m_providerIndex.getSections();
    }

    /** **********************************************************************
     * Gets the position for a section
     * 
     * @param i the index into the section array
     * @return the position in the adapter for the section
     * **********************************************************************/
    public int getPositionForSection(int i) {
        return (m_providerIndex.getPositionForSection(i));
    }

    /** **********************************************************************
     * Gets the section for a position
     * 
     * @param i the position in the adapter
     * @return the section for a position
     * **********************************************************************/
    public int getSectionForPosition(int i) {
        return (m_providerIndex.getSectionForPosition(i));
    }
    
    /** **********************************************************************
     * Filters the provides based on the given chars
     * 
     * @param p_chars the chars to filer by
     * **********************************************************************/
    public void filter(CharSequence p_chars) {
        // Filtering runs asynchronously. Results arrive through the observer registered in the
        // constructor.
        m_providers.getFilter().filter(p_chars);
    }
    
    /** **********************************************************************
     * Notifies the adapter that the data it is bound to has changed
     * i.e. the adapter should reset.
     * **********************************************************************/
    @Override
    public void notifyDataSetChanged() {
        // The inner adapter is notified first, so findSections reads its current items.
        m_providers.notifyDataSetChanged();
        if (m_providers.getCount() >= m_initialSize) {
            findSections();
        }
        super.notifyDataSetChanged();
    }
    
    
    /** **********************************************************************
     * Search through the provider list to find sections 
     * **********************************************************************/
    private void findSections() {
        // A header position is the inner index plus the number of headers already placed. With
        // Alpha(0), Axis(1), Beta(2), A goes to 0 and B to 2 + 1 = 3.
        int len = m_providers.getCount();
        int sectionCt= 0;
        m_sections.clear();
         
        // Each character gets one header, at its first occurrence. The list must therefore already
        // be grouped by first character, or later members of a group appear under the wrong
        // header.
        for (int i = 0; i < len; i++) {
            // Display names must be non-empty, or substring throws. Keys are case-sensitive, so
            // "a" and "A" form separate sections.
            String sectionName = ((Provider) m_providers.getItem(i)).getDisplayName().substring(0, 1);
            
            // All names starting with a digit share the single "#" section.
            if (StringUtil.isNumeric(sectionName)) {
                sectionName = "#";
            }
            
            if (m_sections.containsKey(sectionName) == false) {
                m_sections.put(sectionName, i + sectionCt);
                sectionCt++;
            }
        }
    }

    /** **********************************************************************
     * Gets the number of sections in the list
     * 
     * @return the number of sections
     * **********************************************************************/
    private int getSectionCount() {
        return m_sections.size();
    }
    
    /** **********************************************************************
     * Gets the title of the section at the given position
     * 
     * @param p_position the position to search with
     * @return the title of the section at the position
     * **********************************************************************/
    private String getSectionTitleAtIndex(int p_position) {
        // Returns null when the position is not a header. getView only calls this for header
        // positions.
        Set<Map.Entry<String, Integer>> entrySet = m_sections.entrySet();
        String title = null;
       
        for (Map.Entry<String, Integer> entry : entrySet) {
            int i = entry.getValue();
            
            if (i == p_position) {
                title = entry.getKey();
                break;
            } 
        }
        return title;
    }
    
    /** **********************************************************************
     * Registers an observer that is notified whenever the data this list adapter represents
     * changes.
     * 
     * @param p_observer the observer to register
     * **********************************************************************/
    public void registerDataSetObserver(DataSetObserver p_observer) {
        // Observers go to the inner adapter, so the ListView hears filter results directly. The
        // constructor's own observer is registered here too.
        m_providers.registerDataSetObserver(p_observer);
    }
    
    /** **********************************************************************
     * Unregisters an observer that is notified whenever the data this list adapter represents
     * changes.
     * 
     * @param p_observer the observer to unregister
     * **********************************************************************/
    public void unregisterDataSetObserver(DataSetObserver p_observer) {
        m_providers.unregisterDataSetObserver(p_observer);
    }
    
    // **********************************************************************************************
    // PRIVATE CLASS
    // **********************************************************************************************
    private class UISectionHeader extends UIComponent {
        private TextView m_uiLabelTxt;
        
        public UISectionHeader(Context p_context) {
            super(p_context);
        }
       
        // **********************************************************************************************
        // MUTATORS
        // **********************************************************************************************
        
        public void setTitle(String p_value) {
            // Letters are shown upper case. "#" is unchanged.
            m_uiLabelTxt.setText(p_value.toUpperCase());
        }
      
        /** **********************************************************************
         * Called by Constructor
         * **********************************************************************/
        @Override
        protected void init() {
            super.init();
            // Runs from the constructor. The label field must not get an initializer, which would
            // overwrite it.
            setContentView(R.layout.auth_search_list_header);
            
            m_uiLabelTxt = (TextView)findViewById(R.id.labelTxt);
        }
    }
}
