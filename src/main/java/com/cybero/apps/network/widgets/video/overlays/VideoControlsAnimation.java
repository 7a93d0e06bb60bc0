package com.cybero.apps.network.widgets.video.overlays;

import android.view.View;

/**
 * Fades the player controls in and out. While disabled the controls stay hidden and show requests
 * are ignored; controls start disabled and hidden.
 */
public class VideoControlsAnimation
{
    protected static final long k_DURATION = 250;

    protected boolean m_enabled;
    protected boolean m_showing;
    protected View m_view;

    public VideoControlsAnimation(View view)
    {
        m_view = view;

        show(false, true);
    }

    public boolean isShowing()
    {
        return m_showing;
    }

    /**
     * Disabling hides the controls at once.
     */
    public void setEnabled(boolean enabled)
    {
        m_enabled = enabled;

        if (!enabled)
            show(false, true);
    }

    /**
     * @param show      true to show the controls, false to hide them
     * @param immediate true to jump to the end state instead of fading
     */
    public void show(boolean show, boolean immediate)
    {
        if (show && !m_enabled)
            return;

        m_showing = show;

        // A fade still running is replaced by the new one.
        m_view.animate().cancel();

        if (immediate)
        {
            m_view.setAlpha(show ? 1f : 0f);
            m_view.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        else if (show)
        {
            m_view.setVisibility(View.VISIBLE);
            m_view.animate().alpha(1f).setDuration(k_DURATION);
        }
        else
        {
            m_view.animate().alpha(0f).setDuration(k_DURATION).withEndAction(() -> m_view.setVisibility(View.GONE));
        }
    }
}
