/*
 * Wraps an ExoPlayer SimpleExoPlayer in a view: video renders into a SurfaceView with a captions
 * overlay on top, and player state is republished as typed events on an RxBus that callers reach
 * through on and off. load builds a fresh player (closing any previous one), hands it to the media
 * loader and starts loading the resource. Player and analytics listeners feed onPlayerStateChanged
 * and onVideoSizeChanged. While the state is not IDLE and the view is not backgrounded, a Runnable
 * reposted every k_MONITOR_DELAY ms polls buffer, duration, start time, position and metrics,
 * posting events only on change. Lifecycle and audio focus callbacks pause or resume playback
 * through m_playInteractionState, and close tears everything down and posts reset events.
 */
package com.jalsator.dependencies.google.exoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.jalsator.app.LifecycleState;
import com.jalsator.data.Range;
import com.jalsator.dependencies.google.exoplayer.captions.UICaptions;
import com.jalsator.dependencies.google.exoplayer.loaders.IExoMediaLoader;
import com.jalsator.dependencies.google.exoplayer.loaders.URLMediaLoader;
import com.jalsator.dependencies.google.exoplayer.trackselection.DefaultTrackSelector;
import com.jalsator.dependencies.google.exoplayer.trackselection.RendererIndex;
import com.jalsator.dependencies.google.exoplayer.utils.ExoPlayerDefaults;
import com.jalsator.events.RxBus;
import com.jalsator.layout.HorizontalAlign;
import com.jalsator.layout.ScaleMode;
import com.jalsator.layout.VerticalAlign;
import com.jalsator.media.audio.focus.AudioFocusChangedEvent;
import com.jalsator.media.audio.focus.AudioFocusManager;
import com.jalsator.media.audio.focus.AudioFocusRequest;
import com.jalsator.media.audio.focus.AudioFocusUtil;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.BitrateChangedEvent;
import com.jalsator.media.players.events.BufferProgressChangedEvent;
import com.jalsator.media.players.events.BufferStateChangedEvent;
import com.jalsator.media.players.events.CaptionsAvailabilityChangedEvent;
import com.jalsator.media.players.events.DroppedFramesChangedEvent;
import com.jalsator.media.players.events.DurationChangedEvent;
import com.jalsator.media.players.events.FrameRateChangedEvent;
import com.jalsator.media.players.events.MediaClosedEvent;
import com.jalsator.media.players.events.MediaClosingEvent;
import com.jalsator.media.players.events.MediaFailedEvent;
import com.jalsator.media.players.events.MediaPreparedEvent;
import com.jalsator.media.players.events.MediaRequestedEvent;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.MediaResourcePreparedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlayPausedEvent;
import com.jalsator.media.players.events.PlayResumedEvent;
import com.jalsator.media.players.events.PlayStartedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.media.players.events.SeekEndedEvent;
import com.jalsator.media.players.events.SeekStartedEvent;
import com.jalsator.media.players.events.SeekStateChangedEvent;
import com.jalsator.media.players.events.StartTimeChangedEvent;
import com.jalsator.media.players.events.VideoSizeChangedEvent;
import com.jalsator.media.players.player.IUIVideo;
import com.jalsator.media.players.player.state.PlaybackMetrics;
import com.jalsator.widget.UIComponent;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;

import io.reactivex.rxjava3.core.Observable;

import java.net.CookieHandler;
import java.util.List;

public class UIVideo extends UIComponent implements IUIVideo,MediaController.MediaPlayerControl,TextOutput
{
	/**
	 * Delay in milliseconds between monitor polls, assigned in the static block at the end of the
	 * class.
	 */
	protected static final long k_MONITOR_DELAY;

