/*
 * Shows a buffering overlay while the player reports buffering and hides it otherwise. setPlayer
 * subscribes this view to the player's buffer and playback state events, and the two handlers set
 * visibility directly. setVisible lets a host show or hide the overlay too, but it cannot hide it
 * while the player is still buffering.
 */
package com.cybero.apps.network.widgets.video.overlays;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.R;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.BufferStateChangedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.player.IUIVideo;
import com.jalsator.widget.UIComponent;

public class UIVideoBufferState extends UIComponent
{
    protected IUIVideo m_player;

    public UIVideoBufferState(Context context)
    {
        this(context, null);
    }

    public UIVideoBufferState(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIVideoBufferState(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Detaches from any previous player first, so the old player's events stop reaching this view.
     * player must be non-null, because on is called on it without a check.
     */
    public void setPlayer(IUIVideo player)
    {
        if(m_player != null)
            m_player.off(this);

        m_player = player;
        m_player.on(BufferStateChangedEvent.class, this).subscribe(this::onVideoBufferStateChanged);
        m_player.on(PlaybackStateChangedEvent.class, this).subscribe(this::onVideoPlaybackStateChanged);
    }

    public void setVisible(boolean visible)
    {
        // Showing is always applied, but hiding is refused while the player is buffering. Nothing
        // happens before a player is set.
        if (m_player != null && (!m_player.isBuffering() || visible))
            setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.video_player_bufferstate);

        // Starts hidden until a buffer event reports buffering.
        setVisibility(View.GONE);
    }

    protected void onVideoBufferStateChanged(BufferStateChangedEvent event)
    {
        setVisibility(event.getBuffering() ? View.VISIBLE : View.GONE);
    }

    protected void onVideoPlaybackStateChanged(PlaybackStateChangedEvent event)
    {
        // An IDLE player hides the overlay even if no buffering-ended event arrived.
        if(event.getState() == PlaybackState.IDLE)
            setVisibility(View.GONE);
    }
}
