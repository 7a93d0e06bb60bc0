/*
 * A view that decides whether a stream's video plays in the local player or goes to a cast session
 * through the cast broker. setStream records the stream and video, then calls setupVideo, which
 * hands the video to the broker, cast view and poster and either loads the player or shows the
 * cast view. onResume turns the broker on, re-subscribes to broker and cast media events keyed to
 * this, and calls checkForRedirect to pick up a changed video; onStop turns the broker off and
 * drops those subscriptions. Player position events keep the broker's start position current, and
 * when playback ends a poster is shown whose action runs setupVideo again.
 */
package com.cybero.apps.network.controllers.streams.video;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.cast.UICastVideo;
import com.cybero.apps.network.controllers.streams.video.player.UIVideoPlayer;
import com.cybero.apps.network.widgets.video.poster.UIVideoPoster;
import com.cybero.cast.CastBroker;
import com.cybero.streams.data.IStream;
import com.cybero.videos.data.Video;
import com.jalsator.ads.common.events.AdClickedEvent;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.dependencies.google.cast.media.CastMediaAvailabilityChangedEvent;
import com.jalsator.dependencies.google.cast.media.CastMediaManager;
import com.jalsator.intents.URLIntentFactory;
import com.jalsator.ioc.Injection;
import com.jalsator.media.players.constants.PlaybackState;
import com.jalsator.media.players.events.MediaResourceChangedEvent;
import com.jalsator.media.players.events.PlayEndedEvent;
import com.jalsator.media.players.events.PlaybackStateChangedEvent;
import com.jalsator.media.players.events.PositionChangedEvent;
import com.jalsator.routing.Router;
import com.jalsator.utils.ObjectUtil;
import com.jalsator.utils.StringUtil;
import com.jalsator.widget.UIComponent;
import com.pelmera.psm.Psm;

import javax.inject.Inject;

public class VideoController extends UIComponent
{
  @Inject
  protected AppData m_appData;

  @Inject
  protected CastBroker m_castBroker;

  @Inject
  protected CastMediaManager m_castMediaMgr;

  @Inject
  protected Router m_router;

  @Inject
  protected TrackingManager m_trackingMgr;

  protected IStream m_stream;
  protected Video m_video;

  protected UICastVideo m_uiCast;
  protected UIVideoPlayer m_uiPlayer;
  protected UIVideoPoster m_uiPoster;

  /**
   * True only while setStream runs setupVideo, where doLoad reads it for m_uiPlayer.load; it is
   * reset to false afterwards, so loads started by the poster, the cast view action or a redirect
   * always pass false.
   */
  protected boolean m_adsEnabled;

  public VideoController(Context context)
  {
    super(context);
  }

  public VideoController(Context context, AttributeSet attrs)
  {
    super(context, attrs, 0);
  }