	protected AudioFocusManager m_audioMgr;
	/**
	 * True from init until onResume and again after onStop; while true no poll is scheduled and
	 * getInternalPlaybackState reports SUSPENDED.
	 */
	protected boolean m_backgrounded;
	/**
	 * Total buffered duration in ms, refreshed by checkBuffer only once ready.
	 */
	protected int m_bufferLength;
	/**
	 * Last buffered percentage posted, so BufferProgressChangedEvent fires only when it changes.
	 */
	protected int m_bufferedPercent;
	protected boolean m_buffering;
	protected boolean m_captionsAvailable;
	protected boolean m_captionsEnabled;
	protected RxBus m_dispatcher;
	/**
	 * Last duration posted by checkDuration; seekTo uses it as the upper bound once ready, while
	 * getDuration queries the player directly.
	 */
	protected int m_duration;
	protected HorizontalAlign m_hAlign;
	/**
	 * Requested play intent; isPlaying also requires m_ready.
	 */
	protected boolean m_isPlaying;
	protected IExoMediaLoader m_mediaLoader;
	protected Runnable m_monitor;
	protected boolean m_muted;
	protected boolean m_playEnded;
	/**
	 * Whether lifecycle and audio focus changes may toggle playback; set by start and pause, by
	 * setPlayWhenReady when no player exists, and reset to m_playWhenReady by close.
	 */
	protected boolean m_playInteractionState;
	/**
	 * Set when the position first advances while the player is set to play and no ad is playing;
	 * gates PlayStarted, PlayResumed and PlayPaused events.
	 */
	protected boolean m_playStarted;
	protected boolean m_playWhenReady;
	protected PlaybackMetrics m_playbackMetrics;
	protected PlaybackState m_playbackState;
	protected SimpleExoPlayer m_player;
	protected Player.EventListener m_playerListener;
	/**
	 * Last polled position in ms; getCurrentPosition returns this rather than querying the player.
	 */
	protected int m_position;
	/**
	 * Becomes true on the first STATE_READY after a load; most polling and several events are
	 * suppressed until then.
	 */
	protected boolean m_ready;
	protected AnalyticsListener m_rendererListener;
	protected Object m_resource;
	protected ScaleMode m_scaleMode;
	/**
	 * Event of an interactive seek in progress; while non-null the reported state is forced to
	 * BUFFERING until the player reports READY.
	 */
	protected SeekStartedEvent m_seekState;
	/**
	 * Window start time in ms, with -1 meaning unknown.
	 */
	protected long m_startTime;
	protected DefaultTrackSelector m_trackSelector;
	protected UICaptions m_uiCaptions;
	protected SurfaceView m_uiSurfaceView;
	protected VerticalAlign m_vAlign;
	protected int m_videoHeight;
	protected int m_videoWidth;
	protected float m_volume;

	public UIVideo(Context context)
	{
		super(context, null, 0);
	}

	public UIVideo(Context context, AttributeSet attrs)
	{
		super(context, attrs, 0);
	}

