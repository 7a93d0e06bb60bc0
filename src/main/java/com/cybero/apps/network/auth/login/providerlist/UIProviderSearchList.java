/*
 * Shows the full provider list with a search box, a button back to the primary grid and a button
 * for a provider that isn't listed. setData wraps the list in a ProviderSearchAdapter, which adds
 * letter section headers. Every change to the search text goes to that adapter's filter. Item
 * clicks ask the adapter for the item, which maps a list position past the headers to a provider.
 * Picks and button presses are forwarded to the SearchListHandler when one is set.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class UIProviderSearchList extends UIComponent {
    // **********************************************************************************************
    // NESTED CLASSES
    // **********************************************************************************************
    public static interface SearchListHandler {
        void onProviderSelected(Provider p_value);
        void onViewPrimaryClicked();
        void onNoProviderClicked();
    }
    
    // **********************************************************************************************
    // PROTECTED PROPERTIES
    // **********************************************************************************************
    protected ArrayList<Provider> m_data;
    protected SearchListHandler m_handler;
    /**
     * Created by setData; the text watcher and the click listener both use it, so setData must run
     * before typing or clicks reach them.
     */
    protected ProviderSearchAdapter m_listAdapter;
    protected ListView m_uiList;
    protected EditText m_uiSearchTxt;
    protected View m_uiViewMissingBtn;
    protected View m_uiViewPrimaryBtn;
    
    // **********************************************************************************************
    // PUBLIC METHODS
    // **********************************************************************************************
    /** **********************************************************************
     * Sets the click handler for selecting a provider
     * 
     * @param p_value handler for when provider is selected
     * **********************************************************************/
    public void setHandler(SearchListHandler p_value) {
        m_handler = p_value;
    }
    
    /** **********************************************************************
     * Sets the searchable list of providers
     * 
     * @param p_value provider list to set
     * **********************************************************************/
    public void setData(ArrayList<Provider> p_value) {
        // A new list object builds a fresh adapter and drops any filter state; passing the same
        // object again keeps the current adapter.
        if (p_value != m_data) {
            m_data = p_value;
            
            m_listAdapter = new ProviderSearchAdapter(getContext(), p_value);
            m_uiList.setAdapter(m_listAdapter);
        }
    }
    
    /** **********************************************************************
     * Called by constructor
     * **********************************************************************/
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.auth_search_list);
        
        m_uiSearchTxt = (EditText)findViewById(R.id.searchTxt);
        m_uiSearchTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }
            
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on every keystroke using the whole current text; Filter works
                // asynchronously, so the list updates shortly after the text does.
                m_listAdapter.filter(charSequence);
            }
            
            @Override
            public void afterTextChanged(Editable editable) { }
        });
        
        m_uiList = (ListView)findViewById(R.id.list);
        m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p_parent, View p_view, int p_index, long p_ID) {
                // getItem skips header rows when mapping. With providers Aa, Ab and Ba, the
                // headers sit at positions 0 (A) and 3 (B); position 4 has two headers before it,
                // so it maps to index 2, which is Ba. While a query has shrunk the list the
                // headers are cleared, and positions map one to one.
                Provider provider = (Provider)m_listAdapter.getItem(p_index);
                
                if (m_handler != null) {
                    m_handler.onProviderSelected(provider);
                }
            }
        });
        
        m_uiViewMissingBtn = findViewById(R.id.viewMissingBtn);
        m_uiViewMissingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_handler != null) {
                    m_handler.onNoProviderClicked();
                }
            }
        });
        
        // Leads back to the primary grid through the handler; UIProviderList answers it by
        // switching to PRIMARY.
        m_uiViewPrimaryBtn = findViewById(R.id.viewPrimaryBtn);
        m_uiViewPrimaryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_handler != null) {
                    m_handler.onViewPrimaryClicked();
                }
            }
        });
    }
}
