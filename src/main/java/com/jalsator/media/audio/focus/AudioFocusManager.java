package com.jalsator.media.audio.focus;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.os.Build;

import com.jalsator.events.RxBus;

/**
 * Requests and abandons media audio focus for the app, and posts an AudioFocusChangedEvent on this
 * bus each time the system changes the focus afterwards. The result of a request itself is not
 * posted: a granted request leaves playback as it is.
 */
public class AudioFocusManager extends RxBus
{
    protected AudioManager m_audioManager;
    protected AudioManager.OnAudioFocusChangeListener m_listener;
    protected android.media.AudioFocusRequest m_request;

    public AudioFocusManager(Context context)
    {
        m_audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        m_listener = this::onAudioFocusChanged;
    }

    /**
     * Gives up the focus held by the last request. Does nothing when none is held.
     */
    public void abandon()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if (m_request != null)
            {
                m_audioManager.abandonAudioFocusRequest(m_request);
                m_request = null;
            }
        }
        else
        {
            m_audioManager.abandonAudioFocus(m_listener);
        }
    }

    /**
     * Asks for lasting focus on the media stream, replacing any earlier request.
     */
    public void request(AudioFocusRequest request)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            abandon();

            m_request = new android.media.AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build())
                .setWillPauseWhenDucked(request.getWillPauseWhenDucked())
                .setOnAudioFocusChangeListener(m_listener)
                .build();

            m_audioManager.requestAudioFocus(m_request);
        }
        else
        {
            // Before API 26 a duck request always reaches the listener, as if willPauseWhenDucked
            // were set.
            m_audioManager.requestAudioFocus(m_listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    protected void onAudioFocusChanged(int state)
    {
        post(new AudioFocusChangedEvent(state));
    }
}