	public UIVideo(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean canPause()
	{
		return true;
	}

	@Override
	public boolean canSeekBackward()
	{
		// Seekability comes from the current timeline window, so both directions always give the
		// same answer.
		return m_player != null && m_player.isCurrentWindowSeekable();
	}

	@Override
	public boolean canSeekForward()
	{
		return m_player != null && m_player.isCurrentWindowSeekable();
	}

	@Override
	public int getAudioSessionId()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public View getView()
	{
		return this;
	}

	@Override
	public boolean isBuffering()
	{
		return m_buffering;
	}

	@Override
	public int getBufferLength()
	{
		return m_bufferLength;
	}

	@Override
	public int getBufferPercentage()
	{
		// Returns 0 before load and after close.
		return m_player == null ? 0 : m_player.getBufferedPercentage();
	}

	@Override
	public boolean hasCaptions()
	{
		// Re-queries the track selector on each call, which may post
		// CaptionsAvailabilityChangedEvent as a side effect.
		checkCaptions();

		return m_captionsAvailable;
	}

	@Override
	public boolean isCaptionsEnabled()
	{
		return m_captionsEnabled;
	}

	@Override
	public void setCaptionsEnabled(boolean value)
	{
		if(value != m_captionsEnabled)
		{
			m_captionsEnabled = value;

			// Does nothing while no track selector exists; setReady applies the stored flag once
			// the media is prepared.
			updateCaptionState();
		}
	}

	@Override
	public int getCurrentPosition()
	{
		return m_position;
	}

	@Override
	public int getDuration()
	{
		// C.TIME_UNSET, as for media without a known duration, is mapped to 0.
		return m_player != null && m_player.getDuration() != C.TIME_UNSET ? (int)m_player.getDuration() : 0;
	}

	public HorizontalAlign getHorizontalAlign()
	{
		return m_hAlign;
	}

	public UIVideo setHorizontalAlign(HorizontalAlign value)
	{
		if(value != m_hAlign)
		{
			m_hAlign = value;

			requestLayout();
		}

		return this;
	}

	@Override
	public boolean isLive()
	{
		// Live when the window is dynamic or its duration is unknown.
		return m_player != null && (m_player.isCurrentWindowDynamic() || m_player.getDuration() == C.TIME_UNSET);
	}

	public void setMediaLoader(IExoMediaLoader value)
	{
		// The old loader is detached before the new one receives the current player, which may be
		// null; value must not be null.
		if(m_mediaLoader != null)
			m_mediaLoader.setExoPlayer(null);

		m_mediaLoader = value;
		m_mediaLoader.setExoPlayer(m_player);
	}

	public boolean isMuted()
	{
		return m_muted;
	}

	public void setMuted(boolean value)
	{
		if(value != m_muted)
		{
			m_muted = value;

			// Mute is applied on top of m_volume without changing it, so unmuting restores the
			// previous level.
			setVolume();
		}
	}

	@Override
	public PlaybackMetrics getPlaybackMetrics()
	{
		return m_playbackMetrics;
	}

	@Override
	public PlaybackState getPlaybackState()
	{
		return m_playbackState;
	}

	@Override
	public boolean isPlaying()
	{
		return m_ready && m_isPlaying;
	}

	public boolean getPlayWhenReady()
	{
		return m_playWhenReady;
	}

	public UIVideo setPlayWhenReady(boolean value)
	{
		if(value != m_playWhenReady)
		{
			m_playWhenReady = value;

			m_isPlaying = value;

			// Without a player the value is also stored as the interaction state, so onResume can
			// start playback after a later load.
			if(m_player != null)
				m_player.setPlayWhenReady(value);
			else
				m_playInteractionState = value;
		}

		return this;
	}

	@Override
	public Object getResource()
	{
		return m_resource;
	}

	public ScaleMode getScaleMode()
	{
		return m_scaleMode;
	}

	public UIVideo setScaleMode(ScaleMode value)
	{
		if(value != m_scaleMode)
		{
			m_scaleMode = value;

			requestLayout();
		}

		return this;
	}

	@Override
	public Range<Integer> getSeekableRange()
	{
		// With an unknown duration this is the range 0 to 0.
		return new Range<>(0,getDuration());
	}

	public long getStartTime()
	{
		return m_startTime;
	}

	public VerticalAlign getVerticalAlign()
	{
		return m_vAlign;
	}

	public UIVideo setVerticalAlign(VerticalAlign value)
	{
		if(value != m_vAlign)
		{
			m_vAlign = value;

			requestLayout();
		}

		return this;
	}

	@Override
	public int getVideoHeight()
	{
		return m_videoHeight;
	}

	@Override
	public int getVideoWidth()
	{
		return m_videoWidth;
	}

	public float getVolume()
	{
		return m_volume;
	}

	public void setVolume(float value)
	{
		// Values outside 0..1 are ignored; for example 1.5 leaves the volume unchanged.
		if(value != m_volume && value >= 0 && value <= 1.0f)
		{
			m_volume = value;

			setVolume();
		}
	}

	@Override
	public void close()
	{
		// Snapshots are taken before resetting so that afterwards only values that actually
		// changed get a reset event.
		var wasEnded = m_playbackState == PlaybackState.ENDED;
		var wasActive = m_playbackState != PlaybackState.IDLE;
		var hadDuration = m_duration != 0;
		var hadPosition = m_position != 0;
		var hadVideoSize = m_videoHeight != 0 || m_videoWidth != 0;
		var hadStartTime = m_startTime != -1;

		// A view already IDLE posts nothing, so a second close is silent.
		if(wasActive)
			m_dispatcher.post(new MediaClosingEvent(wasEnded));

		m_bufferLength = 0;
		m_bufferedPercent = 0;
		m_duration = 0;
		m_captionsAvailable = false;
		m_playEnded = false;
		m_playStarted = false;
		// Restores the interaction state to the autoplay flag for the next load.
		m_playInteractionState = m_playWhenReady;
		setPosition(0);
		m_startTime = -1;
		m_videoHeight = 0;
		m_videoWidth = 0;

		setReady(false);
		setCaptionsAvailable(false);

		// Listeners are removed before stop and release so callbacks raised by the teardown no
		// longer reach this view.
		if(m_player != null)
		{
			m_trackSelector = null;

			m_player.removeTextOutput(this);
			m_player.removeListener(m_playerListener);
			m_player.removeAnalyticsListener(m_rendererListener);
			m_player.stop();
			m_player.release();
			m_player = null;

			m_mediaLoader.setExoPlayer(null);
		}

		m_playbackMetrics.reset();
		// Set directly rather than through setPlaybackState; the IDLE event is posted below only
		// when the view was active.
		m_playbackState = PlaybackState.IDLE;

		clearDisplay();
		// With the state now IDLE this only cancels any pending poll.
		setMonitorState();
		setBufferState(false);
		setSeekState(null);

		if(wasActive)
		{
			m_dispatcher.post(new PlaybackStateChangedEvent(PlaybackState.IDLE));

			if(hadDuration)
				m_dispatcher.post(new DurationChangedEvent(0));

			if(hadPosition)
				m_dispatcher.post(new PositionChangedEvent(0));

			if(hadStartTime)
				m_dispatcher.post(new StartTimeChangedEvent(-1));

			if(hadVideoSize)
				m_dispatcher.post(new VideoSizeChangedEvent(0, 0));

			m_dispatcher.post(new MediaClosedEvent(wasEnded));
		}
	}

	@Override
	public void destroy()
	{
		close();

		// destroy returns the loader, which is then detached from any player.
		if(m_mediaLoader != null)
		   m_mediaLoader.destroy().setExoPlayer(null);
	}

	public void load(Object value)
	{
		// createPlayer calls close first, so the previous media is torn down and its events posted
		// before the new resource is announced.
		createPlayer();

		m_isPlaying = m_playWhenReady;

		// Playback begins at once only when the host lifecycle is RESUMED; otherwise onResume
		// starts it through setPlayStateOnLifecycleChange.
		m_player.setPlayWhenReady(m_playWhenReady && getLifecycleState() == LifecycleState.RESUMED);

		m_resource = value;

		m_dispatcher.post(new MediaResourceChangedEvent<>(value));

		m_mediaLoader.setExoPlayer(m_player);

		doLoad();
	}

	@Override
	public void off()
	{
		m_dispatcher.off();
	}

	@Override
	public <T> void off(Class<T> type)
	{
		m_dispatcher.off(type);
	}

	@Override
	public <T> void off(Class<T> type, Object subscriber)
	{
		m_dispatcher.<T>off(type, subscriber);
	}

	@Override
	public void off(Object subscriber)
	{
		m_dispatcher.off(subscriber);
	}

	@Override
	public <T> Observable<T> on(Class<T> type, Object origin)
	{
		return m_dispatcher.<T>on(type, origin);
	}

	@Override
	public <T> Observable<T> on(Class<T> type, Object subscriber, int backpressureStrategy)
	{
		return m_dispatcher.<T>on(type, subscriber, backpressureStrategy);
	}

	@Override
	public void pause()
	{
		// Acts only when the player is set to play, so repeated pause calls post no duplicate
		// events.
		if(m_player != null && m_player.getPlayWhenReady())
		{
			// Captured before any state changes; PlayPausedEvent goes out only after playback had
			// started and not once it has ended.
			var wasPlayStarted = m_ready && m_playStarted;

			m_isPlaying = false;
			m_playInteractionState = false;

			m_player.setPlayWhenReady(false);

			maybeReportPlayerState();

			if(wasPlayStarted && !m_playEnded)
				m_dispatcher.post(new PlayPausedEvent());
		}
	}

	//@param position in milliseconds
	@Override
	public void seekTo(int position)
	{
		// Before ready any position is passed to the player; once ready it must lie within
		// 0..m_duration, so with a duration of 60000 a seek to 70000 is ignored.
		if(m_player != null && (!m_ready || (position >= 0 && position <= m_duration)))
		{
			if(m_ready)
			{// the player is ready, this is an interactive seek
				var e = new SeekStartedEvent(getCurrentPosition(), position);

				setSeekState(e);

				m_dispatcher.post(e);
			}

			try
			{
				// With m_seekState already set, the reported state becomes BUFFERING for the
				// length of the seek.
				maybeReportPlayerState();

				m_player.seekTo(position);
			}
			catch(Throwable e)
			{

			}

			// The requested position is posted at once, while m_position is only updated by the
			// next poll; SeekEndedEvent follows in onPlayerStateChanged.
			if(m_ready)
				m_dispatcher.post(new PositionChangedEvent(position));
		}
	}

	@Override
	public void seekToLive()
	{
		if(m_player != null)
			m_player.seekToDefaultPosition();
	}

	@Override
	public void start()
	{
		final boolean playEnded = m_playbackState == PlaybackState.ENDED;

		// Also acts after the media has ended, in which case it rewinds to 0 and plays again.
		if(m_player != null && (!m_player.getPlayWhenReady() || playEnded))
		{
			// A replay after the end counts as a resume if playback had started, so it posts
			// PlayResumedEvent instead of a new start.
			var wasPlayStarted = (m_ready || playEnded) && m_playStarted;

			if(playEnded)
				m_player.seekTo(0);

			m_isPlaying = true;
			m_playInteractionState = true;

			m_player.setPlayWhenReady(true);

			maybeReportPlayerState();

			if(wasPlayStarted)
				m_dispatcher.post(new PlayResumedEvent());
		}
	}

	public void stop()
	{
		// Stops the player without releasing it or resetting this view's fields; close does the
		// full teardown.
		if(m_player != null)
			m_player.stop();
	}

	protected PlaybackState getInternalPlaybackState()
	{
		// Order matters: no player is IDLE, a pending interactive seek overrides with BUFFERING,
		// backgrounding gives SUSPENDED, and only then is the player's own state mapped.
		if(m_player == null)
			return PlaybackState.IDLE;
		else if(m_seekState != null)
			return PlaybackState.BUFFERING;
		else if(m_backgrounded)
			return PlaybackState.SUSPENDED;

		switch(m_player.getPlaybackState())
		{
			case Player.STATE_BUFFERING:

				// Buffering before the first READY is reported as PREPARING.
				return m_ready ? PlaybackState.BUFFERING : PlaybackState.PREPARING;
			case Player.STATE_ENDED:

				return PlaybackState.ENDED;
			case Player.STATE_READY:

				// onPlayerStateChanged reports state before calling setReady(true), so the first
				// READY maps to READY and setReady then reports again, giving PLAYING or PAUSED.
				return m_ready ? isPlaying() ? PlaybackState.PLAYING : PlaybackState.PAUSED : PlaybackState.READY;
			case Player.STATE_IDLE:

				return PlaybackState.IDLE;
			default:

				return PlaybackState.IDLE;
		}
	}

	protected void setBufferState(boolean value)
	{
		if(value != m_buffering)
		{
			m_buffering = value;

			m_dispatcher.post(new BufferStateChangedEvent(value));
		}
	}

	protected void setPosition(int value)
	{
		m_position = value;
	}

	protected void setReady(boolean value)
	{
		if(value != m_ready)
		{
			m_ready = value;

			// Only the false to true transition does work; caption availability and renderer
			// settings are applied before MediaPreparedEvent so listeners see them.
			if(value)
			{
				checkCaptions();
				updateCaptionState();

				m_dispatcher.post(new MediaPreparedEvent());

				maybeReportPlayerState();
			}
		}
	}

	protected void setSeekState(SeekStartedEvent value)
	{
		if(value != m_seekState)
		{
			m_seekState = value;

			// The event carries only whether a seek is in progress.
			m_dispatcher.post(new SeekStateChangedEvent(value != null));
		}
	}

	protected void checkBuffer()
	{
		if(m_ready)
		{
			final int bufferedPercent = getBufferPercentage();

			m_bufferLength = m_player == null ? 0 : (int)m_player.getTotalBufferedDuration();

			if(bufferedPercent != m_bufferedPercent)
			{
				m_bufferedPercent = bufferedPercent;

				m_dispatcher.post(new BufferProgressChangedEvent(bufferedPercent));
			}
		}
	}

	protected void checkCaptions()
	{
		setCaptionsAvailable(m_trackSelector != null && m_trackSelector.hasSupportedTextTrack());
	}

	protected void checkDuration()
	{
		if(m_ready)
		{
			final int duration = getDuration();

			if(duration != m_duration)
			{
				m_duration = duration;

				m_dispatcher.post(new DurationChangedEvent(duration));
			}
		}
	}

	protected void checkPosition()
	{
		if(m_ready)
		{
			// m_ready is cleared in close before the player is released, so a player is present
			// here.
			var position = m_player.getCurrentPosition();

			if(position != m_position)
			{
				setPosition((int)position);

				// Any movement of the position clears the ended flag.
				m_playEnded = false;

				var reportPosition = true;

				// The first movement while set to play marks the start unless an ad is playing;
				// the position is then posted only if the overridable setPlayStarted returns true.
				if(!m_playStarted && m_player != null && m_player.getPlayWhenReady())
				{
					m_playStarted = !isAdPlaying();

					maybeReportPlayerState();

					if(m_playStarted)
						reportPosition = setPlayStarted();
				}

				if(reportPosition)
					m_dispatcher.post(new PositionChangedEvent(m_position));
			}
		}
	}

	protected void checkStart()
	{
		long startTime;

		if(m_player == null || m_player.getCurrentTimeline().isEmpty())
			startTime = -1;
		else
		{
			var window = new Timeline.Window();

			m_player.getCurrentTimeline().getWindow(0, window);

			// Start time of window 0; an empty timeline and C.TIME_UNSET are both normalised to
			// -1.
			startTime = window.windowStartTimeMs;

			if(startTime == C.TIME_UNSET)
				startTime = -1;
		}

		if(startTime != m_startTime)
		{
			m_startTime = startTime;

			m_dispatcher.post(new StartTimeChangedEvent(startTime));
		}
	}

	protected void clearDisplay()
	{
		m_uiCaptions.clear();
	}

	protected void createPlayer()
	{
		// Closing first gives each load a fresh player and track selector.
		close();

		createTrackSelector();

		m_player = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(m_trackSelector).build();
		m_player.addListener(m_playerListener);
		m_player.addAnalyticsListener(m_rendererListener);
		m_player.addTextOutput(this);
		m_player.setVideoSurfaceView(m_uiSurfaceView);

		m_mediaLoader.setExoPlayer(m_player);

		// Applies the current mute and volume to the new player.
		setVolume();
	}

	protected void createPlayerListener()
	{
		m_playerListener = new Player.EventListener()
		{
			@Override
			public void onLoadingChanged(boolean isLoading)
			{
				// MediaRequestedEvent is posted only for loading before the first ready, so later
				// rebuffering posts nothing.
				if(isLoading && !m_ready)
					m_dispatcher.post(new MediaRequestedEvent());
			}

			@Override
			public void onPlayerError(ExoPlaybackException error)
			{
				onMediaFailed(error);
			}

			@Override
			public void onPlayerStateChanged(boolean playWhenReady, int state)
			{
				UIVideo.this.onPlayerStateChanged(playWhenReady, state);
			}
		};
	}

	protected void createRendererListener()
	{
		m_rendererListener = new AnalyticsListener()
		{
			@Override
			public void onDroppedVideoFrames(EventTime eventTime, int dropped, long elapsedMs)
			{
				// The event carries the new count and the previously stored count, so the metrics
				// are updated only after posting.
				m_dispatcher.post(new DroppedFramesChangedEvent(dropped, m_playbackMetrics.getDroppedFrames()));

				m_playbackMetrics.setDroppedFrames(dropped);
			}

			@Override
			public void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio)
			{
				UIVideo.this.onVideoSizeChanged(width,height,unappliedRotationDegrees,pixelWidthHeightRatio);
			}
		};
	}

