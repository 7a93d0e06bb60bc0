/*
 * Shows the primary providers as a grid, with a button to view all of them. setData builds a
 * ProviderPrimaryAdapter over the given list. Item clicks read the provider from that same list by
 * grid position, so grid order and list order must agree. Clicks and the view-all button are
 * forwarded to the PrimaryListHandler and dropped while none is set.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class UIProviderPrimaryList extends UIComponent {
    // **********************************************************************************************
    // NESTED CLASSES
    // **********************************************************************************************
    public static interface PrimaryListHandler {
        void onProviderSelected(Provider p_value);
        void onViewAllClicked();
    }
    
    // **********************************************************************************************
    // PROTECTED PROPERTIES
    // **********************************************************************************************
    protected ArrayList<Provider> m_data;
    protected PrimaryListHandler m_handler;
    protected GridView m_uiList;
    protected View m_uiViewAllBtn;

    // **********************************************************************************************
    // PUBLIC METHODS
    // **********************************************************************************************
    /** **********************************************************************
     * Sets the click handler for selecting a provider
     * 
     * @param p_value handler for when provider is selected
     * **********************************************************************/
    public void setHandler(PrimaryListHandler p_value) {
        m_handler = p_value;
    }
    
    /** **********************************************************************
     * Sets the primary list of providers
     * 
     * @param p_value provider list to set
     * **********************************************************************/
    public void setData(ArrayList<Provider> p_value) {
        // Identity check: passing the same list object again keeps the existing adapter, even if
        // the list's contents have changed since.
        if (p_value != m_data) {
            m_data = p_value;
            
            // A new adapter each time a different list arrives; the adapter's getView reads its
            // items by the same index the click handler uses.
            m_uiList.setAdapter(new ProviderPrimaryAdapter(getContext(), p_value));
        }
    }
    
    /** **********************************************************************
     * Called by constructor
     * **********************************************************************/
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.auth_primary_list);
        
        m_uiList = (GridView)findViewById(R.id.list);
        m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p_parent, View p_view, int p_index, long p_ID) {
                // The grid position is used directly as the list index; clicks can only arrive
                // once setData has set m_data and given the grid an adapter.
                Provider provider = m_data.get(p_index);
                
                // With no handler set, the pick is silently dropped.
                if (m_handler != null) {
                    m_handler.onProviderSelected(provider);
                }
            }
        });
        
        m_uiViewAllBtn = findViewById(R.id.viewAllBtn);
        m_uiViewAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_handler != null) {
                    m_handler.onViewAllClicked();
                }
            }
        });
    }
    
    /** **********************************************************************
     * Constructor
     * 
     * @param p_context the context
     * **********************************************************************/
    public UIProviderPrimaryList(Context p_context) {
        super(p_context);
    }
}
