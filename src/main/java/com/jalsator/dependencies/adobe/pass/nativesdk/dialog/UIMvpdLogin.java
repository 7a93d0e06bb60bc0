/*
 * Hosts a lazily built JavaScript-enabled web view for an MVPD login page and watches its
 * navigation. When the page tries to load a URL whose scheme contains "adobepass", that navigation
 * is stopped, the view is blanked and the login action set through setLoginAction runs. Page
 * start, finish and progress events are forwarded to empty hooks that subclasses may override; SSL
 * errors cancel the load and show an alert.
 */
package com.jalsator.dependencies.adobe.pass.nativesdk.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybero.apps.network.R;
import com.jalsator.utils.function.Action;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIWebView;

import java.net.URLDecoder;

public class UIMvpdLogin extends UIComponent
{
    /**
     * Optional; when null, completion only blanks the page.
     */
    protected Action m_loginSucceededAction;

    protected UIWebView m_uiWebView;

    public UIMvpdLogin(Context context) {
        super(context);
    }

    public UIMvpdLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIMvpdLogin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoginAction(Action loginSucceededAction)
    {
        m_loginSucceededAction = loginSucceededAction;
    }

    public void load(String url)
    {
        getWebView().loadUrl(url);
    }

    /**
     * Built on first call and added to this component once; load and onMvpdStateProcessCompleted
     * both go through here, so either may trigger creation.
     */
    public UIWebView getWebView()
    {
        if (m_uiWebView == null)
        {
            m_uiWebView = new UIWebView(getContext());
            m_uiWebView.getSettings().setJavaScriptEnabled(true);
            m_uiWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

            m_uiWebView.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String uri)
                {
                    Uri urlData = Uri.parse(uri);
                    String scheme = urlData.getScheme();

                    // URLDecoder leaves the plain literal unchanged, and contains matches any
                    // scheme that includes it, not only an exact one.
                    if (scheme.contains(URLDecoder.decode("adobepass")))
                    {
                        onMvpdStateProcessCompleted();
                        // Returning true keeps the web view from loading the callback URL.
                        return true;
                    }

                    // False lets the web view load every other URL itself.
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap icon)
                {
                    onLoadStarted();
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    onLoadEnded();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
                {
                    // The page load is abandoned rather than proceeding; the user only sees the
                    // alert.
                    handler.cancel();

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

                    builder.setMessage(R.string.common_error_ssl_cert_invalid);
                    builder.setNegativeButton("cancel", null);

                    AlertDialog dialog = builder.create();

                    dialog.show();
                }
            });

            m_uiWebView.setWebChromeClient(new WebChromeClient()
            {
                @Override
                public void onProgressChanged(WebView view, int progress)
                {
                    onLoadProgressChanged(progress);
                }
            });

            addView(m_uiWebView);
        }

        return m_uiWebView;
    }

    /**
     * Empty hooks for subclasses, called from the web view's page and progress callbacks.
     */
    protected void onLoadStarted() {}

    protected void onLoadEnded() {}

    protected void onLoadProgressChanged(int progress) {}

    protected void onMvpdStateProcessCompleted()
    {
        getWebView().loadUrl("about:blank");

        if (m_loginSucceededAction != null)
        {
            m_loginSucceededAction.perform();
        }
    }
}