	protected void createTrackSelector()
	{
		m_trackSelector = new DefaultTrackSelector(ExoPlayerDefaults.TRACK_SELECTOR_ADAPTIVE);
	}

	protected void doMonitor()
	{
		checkBuffer();
		checkDuration();
		checkStart();
		checkPosition();

		// setMonitorState reschedules the next poll, so polling continues only while active and in
		// the foreground.
		setMonitorState();
		setPlaybackMetrics();
	}

	protected void doLoad()
	{
		// Success posts MediaResourcePreparedEvent with the current resource; failures go through
		// onMediaLoadFailed to onMediaFailed.
		m_mediaLoader
			.load(m_resource)
			.subscribe(ready -> m_dispatcher.post(new MediaResourcePreparedEvent<>(m_resource)),error -> onMediaLoadFailed((Throwable)error));
	}

	@Override
	protected void init()
	{
		super.init();

		final Context context = getContext();

		// Installs the shared cookie manager as the process-wide default CookieHandler unless it
		// already is.
		if(CookieHandler.getDefault() != ExoPlayerDefaults.COOKIE_MANAGER)
			CookieHandler.setDefault(ExoPlayerDefaults.COOKIE_MANAGER);

		m_audioMgr = new AudioFocusManager(context);

		m_audioMgr.on(AudioFocusChangedEvent.class,this).subscribe(this::onAudioFocusChanged);

		// Starts backgrounded so no polling happens before onResume.
		m_backgrounded = true;

		m_mediaLoader = new URLMediaLoader(context);

		m_dispatcher = new RxBus();

		m_hAlign = HorizontalAlign.CENTER;

		m_vAlign = VerticalAlign.MIDDLE;

		m_scaleMode = ScaleMode.UNIFORM;

		m_playbackMetrics = new PlaybackMetrics();
		m_playbackState = PlaybackState.IDLE;

		m_monitor = this::doMonitor;

		m_startTime = -1;

		m_volume = 1;

		// Autoplay is on by default.
		m_playWhenReady = true;

		m_captionsEnabled = false;

		m_uiCaptions = new UICaptions(context);

		m_uiSurfaceView = new SurfaceView(context);

		// The listeners are built once and reused by every player that createPlayer builds later.
		createPlayerListener();
		createRendererListener();

		// The surface is added before the captions, so the captions are drawn above the video.
		addView(m_uiSurfaceView);
		addView(m_uiCaptions);
	}