  public VideoController(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public void setActive(boolean active)
  {
    m_uiPlayer.setActive(active);
  }

  public UIVideoPlayer getPlayer()
  {
    return m_uiPlayer;
  }

  public void setStream(IStream stream)
  {
    Video video = stream != null ? stream.getVideo() : null;

    // Nothing reloads when ObjectUtil.equals reports the new video matches the current one, so
    // setting the same stream again does not restart playback.
    if (!ObjectUtil.equals(video, m_video))
    {
      // The ads flag comes from app data at the moment of the switch.
      m_adsEnabled = m_appData.getAds().auditude.getEnabled();
      m_stream = stream;
      m_video = video;
      resolveStream();
      setupVideo(false);
      // Cleared so that later doLoad calls from other paths load the player with ads off.
      m_adsEnabled = false;
    }
  }

  @Override
  public void destroy()
  {
    super.destroy();
    // The broker is reset and the player destroyed after the base class teardown.
    m_castBroker.reset();
    m_uiPlayer.destroy();
  }

  protected void checkForRedirect()
  {
    // resolveStream re-reads the stored stream's video; setupVideo runs only when the media ID
    // changed, and passes true so the broker disables preroll for the redirected video.
    boolean updated = resolveStream();

    // If the stream has been changed, set it.
    if (updated) setupVideo(true);
  }

  protected boolean resolveStream()
  {
    // only a change from an existing video counts as an update
    Video video = m_stream != null ? m_stream.getVideo() : null;
    boolean updated = m_video != null && video != null
        && !StringUtil.equalsIgnoreCase(m_video.getMediaID(), video.getMediaID());

    // set new stream
    m_video = video;

    // Example: stored video has ID "a" and the stream now returns ID "b", so the result is true;
    // if either video is null the result is false. m_video is replaced either way, so the next
    // call compares against the new value.
    return updated;
  }

  protected void setupVideo(boolean disablePreroll)
  {
    // The poster is added over the player by onMediaEnded, so it is taken off before any new
    // setup.
    m_uiPoster.remove();

    m_castBroker.setDisablePreroll(disablePreroll);
    m_castBroker.setVideo(m_video);
    // The broker gets the privacy choice reported by Psm before any load.
    m_castBroker.setPrivacyRequested(Psm.INSTANCE.getUspBoolean());

    m_uiCast.setData(m_video);
    m_uiPoster.setData(m_video);

    // When casting is possible only the cast view is shown; the video goes to the cast session
    // only once the cast view's action calls doLoad.
    if (!m_castBroker.canCast())
    {
      doLoad();
    }
    else
    {
      m_uiCast.setVisibility(VISIBLE);
    }
  }

  protected void doLoad()
  {
    // Casting is checked again because doLoad also runs from the cast view action, when
    // availability may have changed since setupVideo.
    if (m_castBroker.canCast())
    {
      m_uiCast.setVisibility(VISIBLE);
      m_castBroker.load();
    }
    else
    {
      m_castBroker.setOrientationLock();

      m_uiCast.setVisibility(GONE);
      m_uiPlayer.setVisibility(VISIBLE);
      // The player is closed before loading so the previous video stops first.
      m_uiPlayer.close();
      m_uiPlayer.load(m_video, m_adsEnabled);

    }
  }

  // UIComponent
  @Override
  protected void init()
  {
    super.init();

    final Context context = this.getContext();

    // inject deps
    Injection.inject(context, this);

    // setup ui
    this.setContentView(R.layout.streams_video_player);

    // get cast ui
    m_uiCast = this.findViewById(R.id.cast_video);
    // Tapping the cast view runs doLoad, which loads on the broker when casting is possible and
    // otherwise falls back to the local player.
    m_uiCast.setAction(() -> {
      doLoad();
    });
    m_uiCast.setVisibility(GONE);

    m_uiPlayer = findViewById(R.id.player);
    m_uiPlayer.setControlsEnabled(true);

    // Player subscriptions are keyed to this; onStop drops only the broker and cast media ones, so
    // these remain for the life of the view.
    m_uiPlayer.on(PlayEndedEvent.class, this).subscribe(this::onMediaEnded);
    m_uiPlayer.on(PositionChangedEvent.class, this).subscribe(this::onMediaPositionChanged);

    // simple event binding
    m_uiPlayer.on(AdClickedEvent.class, this).subscribe((e) -> {
      // Ad clicks open the ad URL, with the app's site base string passed to the intent factory.
      URLIntentFactory.createAndStart(context, e.getURL(), context.getString(R.string.app_site_base));
    });

    // setup poster ui
    m_uiPoster = new UIVideoPoster(context);
    // The poster is built here but not attached; onMediaEnded adds it and its action rebuilds the
    // video setup without disabling preroll.
    m_uiPoster.setAction(() -> {
      setupVideo(false);
    });
  }

  protected void setCast()
  {
    // The cast view gets the broker's current cast video before showCast decides what is visible.
    m_uiCast.setCast(m_castBroker.getCastVideo());
    showCast();
  }

  protected void showCast()
  {
    // When casting is not possible nothing changes, so the player keeps its current state.
    if (m_castBroker.canCast())
    {
      m_uiCast.setVisibility(VISIBLE);
      m_uiPlayer.close();
      m_uiPlayer.setVisibility(GONE);
    }
  }

  protected void onCastMediaAvailabilityChanged(CastMediaAvailabilityChangedEvent e)
  {
    // Only availability turning on is handled; losing availability leaves the views as they are.
    if (e.available)
    {
      showCast();
      m_castBroker.setOrientationLock();
    }
  }

  protected void onCastPlaybackStateChanged(PlaybackStateChangedEvent e)
  {
    // An ENDED state clears the cast view by passing null; any other state refreshes it from the
    // broker.
    m_uiCast.setCast(e.getState() == PlaybackState.ENDED ? null : m_castBroker.getCastVideo());
  }

  protected void onMediaEnded(PlayEndedEvent e)
  {
    this.addView(m_uiPoster);
  }

  protected void onMediaPositionChanged(PositionChangedEvent e)
  {
    // For a live stream the cast start position is always 0; otherwise the broker stores the
    // current player position.
    m_castBroker.setStartPosition(m_uiPlayer.isLive() ? 0 : e.getPosition());
  }

  @Override
  protected void onResume()
  {
    super.onResume();

    // setCast runs before the broker is enabled and the subscriptions are made, and
    // checkForRedirect runs last so a video changed while the view was away is loaded with the
    // broker already set up.
    this.setCast();
    m_castBroker.setEnabled(true);
    // The broker is given the current video on every resume.
    m_castBroker.setVideo(m_video);

    // These subscriptions are keyed to this and dropped by off(this) here and in onStop, so a
    // resume after a pause without a stop does not add a second set.
    m_castBroker.off(this);
    m_castMediaMgr.off(this);
    m_castBroker.on(MediaResourceChangedEvent.class, this).subscribe((e) -> {
      setCast();
    });
    m_castBroker.on(CastMediaAvailabilityChangedEvent.class, this).subscribe(this::onCastMediaAvailabilityChanged);

    m_castMediaMgr.on(PlaybackStateChangedEvent.class, this).subscribe(this::onCastPlaybackStateChanged);

    checkForRedirect();
  }

  @Override
  protected void onStop()
  {
    super.onStop();

    // The broker is disabled before its subscriptions are dropped.
    m_castBroker.setEnabled(false);

    m_castBroker.off(this);
    m_castMediaMgr.off(this);
  }
}
