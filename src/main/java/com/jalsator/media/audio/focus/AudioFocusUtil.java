package com.jalsator.media.audio.focus;

import android.media.AudioManager;

public class AudioFocusUtil
{
    /**
     * Only a gain allows playback; every loss, including a transient one that may duck, does not.
     */
    public static boolean canPlay(int state)
    {
        return state == AudioManager.AUDIOFOCUS_GAIN;
    }
}