	protected void maybeReportBufferState(PlaybackState state)
	{
		// Called before m_playbackState is updated, so it still holds the previous state here and
		// leaving BUFFERING turns buffering off.
		if(state == PlaybackState.BUFFERING && m_ready)
			setBufferState(true);
		else if(m_playbackState == PlaybackState.BUFFERING)
			setBufferState(false);
	}

	protected void maybeReportPlayEnd(PlaybackState state)
	{
		if(state == PlaybackState.ENDED)
		{
			m_playEnded = true;

			m_dispatcher.post(new PlayEndedEvent());
		}
	}

	protected void maybeReportPlayerState()
	{
		setPlaybackState(getInternalPlaybackState());
		// Reschedules or cancels polling, since the state may have entered or left IDLE.
		setMonitorState();
	}

	protected void setBackgrounded()
	{
		m_backgrounded = true;

		setMonitorState();

		// Playback is paused only when the last interaction asked for play.
		setPlayStateOnLifecycleChange(false);
	}

	protected void setCaptionsAvailable(boolean value)
	{
		if(value != m_captionsAvailable)
		{
			m_captionsAvailable = value;

			m_dispatcher.post(new CaptionsAvailabilityChangedEvent(value));
		}
	}

	protected void setPlaybackMetrics()
	{
		// Both values are 0 when there is no player or no video format; events are posted only
		// once ready, but the stored metrics are always updated.
		final long bitrate = m_player == null || m_player.getVideoFormat() == null ? 0 : m_player.getVideoFormat().bitrate;
		final float frameRate = m_player == null || m_player.getVideoFormat() == null ? 0 : m_player.getVideoFormat().frameRate;

		if(bitrate != m_playbackMetrics.getBitrate())
		{
			if(m_ready)
				m_dispatcher.post(new BitrateChangedEvent(bitrate, m_playbackMetrics.getBitrate()));

			m_playbackMetrics.setBitrate(bitrate);
		}

		if(frameRate != m_playbackMetrics.getFrameRate())
		{
			if(m_ready)
				m_dispatcher.post(new FrameRateChangedEvent(frameRate, m_playbackMetrics.getFrameRate()));

			m_playbackMetrics.setFrameRate(frameRate);
		}
	}

