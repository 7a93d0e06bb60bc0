/*
 * A container that stacks a WebView under a load-state overlay. Setting url resets the failure
 * flag, hides the page, shows the loading overlay and starts the load. The inner client records
 * errors in the shared failed flag, and onPageFinished reads it. On failure the overlay switches
 * to an error message; on success the overlay is removed and the page is shown. The overlay's
 * retry action repeats the same reset-then-load steps.
 */
package com.cybero.apps.network.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cybero.apps.network.R
import com.jalsator.net.LoadState
import com.jalsator.utils.ConnectivityUtil
import com.jalsator.widget.UIContainer

open class UIWebView @JvmOverloads constructor(p_context: Context, p_attrs: AttributeSet? = null, p_defStyle: Int = 0) : UIContainer(p_context, p_attrs, p_defStyle)
{
    protected val uiContent = WebView(context)
    private val uiLoadState = UILoadState(context)

    protected var failed = false

    var url: String? = null
        set(p_value)
        {
            // This is a reference comparison, so assigning the same String instance again reloads
            // only after a failure; for example, url = a twice in a row loads once.
            if (p_value !== field || failed)
            {
                field = p_value

                setupLoadState()

                doLoad()
            }
        }

    override fun dispatchKeyEvent(p_event: KeyEvent): Boolean
    {
        // Back first moves through the page history, and only passes to the container when there
        // is no earlier page.
        return if (p_event.keyCode == KeyEvent.KEYCODE_BACK && p_event.action == KeyEvent.ACTION_DOWN && uiContent.canGoBack())
        {
            uiContent.goBack()

            true
        }
        else
        {
            super.dispatchKeyEvent(p_event)
        }
    }

    fun abort()
    {
        uiContent.stopLoading()
    }

    protected open fun doLoad()
    {
        url?.let { uiContent.loadUrl(it) }
    }

    protected fun setupLoadState()
    {
        // Cleared before each load so that a failure from the previous page does not decide how
        // this page finishes.
        failed = false

        uiContent.visibility = View.INVISIBLE

        uiLoadState.setLoadState(LoadState.LOADING)

        // The overlay is attached again here; onPageFinished removes it after a successful load.
        addView(uiLoadState)
    }

    init
    {
        uiContent.settings.javaScriptEnabled = true
        uiContent.webViewClient = InlineWebClient()
        // The page stays hidden until onPageFinished reports a load that did not fail.
        uiContent.visibility = View.INVISIBLE

        uiLoadState.setText(R.string.common_error_generic)
        uiLoadState.setAction { setupLoadState(); doLoad() }

        addView(uiContent)
    }

    private inner class InlineWebClient : WebViewClient()
    {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
        {
            if (url.startsWith("mailto:"))
            {
                context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
            }
            else
            {
                view.loadUrl(url.replace("http://", "https://"))
            }

            return true
        }

        override fun onPageFinished(view: WebView, url: String)
        {
            if (failed)
            {
                // The connection message is used only when the device reports no connectivity;
                // otherwise the generic error is shown.
                uiLoadState.setText(
                    if (ConnectivityUtil.isConnected(context))
                        R.string.common_error_generic
                    else
                        R.string.common_error_connection
                )

                uiLoadState.setLoadState(LoadState.FAILED)
            }
            else
            {
                uiLoadState.remove()
                uiContent.visibility = View.VISIBLE
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String)
        {
            // This only sets a flag; the visible result is decided in onPageFinished.
            failed = true
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError)
        {
            failed = true

            // The base WebViewClient cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error)
        }
    }
}
