package com.jalsator.media.audio.focus;

/**
 * Options for AudioFocusManager.request. With willPauseWhenDucked set, a request to duck is
 * reported to the app (as AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) instead of the system lowering the
 * volume itself, so the app can pause.
 */
public class AudioFocusRequest
{
    protected boolean m_willPauseWhenDucked;

    public boolean getWillPauseWhenDucked()
    {
        return m_willPauseWhenDucked;
    }

    public AudioFocusRequest setWillPauseWhenDucked(boolean value)
    {
        m_willPauseWhenDucked = value;

        return this;
    }
}
