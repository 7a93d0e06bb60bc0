/*
 * Inflates the ad banner layout in init and keeps its header and action button, which setAction
 * and setActionVisible then wire up and show or hide.
 */
package com.cybero.apps.network.widgets.video.overlays;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIAdBanner extends UIComponent
{
    protected View m_uiHeader;
    protected View m_uiViewBtn;

    public UIAdBanner(Context context)
    {
        this(context, null);
    }

    public UIAdBanner(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIAdBanner(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * m_uiViewBtn is assigned only in init, so this needs init to have run; each call replaces the
     * button's previous click listener.
     */
    public void setAction(Action action)
    {
        m_uiViewBtn.setOnClickListener(view -> action.perform());
    }

    public void setActionVisible(boolean visible)
    {
        m_uiViewBtn.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.video_player_adbanner);

        m_uiHeader = findViewById(R.id.header);
        m_uiViewBtn = findViewById(R.id.view_btn);
    }
}
