/*
 * Builds its own spinner and error views in init, adds both to this component, and switches
 * between them by load state. Unlike AbstractUILoadState, it never changes its own visibility;
 * only its two children are shown or hidden. The retry button and message text sit inside the
 * error layout.
 */
package com.cybero.apps.network.widgets.video.loadstate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.net.LoadState;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

/**
 * The player's load state over the video: a spinner while LOADING, the error message with its
 * retry button when FAILED, nothing otherwise.
 */
public class UIVideoLoadState extends UIComponent
{
    protected View m_uiError;
    protected View m_uiLoader;
    protected View m_uiRetryBtn;
    protected TextView m_uiStatusTxt;

    public UIVideoLoadState(Context context)
    {
        super(context);
    }

    public UIVideoLoadState(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0);
    }

    public UIVideoLoadState(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs when the retry button is tapped; calling again replaces the previous action.
     */
    public void setAction(Action action)
    {
        m_uiRetryBtn.setOnClickListener(v -> action.perform());
    }

    public void setState(LoadState state)
    {
        // Only LOADING and FAILED show a child. UNINITIALIZED and LOADED leave both children gone;
        // for example, setState(LOADED) hides the spinner and the error panel together.
        m_uiLoader.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
        m_uiError.setVisibility(state == LoadState.FAILED ? View.VISIBLE : View.GONE);
    }

    public void setText(int res)
    {
        // Replaces the default video_error_load message set in init.
        m_uiStatusTxt.setText(res);
    }

    public void setText(String text)
    {
        m_uiStatusTxt.setText(text);
    }

    @Override
    protected void init()
    {
        super.init();

        // Inflated against this view without attaching, so the layouts get this view's layout
        // params; addView below attaches them.
        m_uiLoader = getInflater().inflate(R.layout.common_loadindicator_white, this, false);
        m_uiError = getInflater().inflate(R.layout.video_player_error, this, false);

        // The retry button and message are looked up inside the error layout, not on this view.
        m_uiRetryBtn = m_uiError.findViewById(R.id.ok_btn);
        m_uiStatusTxt = m_uiError.findViewById(R.id.status_txt);
        m_uiStatusTxt.setText(R.string.video_error_load);

        addView(m_uiLoader);
        addView(m_uiError);

        // Starts with both children gone until the first LOADING or FAILED.
        setState(LoadState.UNINITIALIZED);
    }
}
