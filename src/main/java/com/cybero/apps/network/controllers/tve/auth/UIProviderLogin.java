/*
 * A view holding the provider login WebView, a progress loader and a button back to the provider
 * list. The loader and the web view take turns: showLogin hides the loader and shows the page,
 * while stopLoading stops the page load, shows the loader and hides the page.
 */
package com.cybero.apps.network.controllers.tve.auth;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;

public class UIProviderLogin extends UIComponent
{
  protected View m_uiProvidersBtn;
  protected ProgressBar m_uiLoader;
  protected WebView m_uiWebView;

  public UIProviderLogin(Context context)
  {
    super(context);
  }

  public WebView getWebView()
  {
    return m_uiWebView;
  }

  /**
   * Needs init to have found the button first; each call replaces the previous click listener, and
   * the action runs on every click.
   */
  public void setViewProvidersAction(final Action action)
  {
    // setup providers list button
    m_uiProvidersBtn.setOnClickListener(new OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        action.perform();
      }
    });
  }

  public void showLogin()
  {
    // hide loader
    m_uiLoader.setVisibility(GONE);

    // display webview
    m_uiWebView.setVisibility(VISIBLE);
  }

  public void stopLoading()
  {
    // show loader
    m_uiWebView.stopLoading();
    // The page load is stopped before the loader appears, so a stopped page is not shown.
    m_uiLoader.setVisibility(VISIBLE);

    // hide webview
    m_uiWebView.setVisibility(GONE);
  }

  @Override
  protected void init()
  {
    super.init();

    // inflate ui
    this.setContentView(R.layout.tve_auth_login);

    // get buttons
    m_uiProvidersBtn = this.findViewById(R.id.providersBtn);

    // get loader
    m_uiLoader = this.findViewById(R.id.progress);

    // get webview
    m_uiWebView = this.findViewById(R.id.webview);
    // The web view starts hidden until showLogin is called.
    m_uiWebView.setVisibility(GONE);
  }
}
