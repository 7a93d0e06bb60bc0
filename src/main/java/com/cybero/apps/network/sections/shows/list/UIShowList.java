/*
 * Hosts the shows ListView. setData wraps a ShowList in a new ShowListAdapter built with the
 * current ad and auth flag, and the auth flag and lifecycle state are forwarded to that adapter
 * once it exists. Taps on plain show rows go to the registered handler; other rows are ignored
 * here.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowList;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.widget.UIComponent;

public class UIShowList extends UIComponent
{
    public static interface ShowSelectedHandler
    {
        public void onShowSelected(Show p_show);
    }    

    /**
     * Read only when setData builds the adapter, so it must be set first.
     */
    protected Ad m_ad;
    protected ShowListAdapter m_adapter;
    protected boolean m_authenticated;    
    protected ShowList m_data;    
    protected ShowSelectedHandler m_handler;    
    protected ListView m_uiList;

    public UIShowList(Context p_context)
    {
        super(p_context);
    }
    
    public void setAd(Ad p_value)
    {
        m_ad = p_value;
    }    

    public void setAuthenticated(boolean p_value)
    {
        // The flag is stored even without an adapter, so the next setData starts from it.
        if (p_value != m_authenticated)
        {
            if (m_adapter != null)
            {
                m_adapter.setAuthenticated(p_value);
            }
            
            m_authenticated = p_value;
        }
    }

    public ShowList getData()
    {
        return m_data;
    }

    public void setData(ShowList p_value)
    {
        // A new adapter is built on each call; lifecycle forwarding then reaches only the banners
        // this adapter hands out.
        m_adapter = new ShowListAdapter(getContext(), p_value, m_ad, m_authenticated);
        m_data = p_value;        
        m_uiList.setAdapter(m_adapter);
    }

    public void setHandler(ShowSelectedHandler p_value)
    {
        m_handler = p_value;
    }
    
    public void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        if (m_adapter != null)
        {
            m_adapter.setLifeCycleState(p_value);
        }
    }
    
    public void refresh()
    {
        if (m_adapter != null)
        {
            m_adapter.notifyDataSetChanged();    
        }
    }

    @Override
    protected void init()
    {
        super.init();
        
        setContentView(R.layout.show_list);

        m_uiList = (ListView)findViewById(R.id.list);   
        m_uiList.addFooterView(new UIContentFooter(getContext()));
        // Fast scroll uses the adapter's SectionIndexer for the letter index.
        m_uiList.setFastScrollEnabled(true);
        m_uiList.setFastScrollAlwaysVisible(true);
        m_uiList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> p_parent, View p_view, int p_index, long p_id)
            {               
                // Only show rows report a selection; headers, ads, the featured row and the footer
                // don't.
                if (p_view instanceof UIShowListItem)
                {
                    if (m_handler != null)
                    {
                        m_handler.onShowSelected(((IShowListItem)p_view).getData());
                    }                    
                }
            }
        });
    }
}
