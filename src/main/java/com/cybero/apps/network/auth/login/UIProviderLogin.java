/*
 * Holds the provider login page: a web view, a progress bar and a button back to the provider
 * list. The web view is hidden when the panel is built, showLogin swaps the loader for the web
 * view, and stopLoading halts the page and swaps back. So each return to the login step shows the
 * loader until showLogin runs again. getWebView hands the view to the auth dialog for the login
 * flow.
 */
package com.cybero.apps.network.auth.login;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIComponent;

public class UIProviderLogin extends UIComponent {
    protected ProgressBar m_uiLoader;
    protected View m_uiProvidersBtn;
    protected WebView m_uiWebView;

    public UIProviderLogin(Context p_context) {
        super(p_context);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Public Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    public void setProvidersOnClickListener(OnClickListener p_value) {
        m_uiProvidersBtn.setOnClickListener(p_value);
    }

    public WebView getWebView() {
        return m_uiWebView;
    }

    public void showLogin() {
        // Hides the progress bar and reveals the page; the dialog calls this once the login step
        // is attached.
        m_uiLoader.setVisibility(GONE);
        m_uiWebView.setVisibility(VISIBLE);
    }

    public void stopLoading() {
        // The load is stopped before the view is hidden, leaving the web view hidden as it was
        // after init.
        m_uiWebView.stopLoading();
        m_uiLoader.setVisibility(VISIBLE);
        m_uiWebView.setVisibility(GONE);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Event Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void init() {
        super.init();

        setContentView(R.layout.auth_login);

        // Retrieve references to child UI Components
        m_uiProvidersBtn = findViewById(R.id.providersBtn);

        m_uiLoader = (ProgressBar) findViewById(R.id.progress);

        m_uiWebView = (WebView) findViewById(R.id.webview);
        // Kept hidden until showLogin, so the page is not seen while it loads.
        m_uiWebView.setVisibility(GONE);

    }
}