	protected void setMonitorState()
	{
		// Removing first keeps at most one poll pending.
		removeCallbacks(m_monitor);

		if(m_playbackState!=PlaybackState.IDLE && !m_backgrounded)
			postDelayed(m_monitor,k_MONITOR_DELAY);
	}

	protected void setPlaybackState(PlaybackState value)
	{
		if(m_playbackState != value)
		{
			// Posted and passed to the helpers before the field is updated, so they can compare
			// the old state with the new one.
			m_dispatcher.post(new PlaybackStateChangedEvent(value));

			maybeReportBufferState(value);
			maybeReportPlayEnd(value);

			m_playbackState = value;
		}
	}

	protected boolean setPlayStarted()
	{
		m_dispatcher.post(new PlayStartedEvent());

		return true;
	}

	protected void setPlayStateOnLifecycleChange(boolean value)
	{
		if(m_playInteractionState && m_player != null)
		{
			try
			{
				m_isPlaying = value;

				m_player.setPlayWhenReady(value);

				// Events need a started playback; pausing after the end posts nothing, while
				// resuming after the end still posts PlayResumedEvent.
				if(m_ready && m_playStarted && !(m_playEnded && !value))
					m_dispatcher.post(value ? new PlayResumedEvent() : new PlayPausedEvent());
			}
			catch(Throwable e)
			{

			}
		}
	}

