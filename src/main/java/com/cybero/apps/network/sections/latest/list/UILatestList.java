/*
 * A ListView for the latest content. At construction it adds a schedule container and a content
 * footer as footers, and it adds the simulcast header when one is supplied. setData replaces the
 * adapter each time. Each draw resets every child's translation and alpha, then pins the top child
 * in place and fades it as it scrolls away.
 */
package com.cybero.apps.network.sections.latest.list;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.cybero.apps.network.common.ui.UIContentFooter;
import com.cybero.apps.network.sections.latest.list.renderers.UIScheduleItem;
import com.cybero.apps.network.sections.latest.list.renderers.UISimulcastItem;
import com.cybero.content.IContent;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.widget.UIComponent;
import com.valdano.tve.IAuthenticatable;

import java.util.ArrayList;

public class UILatestList extends ListView
{
    protected LatestListAdapter m_adapter;
    protected ArrayList<IContent> m_data;

    protected UIComponent m_uiScheduleContainer;
    protected UISimulcastItem m_uiSimulcast;

	public UILatestList(Context context, AttributeSet attrs )
	{
		super(context, attrs, 0);
		init();
	}
	public UILatestList(Context context, AttributeSet attrs, int style )
	{
		super(context, attrs, style);
		init();
	}
    public UILatestList(Context context )
    {
        super(context);
        init();
    }

    /**
     * The flag reaches three places: the adapter, for rows bound later; the simulcast header; and
     * each visible child that implements IAuthenticatable.
     */
    public void setAuthenticated( boolean authenticated )
    {
        if( m_adapter != null )
            m_adapter.setAuthenticated(authenticated);

        if( m_uiSimulcast != null )
            m_uiSimulcast.setAuthenticated(authenticated);

        for( int i=0; i<getChildCount(); i++ )
        {
            View child = getChildAt(i);

            if( child instanceof IAuthenticatable )
                ((IAuthenticatable)child).setAuthenticated(authenticated);
        }
    }
    public void setData( ArrayList<IContent> data, boolean isAuthenticated, Ad ad )
    {
        m_data = data;
        // Each call builds a new adapter, so lifecycle state given to an earlier adapter through
        // setLifeCycleState is not carried over.
        m_adapter = new LatestListAdapter(getContext(), data, ad, isAuthenticated);
        setAdapter(m_adapter);

        if( m_uiSimulcast != null )
            m_uiSimulcast.setAuthenticated(isAuthenticated);
    }

    public void setLifeCycleState( FragmentLifeCycleState value )
    {
        if( m_adapter != null )
            m_adapter.setLifeCycleState(value);
    }
    public void addScheduleView( UIScheduleItem value )
    {
        // The schedule view goes into the first footer, so it appears after all content rows.
        m_uiScheduleContainer.addView(value);
    }
    public void addSimulcastView( UISimulcastItem value )
    {
        m_uiSimulcast = value;
        // The third argument, false, makes the header row not selectable.
        addHeaderView(m_uiSimulcast, null, false);
    }

	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);

		// Transforms are reset on every child so a view that leaves the top slot does not keep the
		// pin or fade.
		for( int i=0; i<getChildCount(); i++ )
		{
			View child = getChildAt(i);
			child.setTranslationY(0);
			child.setAlpha(1);
		}

		// Pin the top child in place and fade it out as it scrolls off
		View form = getChildAt(0);

		if( form != null )
		{
			// For example, y = -50 with height 200 gives -0.25, so alpha becomes 0.75 and the
			// translation of +50 holds the child at the top.
			float scroll = form.getY() / form.getHeight();

			form.setAlpha( 1 + scroll );
			form.setTranslationY( -form.getY() );
		}
	}
	protected void init()
	{
        m_uiScheduleContainer = new UIComponent( getContext() );
        // Footers are added here, before any adapter is set, with the schedule container ahead of
        // the content footer.
        addFooterView(m_uiScheduleContainer, null, false);
        addFooterView( new UIContentFooter(getContext()) );
	}
}
