/*
 * Android view that shows one stream as a channel panel plus a video player and changes their
 * layout with screen orientation. init injects dependencies, inflates the layout, looks up the
 * child views and builds a timeout manager around the player; setData then hands the stream to
 * both children. Between onResume and onStop the view subscribes to orientation events and
 * re-applies layout on each change. In landscape, goBack turns the back action into a switch to
 * portrait.
 */
package com.cybero.apps.network.controllers.streams;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.streams.channel.UIChannel;
import com.cybero.apps.network.controllers.streams.video.VideoController;
import com.cybero.apps.network.widgets.video.timeout.VideoTimeoutManager;
import com.cybero.streams.data.IStream;
import com.jalsator.interfaces.IBackable;
import com.jalsator.interfaces.IDestroyable;
import com.jalsator.ioc.Injection;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationChangedEvent;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public class StreamsController extends UIComponent implements IBackable, IDestroyable {
  protected UIComponent m_uiVideoContainer;
  protected VideoController m_uiVideo;
  protected UIChannel m_uiChannel;

  @Inject protected ScreenOrientationManager m_orientationMgr;
  @Inject protected AppData m_appData;
  private VideoTimeoutManager timeoutMgr;

  public StreamsController(Context context) {
    super(context);
  }

  public StreamsController(Context context, AttributeSet attributes) {
    super(context, attributes, 0);
  }

  public StreamsController(Context context, AttributeSet attributes, int style) {
    super(context, attributes, style);
  }

  /**
   * Relies on init having found m_uiChannel and m_uiVideo; calling it earlier dereferences null
   * fields.
   */
  public void setData(IStream stream) {
    m_stream = stream;
    m_uiChannel.setData(stream);
    m_uiVideo.setStream(stream);
  }

  public IStream getStream() {
    return m_stream;
  }

  @Override
  public void destroy() {
    super.destroy();
    m_uiVideo.destroy();
  }

  @Override
  public boolean goBack() {
    // Returns true to report the back action as handled only when it rotated landscape to
    // portrait; in any other orientation, false lets the caller handle it.
    if(m_orientationMgr.orientation() == ScreenOrientation.LANDSCAPE) {
      m_orientationMgr.set(ScreenOrientation.PORTRAIT);
      return true;
    }
    return false;
  }

  @Override
  protected void init() {
    super.init();

    Injection.inject(getContext(), this);

    setContentView(R.layout.streams);

    m_uiChannel = (UIChannel) findViewById(R.id.channel);
    m_uiVideo = (VideoController) findViewById(R.id.video);
    m_uiVideoContainer = (UIComponent) findViewById(R.id.video_container);

    // Built only after the video view is found, because it needs that view's player, and uses the
    // inactivity value taken from the injected app data.
    this.timeoutMgr = new VideoTimeoutManager(this, m_appData.getVideo().inactivity, m_uiVideo.getPlayer());
  }

  protected void setScreenOrientation(ScreenOrientation orientation) {
    // Both branches set visibility, aspect ratio and layout params, so each call fully overwrites
    // what the other branch left behind.
    if (orientation == ScreenOrientation.LANDSCAPE) {
      m_uiChannel.setVisibility(View.GONE);
      m_uiVideoContainer.setAspectRatio(0);
      m_uiVideoContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    } else {
      m_uiChannel.setVisibility(View.VISIBLE);
      m_uiVideoContainer.setAspectRatio(1.77f);
      m_uiVideoContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Subscribes with this object as owner, once: a resume after a pause without a stop replaces
    // it. onStop removes it again with off(this).
    m_orientationMgr.off(this);
    // The subscription is tagged with this object as owner, which is what lets off(this) here and
    // in onStop remove it.
    m_orientationMgr.on(ScreenOrientationChangedEvent.class, this).subscribe(this::onScreenOrientationChanged);

    // Orientation events that arrive while stopped are missed, so the current orientation is
    // applied directly on every resume.
    setScreenOrientation(m_orientationMgr.orientation());
  }

  protected void onScreenOrientationChanged(ScreenOrientationChangedEvent e) {
    setScreenOrientation(e.current);
  }

  @Override
  protected void onStop() {
    super.onStop();

    // Removes the subscription made in onResume, so a stopped view gets no layout updates.
    m_orientationMgr.off(this);
  }

  /**
   * Null until setData is first called; getStream returns it as stored.
   */
  protected IStream m_stream;
}
