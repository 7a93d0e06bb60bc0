package com.cybero.apps.network.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.net.LoadState;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIAnimation;
import com.jalsator.widget.UIComponent;

/**
 * Shows the progress of a load: the load indicator while LOADING, the status panel (message and
 * retry button) when FAILED, and nothing once LOADED. Subclasses inflate the views and assign
 * m_uiLoadIndicator and m_uiStatus in init.
 */
public abstract class AbstractUILoadState extends UIComponent
{
    protected LoadState   m_loadState = LoadState.UNINITIALIZED;
    protected UIAnimation m_uiLoadIndicator;
    protected UIStatus    m_uiStatus;

    public AbstractUILoadState(Context context)
    {
        super(context);
    }

    public AbstractUILoadState(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AbstractUILoadState(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public LoadState getLoadState()
    {
        return m_loadState;
    }

    /**
     * LOADING shows the indicator, FAILED the status panel. LOADED and UNINITIALIZED hide this
     * view; a later LOADING or FAILED shows it again.
     */
    public void setLoadState(LoadState state)
    {
        m_loadState = state;

        m_uiLoadIndicator.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        m_uiStatus.setVisibility(state == LoadState.FAILED ? View.VISIBLE : View.GONE);

        setVisibility(state == LoadState.LOADING || state == LoadState.FAILED ? View.VISIBLE : View.GONE);
    }

    /**
     * The action of the status panel's button, for example a retry.
     */
    public void setAction(Action action)
    {
        m_uiStatus.setButtonAction(action);
    }

    public void setActionVisible(boolean visible)
    {
        m_uiStatus.setButtonVisible(visible);
    }

    /**
     * The message the status panel shows when FAILED.
     */
    public void setText(int res)
    {
        m_uiStatus.setText(res);
    }
}
