/*
 * Base for settings info screens that each display one web page: a subclass supplies the address
 * through getURL, init injects the dependencies and adds a UIWebView loaded with that address, and
 * every resume reports a page view named after m_section's title.
 */
package com.cybero.apps.network.controllers.settings.sections.info;

import android.content.Context;
import android.util.AttributeSet;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.utils.TrackingUtil;
import com.cybero.apps.network.constants.SettingsSection;
import com.cybero.apps.network.widgets.UIWebView;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.ioc.Injection;
import com.jalsator.widget.UIComponent;

import javax.inject.Inject;

public abstract class AbstractInfoController extends UIComponent {

  @Inject protected AppData m_appData;
  @Inject protected TrackingManager m_trackingMgr;

  /**
   * Must be set by the subclass before onResume runs, because onResume dereferences it to build
   * the page name.
   */
  protected SettingsSection m_section;
  protected UIWebView m_uiView;

  public AbstractInfoController(final Context _context) {
    super(_context);
  }

  public AbstractInfoController(final Context _context, final AttributeSet _attrs) {
    super(_context, _attrs);
  }

  public AbstractInfoController(final Context _context, final AttributeSet _attrs, final int defStyle) {
    super(_context, _attrs, defStyle);
  }

  protected abstract String getURL();

  /*
    Controller
   */

  @Override
  protected void init() {
    super.init();

    final Context context = getContext();
    Injection.inject(context, this);

    m_uiView = new UIWebView(context);
    m_uiView.setUrl(getURL());
    addView(m_uiView);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // For a section whose title resolves to About, the page name becomes settings/about, with
    // settings as the second argument and an empty third.
    TrackingUtil.trackOnResume(new PageViewedTrack("settings/" + getResources().getString(m_section.titleResourceID).toLowerCase(), "settings", ""), m_trackingMgr, this);
  }

}
