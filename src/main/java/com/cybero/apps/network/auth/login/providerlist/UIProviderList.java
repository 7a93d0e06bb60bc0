/*
 * Hosts the provider picker and switches which single panel it shows: a loader until data arrives,
 * the primary grid, the full searchable list, a panel for a provider that isn't listed, or a
 * dark-phase message. init builds every panel and wires their buttons to setListType. setData is
 * accepted once; it fills the two lists and picks the first panel. setListType removes every
 * panel, attaches the one for the new type, remembers the previous type and, unless resetting,
 * records a page view. Picks from either list go through onProviderSelected, which tracks them and
 * then either shows the dark-phase message or passes the provider to the outer Handler.
 */
package com.cybero.apps.network.auth.login.providerlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.tracks.TVEProviderSelectedTrack;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.ProviderManifest;

public class UIProviderList extends UIComponent {
    // **********************************************************************************************
    // NESTED CLASSES
    // **********************************************************************************************
    public static interface Handler {
        /**
         * Receives the chosen provider only when it is not in its dark phase; dark-phase picks
         * stay inside this component.
         */
        void onProviderSelected(Provider p_value);
    }
    
    // **********************************************************************************************
    // NESTED TYPES
    // **********************************************************************************************
    public static enum ListType {
        /**
         * Each constant carries the suffix used in page-view names, e.g. PRIMARY yields
         * 'tve:picker:icon'.
         */
        ALL("list"),
        DARK_STATE("dark phase"),
        NONE("provider not available"),
        PRIMARY("icon"),
        SAVED("savedProvider");
        
        protected String m_value;
        
        private ListType(String p_value) {
            m_value = p_value;
        }
        
        public String value() {
            return m_value;
        }
    }
    
    // **********************************************************************************************
    // PROTECTED PROPERTIES
    // **********************************************************************************************
    @Inject protected TrackingManager m_trackingMgr;
    
    /**
     * Set by the first setData call only; once it is non-null, later calls are ignored.
     */
    protected ProviderManifest m_data;
    protected Handler m_handler;
    protected ListType m_listType;
    /**
     * The type shown before the current one; the dark-state close button returns to it.
     */
    protected ListType m_prevType;
    protected UIProviderDarkState m_uiDarkState;
    /**
     * Attached by init and removed by the first setListType call, after which nothing attaches it
     * again.
     */
    protected UIComponent m_uiLoader;
    protected UIProviderMissing m_uiMissing;
    protected UIProviderPrimaryList m_uiPrimaryList;
    protected UIProviderSearchList m_uiSearchList;
    
    // **********************************************************************************************
    // ACCESSORS
    // **********************************************************************************************
    
    /** **********************************************************************
     * Gets the list type of the current list
     * 
     * @return the list type for the current list
     * **********************************************************************/
    public ListType getListType() {
        return m_listType;
    }
    
    // **********************************************************************************************
    // PUBLIC METHODS
    // **********************************************************************************************
    
    /** **********************************************************************
     * Sets the provider manifest data for the list
     * 
     * @param p_providers the provider manifest data to set
     * **********************************************************************/
    public void setData(ProviderManifest p_providers) {
        // Only the first manifest is taken; later calls, even with different data, leave the lists
        // as they are.
        if (m_data == null) {
            m_data = p_providers;
            
            m_uiPrimaryList.setData(p_providers.primaryList);
            m_uiSearchList.setData(p_providers.sortedList);
            
            // A last-used provider in its dark phase opens straight on its message instead of the
            // grid; with no last-used provider the grid is shown.
            if (p_providers.lastUsedProvider != null && p_providers.lastUsedProvider.isInDarkPhase) {
                m_uiDarkState.setText(p_providers.lastUsedProvider.getDarkPhaseMessage());
                // Passing true suppresses the page-view track for this switch; addTo records
                // whatever type is current when it runs.
                setListType(ListType.DARK_STATE, true);
            } else {
                setListType(ListType.PRIMARY, true);
            }
        }
    }
    
    /** **********************************************************************
     * Sets the handler of the provider list
     * 
     * @param p_listener the listener to add to the list
     * **********************************************************************/
    public void setHandler(Handler p_listener) {
        m_handler = p_listener;
    }
    
    /** **********************************************************************
     * Resets the list back to primary state
     * **********************************************************************/
    public void reset() {
        // Uses the resetting flag so no page view is recorded; does nothing when the grid is
        // already shown, because setListType ignores the current type.
        setListType(ListType.PRIMARY, true);
    }
    
