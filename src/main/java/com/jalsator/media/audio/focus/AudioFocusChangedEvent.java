package com.jalsator.media.audio.focus;

/**
 * Posted by AudioFocusManager when the system changes this app's audio focus. newState is one of
 * the AudioManager.AUDIOFOCUS_* values (GAIN, LOSS, LOSS_TRANSIENT, LOSS_TRANSIENT_CAN_DUCK).
 */
public class AudioFocusChangedEvent
{
    public final int newState;

    public AudioFocusChangedEvent(int newState)
    {
        this.newState = newState;
    }
}
