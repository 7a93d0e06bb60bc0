/*
 * Plays one bump: an optional audio clip alongside a timed list of text messages that appear one
 * after another, with a progress bar and an author line. load sets the progress maximum and
 * prepares the audio from an asset, from a URL or not at all; onAudioStarted marks it loaded, and
 * start removes the loader and plays if play was requested. play and pause drive the stopwatch,
 * the monitor timer and the MediaPlayer together. Each monitor event moves the bar and advances
 * the message, and after the last message it records a view when tracking is enabled and rewinds.
 * stop returns everything to unloaded, and close also releases the MediaPlayer.
 */
package com.cybero.apps.network.sections.bumps.ui.player;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.BumpViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.Track;
import com.cybero.bumps.data.utils.BumpDataUtil;
import com.cybero.bumps.services.TrackBumpViewService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.time.StopWatch;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerUpdatedEvent;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UIBumpPlayer extends UIComponent
{
    // Declare Fields
    @Inject
    protected TrackBumpViewService       m_trackService;
    @Inject
    protected TrackingManager            m_trackingMgr;

    protected MediaPlayer                m_audio;
    protected boolean                    m_authorVisible;
    protected Bump                       m_data;
    protected int                        m_duration;
    protected IBumpHandler               m_handler;
    protected boolean                    m_loaded;
    protected boolean                    m_loading;
    protected String                     m_message;
    protected int                        m_messageIndex;
    protected Timer                      m_monitor;
    protected boolean                    m_muted;
    /**
     * True after load or play and false after pause; start reads it to decide whether to begin
     * playing once audio is ready.
     */
    protected boolean                    m_playOnLoad;
    protected boolean                    m_playStarted;
    protected boolean                    m_playToggleable;
    protected boolean                    m_playing;
    protected StopWatch                  m_watch;
    protected boolean                    m_trackingEnabled;
    protected TextView                   m_uiAuthorTxt;
    protected UIMessage                  m_uiLoader;
    protected TextView                   m_uiMessageTxt;
    protected ProgressBar                m_uiProgress;

    // Construction
    public UIBumpPlayer(Context p_context) { this(p_context, null, 0); }
    public UIBumpPlayer(Context p_context, AttributeSet p_attrs) { this(p_context, p_attrs, 0); }
    public UIBumpPlayer(Context p_context, AttributeSet p_attrs, int p_defStyle) { super(p_context, p_attrs, p_defStyle); }

    // Define Properties
    public void setAuthorVisible(boolean p_value) { m_authorVisible = p_value; }
    /**
     * Whole seconds from the stopwatch, since the division truncates: 2500 ms gives 2.
     */
    public long getCurrentTime() { return m_watch.getTimeInMilliseconds() / 1000; }
    public Bump getData() { return m_data; }
    /**
     * Only stores the bump; call stop first if another bump was loaded, since load ignores calls
     * while loaded or loading.
     */
    public void setData(Bump p_value) { m_data = p_value; }
    public int getDuration() { return m_duration; }
    public void setHandler(IBumpHandler p_value) { m_handler = p_value; }
    public boolean isLoaded() { return m_loaded; }
    public boolean isLoading() { return m_loading; }
    public boolean getMuted() { return m_muted; }
    public void setProgressVisiblity(boolean p_value) { m_uiProgress.setVisibility(p_value ? View.VISIBLE : View.GONE); }
    public void setRetryOnClickListener(OnClickListener p_value) { m_uiLoader.setButtonClickedHandler(p_value); }
    public boolean getTrackingEnabled() { return m_trackingEnabled; }

    public void setMuted(boolean p_value)
    {
        if (p_value != m_muted)
        {
            m_muted = p_value;
            setVolume();
        }
    }

    public boolean getPlaying() { return m_playing; }

    public void setPlayToggleable(boolean p_value)
    {
        m_playToggleable = p_value;
    }

    /**
     * Controls whether finishing the last message counts a view and sends tracking.
     */
    public void setTrackingEnabled(boolean p_value)
    {
        if (p_value != m_trackingEnabled)
        {
            m_trackingEnabled = p_value;
            setVolume();
        }
    }

    // Define Methods
    public void close()
    {
        // messages is read before m_data is cleared; afterwards the released MediaPlayer cannot be
        // used again and m_data is null, so load does nothing and play would throw.
        final ArrayList<Track> messages = m_data.messages;

        stop();
        m_data = null;
        m_audio.release();
        if (messages.size() > 0) {}
    }

    public void load() { load(false); }
    public void load(boolean p_local)
    {
        // Repeated calls while loading or loaded, and calls with no data, are ignored.
        if (!m_loaded && !m_loading && m_data != null)
        {
            setDuration();

            m_loading = true;
            // Loading implies playback once ready, unless pause runs first and clears this flag.
            m_playOnLoad = true;

            try
            {
                String soundURL = m_data.sound.data;

                showLoader();

                // A bump with no sound counts as loaded at once, and play skips starting the
                // audio, so the messages run silently.
                if (soundURL == null)
                {
                    onAudioStarted();
                }
                else if (p_local)
                {
                    // With p_local the sound value is an asset path, prepared synchronously so
                    // onAudioStarted runs before load returns.
                    AssetFileDescriptor audioAsset = this.getContext().getAssets().openFd(soundURL);
                    try
                    {
                        m_audio.setDataSource(audioAsset.getFileDescriptor(), audioAsset.getStartOffset(), audioAsset.getLength());
                    }
                    finally
                    {
                        audioAsset.close();
                    }

                    m_audio.prepare();
                    onAudioStarted();
                }
                else
                {
                    m_audio.setDataSource(this.getContext(), Uri.parse(soundURL));
                    // prepareAsync returns at once; the OnPreparedListener set in init calls
                    // onAudioStarted when preparation finishes.
                    m_audio.prepareAsync();
                }
            }
            catch (Exception e)
            {
                // reset returns the MediaPlayer to its idle state and m_loading is cleared, so a
                // retry can call load again; the loader switches to its retry button.
                m_audio.reset();
                m_loading = false;

                showError();

                if (m_handler != null) m_handler.onFailed(this);
            }
        }
    }

    public void pause()
    {
        // Only a loaded, playing bump pauses, but m_playOnLoad is cleared in every case, so
        // pausing while loading cancels the automatic play.
        if (m_playing && m_loaded)
        {
            m_playing = false;

            if (m_handler != null) m_handler.onPaused(this);

            m_watch.stop();
            m_monitor.reset();
            m_audio.pause();
        }

        m_playOnLoad = false;
    }

    public void play()
    {
        // Needs audio loaded and at least one message; that check also protects onMonitorUpdated,
        // which indexes messages on each tick once the monitor runs.
        if (!m_playing && m_data.messages.size() > 0 && m_loaded)
        {
            m_playing = true;

            if (!m_playStarted)
            {
                m_playStarted = true;
            }

            if (m_handler != null) m_handler.onPlaying(this);

            setVolume();

            if (m_data.sound.data != null) m_audio.start();

            setMessage();

            // With the author shown and an author of "ABC", the label reads "BUMP BY ABC";
            // otherwise it is blank.
            m_uiAuthorTxt.setText(m_authorVisible && m_data.author != null && m_data.author.length() > 0 ? "BUMP BY " + m_data.author : "");
            // Sets the bar from the stopwatch's current reading before the watch starts again.
            m_uiProgress.setProgress((int)getCurrentTime());

            m_watch.start();
            m_monitor.start();
        }

        // Set even when play did nothing because loading is still in progress, so start will play
        // once audio is ready.
        m_playOnLoad = true;
    }

    public void showLoader()
    {
        m_uiLoader.showLoading();
        this.addView((View)m_uiLoader);
    }

    public void showError()
    {
        m_uiLoader.showRetry();
    }

    public void stop()
    {
        setVolume();

        // The MediaPlayer only has a data source while loading or loaded, so only then is it reset
        // to idle for the next load.
        if (m_loaded || m_loading)
        {
            m_audio.reset();
        }

        m_duration = 0;
        m_loaded = false;
        m_loading = false;
        m_messageIndex = 0;
        m_message = null;
        m_playing = false;
        m_playStarted = false;

        m_watch.reset();
        m_monitor.reset();

        m_uiMessageTxt.setText("");
        m_uiProgress.setProgress(0);
        m_uiProgress.setMax(0);
    }

    @Override
    protected void init()
    {
        super.init();

        Context ctx = this.getContext();

        // Initialize Fields
        m_authorVisible = false;
        m_data = new Bump();
        m_duration = 0;
        m_loading = false;
        m_loaded = false;
        m_messageIndex = 0;
        m_muted = false;
        m_playOnLoad = false;
        m_playToggleable = true;
        m_trackingEnabled = true;
        m_watch = new StopWatch();

        // Initialize Monitor
        m_monitor = new Timer(150);
        // The monitor's TimerUpdatedEvent is handled by the @Subscribe method onMonitorUpdated.
        m_monitor.registerListener(this);

        // Initialize Audio
        m_audio = new MediaPlayer();
        m_audio.setWakeMode(this.getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        m_audio.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer p_mediaPlayer, int p_progress) { onAudioLoadProgressChanged(p_progress); }
        });
        m_audio.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer p_mediaPlayer) { onAudioStarted(); }
        });

        // Initialize UI
        this.setContentView(R.layout.bumps_player);

        m_uiAuthorTxt = (TextView)this.findViewById(R.id.authorTxt);
        m_uiMessageTxt = (TextView)this.findViewById(R.id.messageTxt);
        m_uiProgress = (ProgressBar)this.findViewById(R.id.progress);
        m_uiLoader = new UIMessage(ctx);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View p_view)
            {
                // With toggling disabled, taps on the player are ignored; otherwise a tap pauses a
                // playing bump and plays a stopped one.
                if (!m_playToggleable)
                {
                    return;
                }

                if (m_playing)
                    pause();
                else
                    play();
            }
        });
    }

    protected void setDuration()
    {
        // The total comes from the message tracks, and the progress bar is rescaled only when the
        // total changes.
        int value = BumpDataUtil.getTrackListDuration(m_data.messages);

        if (value != m_duration)
        {
            m_duration = value;

            m_uiProgress.setMax(value);
        }
    }
    
    protected void setMessage()
    {
        String message = "";
        ArrayList<Track> messages = m_data.messages;
        
        if (messages.size() != 0 && m_messageIndex < messages.size())
            message = messages.get(m_messageIndex).data;
        
        if (message != m_message)
        {
            m_message = message;
            
            m_uiMessageTxt.setText(message);
        }
    }
    
    protected void setVolume()
    {
        if (m_muted)
        {
            // Set volume to 0; // Todo: find out how to set volume
        }
    }

    protected void start()
    {
        m_uiLoader.remove();

        // Plays only if load or play asked for it and no pause came since.
        if (m_playOnLoad)
        {
            play();
        }
    }

    protected void onAnimationIntroCompleted()
    {
        if (m_loaded)
        {
            start();
        }
    }

    protected void onAudioFadeRequested() {}

    protected void onAudioLoadProgressChanged(int p_pct)
    {
        Log.i("UIBumpPlayer", "progress:" + p_pct);
    }

    protected void onAudioStarted()
    {
        Log.i("UIBumpPlayer", "audio prepared");
        m_loaded = true;
        m_loading = false;

        start();
    }

    @Subscribe
    public void onMonitorUpdated(TimerUpdatedEvent p_event)
    {
        long pos = getCurrentTime();
        ArrayList<Track>messages = m_data.messages;

        m_uiProgress.setProgress((int)pos);

        // Each tick moves on once the current message's end is behind the elapsed seconds: with
        // ends 3 and 6, pos 4 moves from index 0 to 1, and pos 7 on index 1 finishes the bump.
        if (messages.get(m_messageIndex).end < pos)
        {
            if (m_messageIndex == messages.size() - 1)
            {
                // A view is counted once per complete run: the local count rises and the bump is
                // sent to the view service and to analytics.
                if (m_trackingEnabled)
                {
                    m_data.views++;
                    m_trackService.send(m_data, null);
                    m_trackingMgr.track(new BumpViewedTrack(m_data));
                }

                m_messageIndex = 0;
                m_playing = false;
                m_playStarted = false;

                m_watch.reset();
                m_monitor.reset();

                // Audio is rewound and paused rather than reset, so m_loaded stays true and the
                // next play starts from the top without reloading.
                m_audio.seekTo(0);
                m_audio.pause();

                if (m_handler != null)
                    m_handler.onCompleted(this);
            }
            else
            {
                m_messageIndex++;

                setMessage();
            }
        }
    }

    // Define Interfaces
    public static interface IBumpHandler
    {
        public void onCompleted(UIBumpPlayer p_player);
        public void onFailed(UIBumpPlayer p_player);
        public void onPaused(UIBumpPlayer p_player);
        public void onPlaying(UIBumpPlayer p_player);
    }

    /**
     * A no-op adapter so callers override only the callbacks they need.
     */
    public static abstract class BumpHandler implements IBumpHandler
    {
        public void onCompleted(UIBumpPlayer p_player) { }
        public void onFailed(UIBumpPlayer p_player) { }
        public void onPaused(UIBumpPlayer p_player) { }
        public void onPlaying(UIBumpPlayer p_player) { }
    }
}
