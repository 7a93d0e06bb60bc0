/*
 * Full-screen dialog that shows a titled UIWebView and a close button. The constructor calls init,
 * which inflates the layout and finds the views, so create can set the URL and title immediately.
 * Closing stops any load before dismissing.
 */
package com.cybero.apps.network.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;

public class UIWebViewDialog extends Dialog {
	
	public static UIWebViewDialog create(Context p_context, String p_URL, String p_title) {

		UIWebViewDialog result = new UIWebViewDialog(p_context);
		result.setURL(p_URL);
		result.setTitle(p_title);

		return result;
	}

	/*
	 * members
	 */

	protected View m_uiCloseBtn;
	protected TextView m_uiTitleTxt;
	protected UIWebView m_uiWebView;

	/*
	 * constructor
	 */

	public UIWebViewDialog(Context p_context) {

		super(p_context, android.R.style.Theme_Black_NoTitleBar);
		// init must run here, before any setter, because setTitle and setURL use the views it
		// finds.
		init();
	}

	/*
	 * public properties
	 */

	public void setTitle(String p_title) {

		m_uiTitleTxt.setText(p_title);
	}

	public void setURL(String p_URL) {

		m_uiWebView.setURL(p_URL);
	}

	/*
	 * life cycle
	 */

	protected void init() {

		setContentView(R.layout.common_webview_dialog);

		m_uiCloseBtn = findViewById(R.id.closeBtn);
		m_uiCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View p_view) {

				m_uiWebView.abort();
				UIWebViewDialog.this.dismiss();
			}
		});

		// The layout's content view must be a UIWebView for this cast to succeed.
		m_uiWebView = (UIWebView)findViewById(R.id.content);
		m_uiTitleTxt = (TextView)findViewById(R.id.titleTxt);
	}
}
