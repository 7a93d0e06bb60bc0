/*
 * Drives the shows screen: init injects dependencies, builds a show list and a load-state view,
 * and starts load, which fetches the shows manifest and swaps the status view for the list once
 * shows arrive. Show and stream taps open a show route by slug, while video taps go through
 * loadVideo, which may run a login first. Resume and pause bracket a portrait orientation lock.
 */
package com.cybero.apps.network.controllers.shows.list;

import android.content.Context;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.routing.routes.ShowRoute;
import com.cybero.apps.network.routing.routes.VideoRoute;
import com.cybero.apps.network.widgets.UILoadState;
import com.cybero.shows.data.ShowsManifest;
import com.cybero.shows.services.GetShowsManifestService;
import com.cybero.shows.services.GetShowsService;
import com.cybero.streams.services.GetStreamsService;
import com.cybero.videos.data.Video;
import com.cybero.videos.mementos.VideoMementoManager;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.analytics.common.tracks.ProfileTrack;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.ioc.Injection;
import com.jalsator.net.LoadState;
import com.jalsator.routing.Router;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.widget.UIComponent;
import com.valdano.tve.managers.AuthManager;
import com.valdano.video.analytics.Referrer;

import javax.inject.Inject;

import kotlin.Unit;

public class ShowListController extends UIComponent implements IDestroyable {

  @Inject protected AuthManager               m_authMgr;
  @Inject protected AppData                   m_appData;
  @Inject protected ScreenOrientationManager  m_orientationMgr;
  @Inject protected Router                    m_router;
  @Inject protected GetShowsService           m_showsService;
  @Inject protected GetStreamsService         m_channelsService;
  @Inject protected GetShowsManifestService   m_showsManifestService;
  @Inject protected TrackingManager           m_trackingMgr;
  @Inject protected VideoMementoManager       m_mementoManager;

  /**
   * Built in init but attached only after onShowsLoaded receives shows; until then only m_uiStatus
   * is in the view.
   */
  protected UIShowList                        m_uiShows;
  protected UILoadState                       m_uiStatus;
  /**
   * True while a login started by loadVideo is pending; any video tap during that time is dropped.
   */
  protected boolean                           m_videoLoadLock;


  public ShowListController(final Context _context) {
    super(_context);
  }


  @Override
  public void destroy() {
    super.destroy();

    // Guards a destroy that arrives before init has created the list.
    if(m_uiShows != null) {
      m_uiShows.destroy();
    }
  }


  /*
    Controller
   */

  @Override
  protected void init() {
    super.init();

    final Context context = getContext();
    Injection.inject(context, this);

    m_uiShows = new UIShowList(context);
    m_uiShows.configure(m_appData.getUtils().daysUntilOld);
    m_uiShows.setProvider(m_authMgr.getSelectedProvider());
    m_uiShows.setShowConsumer(show -> m_router.open(new ShowRoute().setSlug(show.getSlug())));
    m_uiShows.setStreamConsumer(stream -> m_router.open(new ShowRoute().setSlug(stream.getSlug())));
    m_uiShows.setVideoConsumer(this::loadVideo);

    m_uiStatus = new UILoadState(context);
    m_uiStatus.setTheme(UILoadState.Theme.BLACK);
    // The retry action reruns load; load hides it while a request is in flight and shows it again
    // only on failure.
    m_uiStatus.setAction(this::load);
    addView(m_uiStatus);

    load();
  }

  protected void load() {
    // A call while a request is pending returns before tracking anything, so repeated retries do
    // not start overlapping requests.
    if(m_uiStatus.getLoadState() == LoadState.LOADING) { return; }

    // This STARTED event pairs with ENDED or FAILED under the same apiLoadShows name in the
    // callbacks below.
    m_trackingMgr.track(new ProfileTrack("apiLoadShows", ProfileTrack.State.STARTED));

    m_uiStatus.setLoadState(LoadState.LOADING);
    m_uiStatus.setActionVisible(false);

    m_showsManifestService.execute().subscribe(manifest -> {
      m_trackingMgr.track(new ProfileTrack("apiLoadShows", ProfileTrack.State.ENDED));
      onShowsLoaded(manifest);
    }, e -> {
      m_trackingMgr.track(new ProfileTrack("apiLoadShows", ProfileTrack.State.FAILED));
      m_uiStatus.setLoadState(LoadState.FAILED);
      m_uiStatus.setActionVisible(true);
    });
  }

  protected Unit loadVideo(final Video video) {
    if(m_videoLoadLock) { return Unit.INSTANCE; }

    // Example: a signed-out user taps a video whose getAuth is true; the lock is set and login
    // starts, on success the lock clears and loadVideo runs again, opening the video if the user
    // is now authenticated, and on failure only the lock clears.
    if(!m_authMgr.isAuthenticated() && video.getAuth()){
      m_videoLoadLock = true;
      m_authMgr.login(getContext()).subscribe(b -> {
        m_videoLoadLock = false;
        if(video != null) {
          loadVideo(video);
        }
      }, e -> {
        m_videoLoadLock = false;
      });
    } else {
      m_router.open(new VideoRoute()
          .setReferrer(new Referrer("shows", "home", "shows"))
          .setCollectionSlug(video.getCollectionSlug())
          .setVideoSlug(video.getSlug()));
    }
    return Unit.INSTANCE;
  }

  @Override
  protected void onPause() {
    super.onPause();

    // Releases the lock that onResume takes, so the two calls must stay paired.
    m_orientationMgr.release(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    m_trackingMgr.track(new PageViewedTrack("shows", "shows", ""));

    m_uiShows.setProvider(m_authMgr.getSelectedProvider());
    m_uiShows.setWatchedList(m_mementoManager.getResumeList(10));
    m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);
  }


  protected void onShowsLoaded(final ShowsManifest manifest) {
    // A null or empty show list leaves the status view in place with the no-results text and never
    // adds m_uiShows.
    if(manifest.getShows() == null || manifest.getShows().size() == 0) {
      m_uiStatus.setText(R.string.common_noresults);
    } else {
      manifest.setFeature(m_appData.getFeatures().getShows());
      m_uiShows.setData(manifest);
      m_uiStatus.remove();
      addView(m_uiShows);
    }
  }

}
