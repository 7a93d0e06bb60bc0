/*
 * Builds a navigation menu of eight buttons, each wired in init to open one Section through the
 * injected Router. init inflates R.layout.menu, finds each button and attaches a click listener
 * that calls route. It then records every button in m_sections, keyed by its Section. setEnabled
 * and setSelection both read that map, so they rely on init having run first. setSelection keeps
 * at most one button selected by remembering the last one in m_selectedSection.
 */
package com.cybero.apps.network.nav;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.cybero.apps.network.constants.Section;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

import java.util.HashMap;

public class UIMenu extends UIComponent {
    
    /***********************
     * [SECTION] Fields ****
     ***********************/

    @Inject protected Router            m_router;        
    @Inject protected TrackingManager   m_trackingMgr;

    protected View                      m_uiBumpsBtn;
    protected View                      m_uiGamesBtn;
    protected View                      m_uiLatestBtn;
    protected View                      m_uiPlaylistsBtn;
    protected View                      m_uiScheduleBtn;
    protected View                      m_uiSettingsBtn;
    protected View                      m_uiShowsBtn;
    protected View                      m_uiTwentyFourSevenBtn;
    /**
     * Filled only in init, with one entry per button. It is the only lookup setEnabled and
     * setSelection use, so a Section with no entry here cannot be enabled, disabled or selected
     * through them.
     */
    protected HashMap<Section, View>    m_sections;
    /**
     * The button currently marked selected, or null when nothing is selected or the last requested
     * Section had no button.
     */
    protected View                      m_selectedSection;
    
    
    
    
    /**************************
     * [SECTION] Constructors *
     **************************/
    public UIMenu(Context p_context) {
        this(p_context, null, 0);
    }
    
    public UIMenu(Context p_context, AttributeSet p_attrs) {
        this(p_context, p_attrs, 0);
    }
    
    public UIMenu(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }
    
    
    
    
    /***********************
     * [SECTION] Setters ***
     ***********************/

    @Override
    public void setEnabled(boolean p_value) {
        super.setEnabled(p_value);
        
        // Each button is enabled or disabled along with the menu itself; the loop reaches them
        // through m_sections, which stays null until init runs.
        for(View btn : m_sections.values()) {
            btn.setEnabled(p_value);
        }
    }
    
    public void setSelection(Section p_section) {
        // The old selection is cleared first so that only one button is selected; for example,
        // selecting SHOWS and then GAMES leaves only the games button selected.
        if (m_selectedSection != null) m_selectedSection.setSelected(false);
        
        // A Section absent from the map yields null here, which leaves the menu with no selected
        // button once the old one has been cleared.
        m_selectedSection = m_sections.get(p_section);
        
        if (m_selectedSection != null) m_selectedSection.setSelected(true);
    }
        
    
    
    
    /*******************
     * [SECTION] Init **
     *******************/
    @Override
    protected void init() {
        super.init();
        setContentView(R.layout.menu);
        
        m_uiBumpsBtn = findViewById(R.id.bumpsBtn);
        m_uiBumpsBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.BUMPS, false);
            }
        });
        
        m_uiGamesBtn = findViewById(R.id.gamesBtn);
        m_uiGamesBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.GAMES, false);
            }
        });
        
        m_uiLatestBtn = findViewById(R.id.latestBtn);
        m_uiLatestBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.LATEST, false);
            }
        });
        
        m_uiPlaylistsBtn = findViewById(R.id.playlistsBtn);
        m_uiPlaylistsBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.PLAYLISTS, false);
            }
        });
        
        m_uiScheduleBtn = findViewById(R.id.scheduleBtn);
        m_uiScheduleBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.SCHEDULE, false);
            }
        });
        
        m_uiSettingsBtn = findViewById(R.id.settingsBtn);
        m_uiSettingsBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.SETTINGS, false);
            }
        });

        m_uiShowsBtn = findViewById(R.id.showsBtn);
        m_uiShowsBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                // Shows is the only button that asks the router to clear its stack back to the
                // root; every other button routes with an empty Bundle.
                route(Section.SHOWS, true);
            }
        });
        
        m_uiTwentyFourSevenBtn = findViewById(R.id.twentyfoursevenBtn);
        m_uiTwentyFourSevenBtn.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View p_button) {
                route(Section.ASLIVE, false);
            }
        });

        // The map is built after every listener is attached, and it holds the same eight View
        // references that are stored in the m_ui fields.
        m_sections = new HashMap<Section, View>();
        m_sections.put(Section.BUMPS, m_uiBumpsBtn);
        m_sections.put(Section.GAMES, m_uiGamesBtn);
        m_sections.put(Section.LATEST, m_uiLatestBtn);
        m_sections.put(Section.PLAYLISTS, m_uiPlaylistsBtn);
        m_sections.put(Section.SCHEDULE, m_uiScheduleBtn);
        m_sections.put(Section.SETTINGS, m_uiSettingsBtn);
        m_sections.put(Section.SHOWS, m_uiShowsBtn);
        m_sections.put(Section.ASLIVE, m_uiTwentyFourSevenBtn);
    }

    
    
    
    /**********************
     * [SECTION] Methods **
     **********************/
    protected void route(Section p_section, boolean p_clearStackToRoot) {
        // A fresh Bundle is made on each call, so a clearStackToRoot flag set for one click never
        // carries over to the next.
        Bundle params = new Bundle();

        if(p_clearStackToRoot)
        {
            // The flag is only ever put as true; when it is not wanted, the key is left out
            // entirely rather than stored as false.
            params.putBoolean("clearStackToRoot", true);

        }

        m_router.open(p_section.route(), params);
    }
}
