/*
 * Runs a sign-in page inside a full-screen dialog and reports the result as one credentials item
 * or an error. `open` registers a JavaScript bridge and shows the dialog, and `onStart` then loads
 * `loadPath` in the web view. When any request URL contains `redirectMatch`, the web client runs a
 * script that sends every form on the page to the bridge as "name=value|" text. The bridge pulls
 * out the code, id token, state and optional user JSON, checks the state against the one in
 * `loadPath`, and then emits the credentials or dismisses with an error. All results flow through
 * `tokenProcessor`, which both dismiss paths and `onRedirectReceived` share.
 */
package com.valdano.memberservices.dalton.providers.apple.view

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import com.jalsator.widget.UIWebView
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier
import com.valdano.memberservices.dalton.error.ErrorResponse
import com.valdano.memberservices.dalton.providers.apple.data.AppleAuthenticationCredentials

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.PublishProcessor

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.json.JSONException
import org.json.JSONObject

/**
 * `loadPath` is the page first loaded, and must carry a "state" query parameter. `redirectMatch`
 * is a substring that any request URL is tested against.
 */
class AppleWebViewController(context: Context, theme: Int, private val loadPath: String, private val redirectMatch: String) : Dialog(context, theme) {

    private val contentView: LinearLayout
    private val webView: UIWebView
    /**
     * This is created in `open` and set to null after a successful emit, so a later `dismiss` has
     * nothing to report.
     */
    private var tokenProcessor: PublishProcessor<AppleAuthenticationCredentials>? = null
    private val state: String?

    init {
        contentView = LinearLayout(context)
        webView = UIWebView(context)

        setContentView(contentView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        contentView.orientation = LinearLayout.VERTICAL
        webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        contentView.addView(webView)

        state = loadPath.toHttpUrlOrNull()?.queryParameter(PARAM_STATE)
    }

    override fun onStart() {
        super.onStart()
        webView.settings.javaScriptEnabled = true
        // This runs on every `onStart`, so each `show` reloads `loadPath` with the intercepting
        // client.
        webView.webViewClient = UrlInterceptorWebViewClient(redirectMatch)
        webView.loadUrl(loadPath)
    }

    fun open(): Observable<AppleAuthenticationCredentials> {
        if (tokenProcessor == null) {
            tokenProcessor = PublishProcessor.create()
        }
        // Without a state the dialog is never shown and the caller gets `AuthenticationCancelled`
        // at once.
        if (state == null) {
            val errors = listOf(AccountError(null, null, null, ErrorIdentifier.AuthenticationCancelled, "Missing 'state' parameter."))
            return Observable.error(ErrorResponse(errors))
        }
        // The bridge is added before `show`, because `show` triggers `onStart` and its page load.
        // A WebView exposes an interface only to pages loaded after it is added.
        webView.addJavascriptInterface(AppleCodeFormInterceptor(state), APPLE_CODE_INTERCEPTOR_NAME)
        show()
        // `PublishProcessor` delivers only events emitted after a subscriber attaches.
        return tokenProcessor!!.toObservable()
    }

    override fun dismiss() {
        // When the user closes the dialog, this ends the stream with `AuthenticationCancelled`.
        // After a success, `tokenProcessor` is already null, so nothing more is emitted.
        tokenProcessor?.onError(ErrorResponse(listOf(AccountError.with(ErrorIdentifier.AuthenticationCancelled))))
        super.dismiss()
    }

    private fun dismiss(error: ErrorIdentifier) {
        tokenProcessor?.onError(ErrorResponse(listOf(AccountError.with(error))))
        super.dismiss()
    }

    private fun onRedirectReceived(code: String, token: String, email: String?=null) {
        tokenProcessor?.onNext(AppleAuthenticationCredentials(code, token, email))
        tokenProcessor?.onComplete()
        // This is cleared before `dismiss` so the override does not send an error after
        // completion.
        tokenProcessor = null
        dismiss()
    }

    /**
     * The script calls `parseForm` once per form in the document. For a form with fields code and
     * state, it passes "code=abc|state=s1|".
     */
    companion object {

        //region Members/Constants

        private val JS_GET_DOCUMENT_FORMS =
                "function parseForm(form){\n" +
                    "    var values = '';\n" +
                    "    \n" +
                    "    for (var i = 0 ; i < form.elements.length; i++) {\n" +
                    "        values += form.elements[i].name + '=' +\n" +
                    "                  form.elements[i].value + '$FORM_DATA_SEPARATOR'\n" +
                    "    }\n" +
                    "    \n" +
                    "    window.$APPLE_CODE_INTERCEPTOR_NAME.parseForm(values);\n" +
                    "}\n" +
                    "\n" +
                    "for (var i = 0 ; i < document.forms.length; i++) {\n" +
                    "    parseForm(document.forms[i]);\n" +
                    "}"

        private const val APPLE_CODE_INTERCEPTOR_NAME = "AppleCodeFormInterceptor"
        private const val KEY_VALUE_SEPARATOR = "="
        private const val FORM_DATA_SEPARATOR = "|"
        private const val PARAM_CODE = "code"
        private const val PARAM_TOKEN = "id_token"
        private const val PARAM_STATE = "state"
        private const val PARAM_USER = "user"

        //endregion
    }

    private inner class UrlInterceptorWebViewClient(private val interceptURL: String) : WebViewClient() {

        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            // inspect the URL and compare it against interceptURL
            val url = request.url.toString()
            if (url.contains(interceptURL)) {
                // `shouldInterceptRequest` runs off the main thread, so the script injection is
                // posted to the main looper. The request itself still proceeds unchanged through
                // `super`.
                Handler(Looper.getMainLooper()).post { view.loadUrl("javascript: (function() { $JS_GET_DOCUMENT_FORMS } ) ()") }
            }
            return super.shouldInterceptRequest(view, request)
        }
    }

