package com.cybero.apps.network.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jalsator.net.LoadState;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIAnimation;
import com.jalsator.widget.UIComponent;

/**
 * A loading indicator and a status panel over one area: the indicator shows while LOADING, the
 * status (its text and an action button) once FAILED, neither otherwise. Subclasses find the two
 * views in init().
 */
public abstract class AbstractUILoadState extends UIComponent
{
    protected LoadState   m_loadState;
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
        return m_loadState == null ? LoadState.UNINITIALIZED : m_loadState;
    }

    public void setLoadState(LoadState state)
    {
        m_loadState = state;

        m_uiLoadIndicator.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        m_uiStatus.setVisibility(state == LoadState.FAILED ? View.VISIBLE : View.GONE);
    }

    public void setAction(Action action)
    {
        m_uiStatus.setButtonAction(action);
    }

    public void setActionVisible(boolean visible)
    {
        m_uiStatus.setButtonVisible(visible);
    }

    public void setText(int res)
    {
        m_uiStatus.setText(res);
    }
}
