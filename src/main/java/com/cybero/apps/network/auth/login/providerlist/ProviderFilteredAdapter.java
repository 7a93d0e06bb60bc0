/*
 * Backs the searchable provider list: an adapter over providers that shows each one as an
 * upper-cased name row and can narrow itself by name prefix. getFilter builds a single
 * ProviderFilter the first time it is called, and that filter holds a copy of the providers
 * present at that moment. performFiltering picks matches from that copy, and publishResults
 * refills the adapter's own list with them. Because the copy is kept apart, the set being searched
 * stays whole even after earlier queries have shrunk the adapter's contents. getView binds each
 * row through a UIListItem and reuses the recycled view when it is one.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.widget.ArrayListAdapter;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;
import java.util.Locale;

public class ProviderFilteredAdapter extends ArrayListAdapter<Provider> implements Filterable
{

    // **********************************************************************************************
    // Private Properties
    // **********************************************************************************************

    private Filter m_filter; //provider filter

    // **********************************************************************************************
    // Constructor
    // **********************************************************************************************
    public ProviderFilteredAdapter(Context p_context, ArrayList<Provider> p_data) {
        super(p_context, p_data);
    }

    // **********************************************************************************************
    // Public Methods
    // **********************************************************************************************

    /** **********************************************************************
     * Returns the filter attached to the Adapter
     *
     * @return the filter
     * **********************************************************************/
	@Override
    public Filter getFilter() {
        if (m_filter == null) {
            // Hands over the adapter's current list, which the filter copies; a first call made
            // while the list is already narrowed would fix that narrowed set as the searchable
            // one.
            m_filter = new ProviderFilter(m_items);
        }
        return m_filter;
    }

	@Override
	public View getView(int p_index, View p_existingView, ViewGroup p_parent) {
        UIListItem item;
        // A recycled view of any other type is not reused, because only a UIListItem has the label
        // that setData writes to.
        if (p_existingView != null && (p_existingView instanceof UIListItem)) {
            item = (UIListItem)p_existingView;
        } else {
            item = new UIListItem(m_context);
        }
        // Rebinds every time, even on a reused row, so the label always matches the provider now
        // at this index.
        item.setData(m_items.get(p_index));
        return item;
	}

	// **********************************************************************************************
    // Organized private class
    // **********************************************************************************************


    /***
     * This class is used to filter through the list to find all the matching text
     */
    private class ProviderFilter extends Filter
    {
    	
    	// **********************************************************************************************
        // Locally used Objects
        // **********************************************************************************************
    	
        private ArrayList<Provider> m_items = new ArrayList<Provider>(); // Provider list to filter through

        // **********************************************************************************************
        // Constructor
        // **********************************************************************************************
    	
        public ProviderFilter(ArrayList<Provider> p_data)
        {
        	// Copies the references into the filter's own list, so the searchable set is kept
        	// apart from the adapter's list, which publishResults clears and refills on every
        	// query.
        	synchronized (this) {
                m_items.addAll(p_data);
            }
        }
        
        // **********************************************************************************************
        // Protected Methods
        // **********************************************************************************************
        
        /** **********************************************************************
         * Performs the entire filter
         * 
         * @param chars the text to filter
         * @return the filtered result
         * **********************************************************************/
        @Override
        protected FilterResults performFiltering(CharSequence chars)
        {
            // Uses a fixed locale, so case folding does not depend on the device language. The
            // comparison below also ignores case, so 'AB' and 'ab' give the same result.
            String filterSeq = chars.toString().toLowerCase(Locale.US);
            int textlength = filterSeq.length();
            FilterResults result = new FilterResults();
            
            
            // Empty text means no narrowing: the whole copied list is returned, which is how
            // clearing the search box brings back every provider.
            if(filterSeq != null && filterSeq.length() > 0)
            {
            	ArrayList<Provider> filter = new ArrayList<Provider>();
            	
            	for(Provider provider : m_items)
            	{
                    String name = provider.getDisplayName();
                    
                    // Names shorter than the typed text can't match and are skipped before
                    // substring, which would otherwise throw for an end index past the name's
                    // length.
                    if (textlength <= name.length())
                    {
                    	// Prefix match that ignores case: typing 'ab' (length 2) keeps 'ABC
                    	// Cable', whose first two characters 'AB' equal 'ab', but drops 'Cable
                    	// AB'.
                    	if (filterSeq.equalsIgnoreCase(name.substring(0, textlength)))
                    	 {
                             filter.add(provider);
                         }
                    }
            	}
            	
                result.count = filter.size();
                result.values = filter;
            }
            else
            {
                synchronized (this) {
                    // Returns the filter's own list, not a copy; publishResults only reads from
                    // it.
                    result.values = m_items;
                    result.count = m_items.size();
                }
            }
            return result;
        }

        /** **********************************************************************
         * Publishes the results of the filter
         * 
         * @param constraint the text that was filtered by
         * @param results the results
         * **********************************************************************/
        @SuppressWarnings("unchecked")
		@Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // Runs on the UI thread after performFiltering has finished on a worker thread, so the
            // adapter's list changes only here.
            ArrayList<Provider> filtered = (ArrayList<Provider>) results.values;
            
            // Per-change notification stays off while the list is emptied and refilled; it is then
            // switched back on and a single notifyDataSetChanged is sent once the list holds the
            // whole result.
            setNotifyOnChange(false);
            
            clear();
            
            for (int i = 0, l = filtered.size(); i < l; i++) {
                add(filtered.get(i));
            }
           
            setNotifyOnChange(true);
            
            notifyDataSetChanged();
        }
    }

    // **********************************************************************************************
    // PRIVATE CLASS
    // **********************************************************************************************
    private class UIListItem extends UIComponent {
        private TextView m_uiLabelTxt;
        
        public UIListItem(Context p_context) {
            super(p_context);
        }
        
        // **********************************************************************************************
        // MUTATORS
        // **********************************************************************************************
        
        public void setData(Provider p_value) {
            // Shows the display name in upper case, e.g. 'abc cable' becomes 'ABC CABLE'; it
            // relies on init having found the label.
            m_uiLabelTxt.setText(p_value.getDisplayName().toUpperCase());
        }
      
        /** **********************************************************************
         * Called by Constructor
         * **********************************************************************/
        @Override
        protected void init() {
            super.init();
            // Inflation must come before the label lookup below, which searches this layout.
            setContentView(R.layout.auth_search_list_item);
            
            m_uiLabelTxt = (TextView)findViewById(R.id.labelTxt);
        }
    }

}