    private inner class AppleCodeFormInterceptor(private val expectedState: String) {

        @JavascriptInterface
        fun parseForm(input: String) {
            val elements = input.split(FORM_DATA_SEPARATOR)
            // For the input "code=abc|id_token=h.p.s|state=s1|", the split yields "code=abc",
            // "id_token=h.p.s", "state=s1" and "". Each field is the first element starting with
            // that name.
            val codeElement = elements.firstOrNull { it.startsWith(PARAM_CODE)}
            val tokenElement = elements.firstOrNull { it.startsWith(PARAM_TOKEN) }
            val stateElement = elements.firstOrNull { it.startsWith(PARAM_STATE) }
            val userElement = elements.firstOrNull { it.startsWith(PARAM_USER) }
            if (codeElement != null && stateElement != null && tokenElement != null) {
                // `substringAfter` keeps everything after the first "=", so "state=a=b" gives
                // "a=b".
                val state = stateElement.substringAfter(KEY_VALUE_SEPARATOR)
                val code = codeElement.substringAfter(KEY_VALUE_SEPARATOR)
                val token = tokenElement.substringAfter(KEY_VALUE_SEPARATOR)

                var userJson = userElement?.substringAfter(KEY_VALUE_SEPARATOR)

                // without a user field, fall back to the payload segment of the id token
                if (userJson == null) {
                    // This takes the middle segment of a dot-separated token, "p" in "h.p.s", and
                    // decodes it as URL-safe Base64. A token with fewer than two segments leaves
                    // `userJson` null.
                    userJson = token.split(".").getOrNull(1)?.toByteArray()?.let {
                        Base64.decode(it, Base64.URL_SAFE).toString(Charsets.UTF_8)
                    }
                }

                var email: String? = null
                if (userJson != null) {
                    // Malformed JSON is swallowed here, so the credentials are still delivered
                    // with a null email.
                    try {
                        val userObject = JSONObject(userJson)
                        // isNull is true when "email" is absent or JSON null, and email then
                        // stays null rather than "".
                        email = if (userObject.isNull("email")) null else userObject.optString("email")
                    }
                    catch (e: JSONException) { }
                }

                // Bridge calls arrive on a WebView background thread, so the result is handled on
                // the main thread.
                Handler(Looper.getMainLooper()).post {
                    if (state == expectedState) {
                        onRedirectReceived(code, token, email)
                    } else {
                        dismiss(ErrorIdentifier.InvalidState)
                    }
                }
            } else {
                // If code, state or id_token is missing from a form, the dialog closes with an
                // `Unknown` error.
                Handler(Looper.getMainLooper()).post { dismiss(ErrorIdentifier.Unknown) }
            }
        }
    }
}
