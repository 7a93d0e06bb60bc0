/*
 * Loads a URL into an inline WebView, showing a UIMessage loader while it loads. When the page
 * finishes, it swaps in the page, or shows a retry message if an error was reported. setURL clears
 * the children and shows the loader. InlineWebClient sets m_failed on error and decides what to
 * show when the page finishes. The retry button reloads the same URL, which setURL allows because
 * m_failed is set.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsator.widget.UIComponent;

public class UIWebView extends UIComponent {

	/*
	 * types
	 */

	private class InlineWebClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView p_view, String p_URL) {

			if (m_failed) {

				m_uiStatus.showRetry("error loading.");
			}
			else {

				m_uiStatus.remove();

				// The WebView is detached from any earlier parent first, because Android refuses
				// to add a view that already has a parent.
				if (m_uiContent.getParent() != null)
					((ViewGroup)m_uiContent.getParent()).removeView(m_uiContent);

				UIWebView.this.addView(m_uiContent);
			}
		}
		
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			m_failed = true;
		}
	}

	/*
	 * members
	 */

	protected String m_URL;
	protected Boolean m_failed;
	protected WebView m_uiContent;
	protected UIMessage m_uiStatus;

	/*
	 * constructor
	 */

	public UIWebView(Context p_context) {

		super(p_context);
	}

	public UIWebView(Context p_context, AttributeSet p_attrs) {

		this(p_context, p_attrs, 0);
	}

	public UIWebView(Context p_context, AttributeSet p_attrs, int p_defStyle) {

		super(p_context, p_attrs, p_defStyle);
	}

	/*
	 * public methods
	 */

	public void setURL(String p_value) {

		// A different URL or a previous failure starts a load; the same URL after a success is
		// ignored.
		if (!TextUtils.equals(p_value, m_URL) || m_failed) {
			m_failed = false;

			m_URL = p_value;
			m_uiStatus.showLoading();

			removeAllViews();
			addView(m_uiStatus);

			m_uiContent.loadUrl(p_value);
		}
	}

	public void abort() {

		m_uiContent.stopLoading();
	}

	/*
	 * life cycle
	 */

	@Override
	protected void init() {

		super.init();
		Context ctx = getContext();
		m_failed = false;

		m_uiContent = new WebView(ctx);
		m_uiContent.getSettings().setJavaScriptEnabled(true);
		m_uiContent.setWebViewClient(new InlineWebClient());

		m_uiStatus = new UIMessage(ctx);
		m_uiStatus.setButtonText("RETRY");
		m_uiStatus.setButtonClickedHandler(new OnClickListener() {
			@Override
			public void onClick(View p_view) {

				setURL(m_URL);
			}
		});
	}
}
