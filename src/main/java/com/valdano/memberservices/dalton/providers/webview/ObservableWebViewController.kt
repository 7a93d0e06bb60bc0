/*
 * Shows a full-screen dialog with a web view that loads loadPath and waits for a navigation whose
 * URL contains redirectMatch. When one arrives, the URL goes to the caller of open() as a
 * single-item stream. open() creates the processor if needed and shows the dialog, and onStart
 * then installs the client and starts loading. A matching URL makes onRedirectReceived emit it,
 * complete the stream and dismiss. A dismissal without a match ends the stream with an
 * authentication-cancelled error instead.
 */
package com.valdano.memberservices.dalton.providers.webview

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.jalsator.widget.UIWebView
import com.valdano.memberservices.dalton.error.AccountError
import com.valdano.memberservices.dalton.error.ErrorIdentifier
import com.valdano.memberservices.dalton.error.ErrorResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.processors.PublishProcessor

open class ObservableWebViewController(context: Context, theme: Int, val loadPath: String, val redirectMatch: String) : Dialog(context, theme)
{
	
	
	
	/******************************
	 * PRIVATE
	 ******************************/
	
	private val contentView: LinearLayout = LinearLayout(getContext())
	private val webView: UIWebView = UIWebView(getContext())
	/**
	 * Shared by open(), dismiss() and the redirect handler; null means no caller is waiting for a
	 * result.
	 */
	private var m_tokenSubject: PublishProcessor<String>? = null
	
	/******************************
	 * INITIALIZATION / TEAR DOWN
	 ******************************/
	
	init
	{
		setContentView(contentView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
		
		contentView.orientation = LinearLayout.VERTICAL
		webView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		contentView.addView(webView)
	}
	
	override fun onStart()
	{
		super.onStart()
		
		// The client is installed before loadUrl so that the first navigation is already watched
		// for the redirect.
		webView.webViewClient = Client()
		webView.settings.javaScriptEnabled = true
		webView.loadUrl(loadPath)
	}


	/******************************
	 * PUBLIC
	 ******************************/
	
	fun open(): Observable<String>
	{
		if (m_tokenSubject == null)
			m_tokenSubject = PublishProcessor.create<String>()
		
		show()
		
		return m_tokenSubject!!.toObservable()
	}
	
	override fun dismiss()
	{
		m_tokenSubject?.onError(ErrorResponse(listOf(AccountError.with(ErrorIdentifier.AuthenticationCancelled))))
		
		// A terminated subject can't be reused by the next open().
		m_tokenSubject = null
		
		super.dismiss()
	}


	/******************************
	 * PRIVATE
	 ******************************/
	
	private fun onRedirectReceived(url: String)
	{
		webView.loadUrl("about:blank")
		
		m_tokenSubject?.onNext(url)
		m_tokenSubject?.onComplete()
		
		// Cleared before dismiss() so the stream that just completed does not also receive the
		// cancellation error.
		m_tokenSubject = null
		
		dismiss()
	}
	
	
	/******************************
	 * INCLUDES
	 ******************************/
	
	inner class Client : WebViewClient()
	{
		override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean
		{
			// This is a plain substring test on the whole URL, so a match anywhere in it counts as
			// the redirect.
			if (url != null && url.contains(redirectMatch))
				onRedirectReceived(url)
			
			return false
		}
	}
	
}