	protected void setVolume()
	{
		if(m_player != null)
		{
			try
			{
				m_player.setVolume(m_muted ? 0 : m_volume);
			}
			catch(Throwable e)
			{

			}
		}
	}

	protected void updateCaptionState()
	{
		if(m_trackSelector != null)
		{
			// Disables the text renderer when captions are off and clears any text track overrides
			// so the selector chooses the track itself.
			m_trackSelector.setParameters(m_trackSelector.buildUponParameters().setRendererDisabled(RendererIndex.TEXT, !isCaptionsEnabled()).clearSelectionOverrides(RendererIndex.TEXT));
		}
	}

	protected void updateVideoLayout()
	{
		// Skipped until the video size is known; the scale mode gives the surface size and the
		// alignments give its offset inside this view.
		if(m_videoWidth != 0 && m_videoHeight != 0)
		{
			float compW = getWidth();
			float compH = getHeight();
			var size = m_scaleMode.getScaledSize(compW,compH,m_videoWidth,m_videoHeight);
			var left = m_hAlign.getValue(compW,size.width);
			var top = m_vAlign.getValue(compH,size.height);

			m_uiSurfaceView.setLayoutParams(new FrameLayout.LayoutParams(size.width,size.height));
			m_uiSurfaceView.setX(left);
			m_uiSurfaceView.setY(top);
		}
	}

