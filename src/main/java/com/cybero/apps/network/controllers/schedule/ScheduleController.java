/*
 * Loads k_NUM_DAYS days of the linear schedule when the view initializes. It keeps a load-state
 * view on screen until a non-empty list arrives, then swaps that view for UIScheduleBlocks. Every
 * request's start, end and failure is tracked as a profile event under one key. The
 * NestedDisposable holds the latest request and is disposed on destroy. While resumed the screen
 * is locked to portrait, and pausing releases the lock.
 */
package com.cybero.apps.network.controllers.schedule;

import android.content.Context;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.controllers.schedule.blocks.UIScheduleBlocks;
import com.cybero.apps.network.widgets.UILoadState;
import com.cybero.schedule.constants.ScheduleType;
import com.cybero.schedule.data.Block;
import com.cybero.schedule.services.GetScheduleForLinearService;
import com.cybero.schedule.services.params.GetScheduleForLinearParams;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.analytics.common.tracks.ProfileTrack;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.ioc.Injection;
import com.jalsator.net.LoadState;
import com.jalsator.rx.NestedDisposable;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The TV schedule: the linear schedule's days as blocks. A load-state view stays in place until
 * the schedule arrives, and offers a retry when it fails.
 */
public class ScheduleController extends UIComponent implements IDestroyable {

  /**
   * Days of the linear schedule asked for, from today.
   */
  protected static final int k_NUM_DAYS = 5;

  /**
   * These are set by Injection.inject in init(), so they stay null until init() has run.
   */
  @Inject protected AppData                      m_appData;
  @Inject protected ScreenOrientationManager     m_orientationMgr;
  @Inject protected GetScheduleForLinearService  m_scheduleService;
  @Inject protected TrackingManager              m_trackingMgr;

  protected NestedDisposable                     m_disposable;
  protected UIScheduleBlocks                     m_uiBlocks;
  protected UILoadState                          m_uiStatus;


  public ScheduleController(final Context _context) {
    super(_context);
  }


  @Override
  public void destroy() {
    super.destroy();

    // destroy() can run before init() has created the disposable.
    if(m_disposable != null) {
      m_disposable.dispose();
    }
  }


  /*
    Controller
   */

  @Override
  protected void init() {
    super.init();

    final Context context = getContext();
    // Injection has to come before load(), which calls the tracking manager and the schedule
    // service.
    Injection.inject(context, this);

    m_disposable = new NestedDisposable();

    // The blocks view is built here but only added once a non-empty schedule has loaded.
    m_uiBlocks = new UIScheduleBlocks(context);
    m_uiBlocks.setType(ScheduleType.LINEAR);

    m_uiStatus = new UILoadState(context);
    m_uiStatus.setTheme(UILoadState.Theme.BLACK);
    // The retry button calls load() again; the LOADING guard there ignores taps while a request
    // runs.
    m_uiStatus.setAction(this::load);
    addView(m_uiStatus);

    load();
  }

  protected void load() {
    // A retry while a request is in flight is dropped.
    if(m_uiStatus.getLoadState() == LoadState.LOADING) { return; }

    m_trackingMgr.track(new ProfileTrack("apiLoadSchedule", ProfileTrack.State.STARTED));

    m_uiStatus.setLoadState(LoadState.LOADING);
    m_uiStatus.setActionVisible(false);

    // Setting the request into the NestedDisposable lets destroy() dispose the one that was set
    // last.
    m_disposable.setDisposable(m_scheduleService.execute(new GetScheduleForLinearParams(k_NUM_DAYS)).subscribe(blocks -> {
      m_trackingMgr.track(new ProfileTrack("apiLoadSchedule", ProfileTrack.State.ENDED));
      onScheduleLoaded(blocks);
    }, e -> {
      // On failure the status shows a generic error with the retry button, and the profile event
      // closes with FAILED.
      m_trackingMgr.track(new ProfileTrack("apiLoadSchedule", ProfileTrack.State.FAILED));
      m_uiStatus.setText(R.string.common_error_generic);
      m_uiStatus.setLoadState(LoadState.FAILED);
      m_uiStatus.setActionVisible(true);
    }));
  }

  @Override
  protected void onPause() {
    super.onPause();

    // This releases the portrait lock taken in onResume, so the lock only holds while the schedule
    // is resumed.
    m_orientationMgr.release(this);
  }

  @Override
  protected void onResume() {
    super.onResume();

    m_trackingMgr.track(new PageViewedTrack("schedule", "schedule", ""));

    m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);
  }

  protected void onScheduleLoaded(final ArrayList<Block> blocks) {
    // An empty schedule keeps the status view, with a no-results message and the retry.
    if(blocks.isEmpty()) {
      m_uiStatus.setText(R.string.common_noresults);
      m_uiStatus.setLoadState(LoadState.FAILED);
      m_uiStatus.setActionVisible(true);
    } else {
      // With data, the status view is removed and not added back, so the retry is gone and the
      // blocks fill the view.
      m_uiStatus.setLoadState(LoadState.LOADED);
      m_uiBlocks.setData(blocks);
      m_uiStatus.remove();
      addView(m_uiBlocks);
    }
  }

}