    @Override
    public void addTo(ViewGroup p_view) {
        super.addTo(p_view);
       
        // m_listType is SAVED from init onward, so if this runs before data arrives it records
        // 'tve:picker:savedProvider'.
        if (m_listType != null) {
            m_trackingMgr.track(new PageViewedTrack("tve", "picker", "tve:picker:" + m_listType.value()));
        }
    }
    
    /** **********************************************************************
     * Initializes the list as soon as the view is loaded
     * **********************************************************************/
    @Override
    protected void init() {
        super.init();
        Context context = getContext();
        
        // The starting state before any data. No setListType call here passes SAVED, so the first
        // such call always counts as a change.
        m_listType = ListType.SAVED;
        
        m_uiDarkState = new UIProviderDarkState(context);
        m_uiDarkState.setCloseClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes back to the type shown before the dark-phase panel, or to the full list
                // when no list was shown before it.
                setListType((m_prevType == null || m_prevType == ListType.SAVED) ? ListType.ALL : m_prevType, false);
            }
        });
        
        // The loader layout's root must be a UIComponent, or this cast throws.
        m_uiLoader = (UIComponent)m_inflater.inflate(R.layout.auth_loader, null);
        
        m_uiMissing = new UIProviderMissing(context);
        m_uiMissing.setCloseClickHandler(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing this panel always goes to the full list, whatever was shown before.
                setListType(ListType.ALL, false);
            }
        });
        
        m_uiPrimaryList = new UIProviderPrimaryList(context);
        m_uiPrimaryList.setHandler(new UIProviderPrimaryList.PrimaryListHandler() {
            @Override
            public void onProviderSelected(Provider p_value) {
                // Routed through the outer method so that grid picks and search picks share the
                // tracking and the dark-phase check.
                UIProviderList.this.onProviderSelected(p_value);
            }
            
            @Override
            public void onViewAllClicked() {
                setListType(ListType.ALL, false);
            }
        });
        
        m_uiSearchList = new UIProviderSearchList(context);
        m_uiSearchList.setHandler(new UIProviderSearchList.SearchListHandler() {
            @Override
            public void onProviderSelected(Provider p_value) {
                UIProviderList.this.onProviderSelected(p_value);
            }
            
            @Override
            public void onViewPrimaryClicked() {
                setListType(ListType.PRIMARY, false);
            }
            
            @Override
            public void onNoProviderClicked() {
                setListType(ListType.NONE, false);
            }
        });
        
        // Only the loader is attached at first; the other panels are built but wait for
        // setListType.
        addView(m_uiLoader);
    }
    
    protected void setListType(ListType p_value, boolean p_reseting) {
        // Asking for the type already shown is a no-op, so m_prevType and tracking are left
        // unchanged.
        if (p_value != m_listType) {
            m_prevType = m_listType;
            
            m_listType = p_value;
            
            // Every panel is removed before one is attached, so at most one shows at a time.
            m_uiDarkState.remove();
            m_uiMissing.remove();
            m_uiSearchList.remove();
            m_uiPrimaryList.remove();
            m_uiLoader.remove();
            
            switch (p_value) {
                case ALL: 
                    m_uiSearchList.addTo(this);
                    break;
                    
                case PRIMARY:
                    m_uiPrimaryList.addTo(this);
                    break;
                    
                case NONE:
                    m_uiMissing.addTo(this);
                    break;
                    
                case DARK_STATE:
                    m_uiDarkState.addTo(this);
                    break;
            }
            
            // Only user-driven switches record a page view; for example, moving to the full list
            // records 'tve:picker:list'.
            if (p_reseting == false) {
                m_trackingMgr.track(new PageViewedTrack("tve", "picker", "tve:picker:" + m_listType.value()));
            }
        }
    }

    
    
    protected void onProviderSelected(Provider p_value) {
        // The second argument is true while the primary grid is attached. Only one panel is
        // attached at a time, so true means the pick came from the grid, not the search list.
        m_trackingMgr.track(new TVEProviderSelectedTrack(p_value, (m_uiPrimaryList.getParent() != null)));
        
        // A dark-phase provider is never handed to the Handler; instead its message is shown, and
        // that panel's close button leads back out.
        if (p_value.isInDarkPhase) {
            m_uiDarkState.setText(p_value.getDarkPhaseMessage());
            setListType(ListType.DARK_STATE, false);
        } else if (m_handler != null) {
            m_handler.onProviderSelected(p_value);
        }
    }
        
    /** **********************************************************************
     * Constructor
     * 
     * @param p_context the context
     * **********************************************************************/
    public UIProviderList(Context p_context) {
        super(p_context);
    }
}
