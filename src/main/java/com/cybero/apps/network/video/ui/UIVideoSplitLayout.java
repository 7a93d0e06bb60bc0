/*
 * Moves a player view between two arrangements depending on the screen orientation. In landscape
 * the player alone fills this component. In portrait the player sits inside the player placeholder
 * of an inflated layout, next to the content placeholder. createLayout must run first to inflate
 * the layout and find both placeholders. setViews then supplies the views, and update reads the
 * current configuration; a rotation calls update again through onConfigurationChanged.
 */
package com.cybero.apps.network.video.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIVideoSplitLayout extends UIComponent
{
    protected int m_orientation;
    protected View m_uiContainer;
    protected UIComponent m_uiContentContainer;
    protected View m_uiPlayer;
    protected UIComponent m_uiPlayerPortraitContainer;
    
    public UIVideoSplitLayout(Context p_context, int p_layout)
    {
        super(p_context);

        createLayout(p_layout);
    }

    public void setViews(View p_content, View p_player)
    {
        m_uiPlayer = p_player;

        m_uiContentContainer.addView(p_content);

        update();
    }

    public void update()
    {
        setOrientation(getResources().getConfiguration().orientation);
    }

    protected void createLayout(int p_layout)
    {
        super.init();

        m_uiContainer = m_inflater.inflate(p_layout, null, false);

        // -1 matches neither orientation constant, so the first setOrientation call after a player
        // is set always builds the hierarchy.
        m_orientation = -1;

        m_uiContentContainer = (UIComponent)m_uiContainer.findViewById(R.id.content);
        m_uiPlayerPortraitContainer = (UIComponent)m_uiContainer.findViewById(R.id.player);
    }

    protected void setOrientation(int p_value)
    {
        //prevent initialization and redundant calls from running
        if (p_value == m_orientation || m_uiPlayer == null){
            return;
        }

        m_orientation = p_value;

        // The player is detached from both possible parents before it is re-added, because a view
        // that already has a parent cannot be added elsewhere.
        removeAllViews();
        m_uiPlayerPortraitContainer.removeView(m_uiPlayer);

        switch (p_value)
        {
            case Configuration.ORIENTATION_LANDSCAPE:
                addView(m_uiPlayer);
                break;
            
            case Configuration.ORIENTATION_PORTRAIT:
                m_uiPlayerPortraitContainer.addView(m_uiPlayer);
                addView(m_uiContainer);
                break;
        }
    }

    protected void onConfigurationChanged(Configuration p_config)
    {
        super.onConfigurationChanged(p_config);

        update();
    }
}