	protected void onAudioFocusChanged(AudioFocusChangedEvent event)
	{
		// Focus states that allow play resume playback and others pause it, subject to
		// m_playInteractionState.
		setPlayStateOnLifecycleChange(AudioFocusUtil.canPlay(event.newState));
	}

	@Override
	public void onCues(List<Cue> value)
	{
		m_uiCaptions.setCues(value);
	}

	protected void onMediaFailed(Throwable cause)
	{
		m_dispatcher.post(new MediaFailedEvent(cause));

		maybeReportPlayerState();
	}

	protected void onMediaLoadFailed(Throwable error)
	{
		onMediaFailed(error);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		// Audio focus is abandoned here and requested again in onResume.
		m_audioMgr.abandon();
	}

	public void onPlayerStateChanged(boolean playWhenReady,int state)
	{
		if(state == Player.STATE_READY && m_seekState != null)
		{// the player seek operation has completed
			// The current position passed is the last polled value, not the requested one.
			m_dispatcher.post(new SeekEndedEvent(m_seekState.getPrevious(),m_seekState.getRequested(),getCurrentPosition()));

			setSeekState(null);
		}

		maybeReportPlayerState();

		// Ready is set after the state report; see getInternalPlaybackState for the resulting
		// event order.
		if(state == Player.STATE_READY)
			setReady(true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Focus is requested so that playback pauses when ducked.
		m_audioMgr.request(new AudioFocusRequest().setWillPauseWhenDucked(true));

		m_backgrounded = false;

		setMonitorState();

		setPlayStateOnLifecycleChange(true);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w,h,oldw,oldh);

		// Deferred to a later pass of the message loop so the layout runs after the size change is
		// applied.
		post(()->updateVideoLayout());
	}

	@Override
	protected void onStop()
	{
		super.onStop();

		// Stops polling and pauses playback if the user had asked for play.
		setBackgrounded();
	}

	protected void onVideoSizeChanged(int width,int height,int unappliedRotationDegrees,float pixelWidthHeightRatio)
	{
		m_videoWidth = width;
		m_videoHeight = height;

		updateVideoLayout();

		m_dispatcher.post(new VideoSizeChangedEvent(width,height));
	}

	@Override
	public void processClick()
	{

	}

	@Override
	public boolean isAdPlaying()
	{
		// Always false here, so checkPosition treats any first movement as the content start.
		return false;
	}

	static
	{
		// 250 ms, giving four polls per second.
		k_MONITOR_DELAY = 250;
	}
}
