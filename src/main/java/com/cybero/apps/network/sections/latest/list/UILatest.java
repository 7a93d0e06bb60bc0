/*
 * A component that inflates the latest_list layout and passes each call through to the
 * UILatestList found in it by id.
 */
package com.cybero.apps.network.sections.latest.list;

import android.content.Context;

import com.cybero.apps.network.R;
import com.cybero.apps.network.sections.latest.list.renderers.UIScheduleItem;
import com.cybero.apps.network.sections.latest.list.renderers.UISimulcastItem;
import com.cybero.content.IContent;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UILatest extends UIComponent
{
    /**
     * This is set only in init. Every pass-through method dereferences it, so those methods need
     * init to have run first.
     */
    protected UILatestList m_uiList;

    public UILatest( Context context )
    {
        super(context);
    }

    public void setLifeCycleState( FragmentLifeCycleState value )
    {
        m_uiList.setLifeCycleState(value);
    }
    public void addScheduleView( UIScheduleItem value )
    {
        m_uiList.addScheduleView( value );
    }
    public void addSimulcastView( UISimulcastItem value )
    {
        m_uiList.addSimulcastView( value );
    }
    public void setAuthenticated( boolean value )
    {
        m_uiList.setAuthenticated(value);
    }
    public void setData( ArrayList<IContent> data, boolean isAuthenticated, Ad ad )
    {
        m_uiList.setData( data, isAuthenticated, ad );
    }

    @Override
    protected void init()
    {
        super.init();

        // The layout must contain a view with id list that is a UILatestList, or the cast below
        // fails.
        setContentView(R.layout.latest_list);

        m_uiList = (UILatestList)findViewById(R.id.list);
    }
}
