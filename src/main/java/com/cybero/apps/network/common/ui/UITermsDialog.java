/*
 * Dialog that asks the user to accept a notification, with underlined links to privacy and terms
 * pages. Accept dismisses the dialog and then calls the accepted listener. A link opens its URL
 * and dismisses the dialog without running the dismiss listener. Back dismisses the dialog and
 * also finishes the owning activity. The context passed in must be an Activity, because the
 * constructor casts it.
 */
package com.cybero.apps.network.common.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.app.BaseDialog;
import com.jalsator.intents.URLIntent;

public class UITermsDialog extends BaseDialog {
	
	/*
	 * members
	 */

	protected View.OnClickListener m_acceptedOnClickListener;
	protected Activity m_activity;
	
	protected String m_privacyURL;
	protected String m_termsURL;
	
	/*
	 * constructor
	 */

	public UITermsDialog(Context p_context, String p_privacyURL, String p_termsURL) {

		super(p_context, android.R.style.Theme_DeviceDefault_Dialog);

		// Kept to finish the activity on back; a context that is not an Activity fails this cast
		// with a ClassCastException.
		m_activity = (Activity) p_context;
		m_privacyURL = p_privacyURL;
		m_termsURL = p_termsURL;
	}

	//
	// ---------- PROPERTY ACCESSOR METHODS
	//

	public void setAcceptedOnClickListener(View.OnClickListener p_value) {

		m_acceptedOnClickListener = p_value;
	}

	//
	// ---------- PROTECTED METHODS
	//

	protected void launchURL(String p_URL) {
		// A failure to launch is logged and leaves the dialog open, because dismiss is skipped
		// once the launch throws.
		try {
			
			// launch the url
			URLIntent.createAndStart(getContext(), p_URL);
			
			// remove the onDismiss listener before closing the dialog
			setOnDismissListener(null);
			dismiss();
		} catch (Throwable e) {
			Log.e("UITermsDialog", "Unable to open URL: " + p_URL, e);
		}
	}
	
	//
	// ---------- OVERRIDE METHODS ----------
	//

	@Override
	public void onBackPressed() {
		// also close the owning activity
		super.onBackPressed();
		m_activity.finish();
	}
	
	protected View m_uiAcceptBtn;
	protected TextView m_uiPrivacyBtn;
	protected TextView m_uiTermsBtn;

	@Override
	public void onCreate(Bundle p_savedState) {
		super.onCreate(p_savedState);
		
		setContentView(R.layout.termsofuse);
		setTitle("User Notification");
		// Touching outside does not close it, so the user must accept, follow a link or press
		// back.
		setCanceledOnTouchOutside(false);
		
		m_uiAcceptBtn = findViewById(R.id.acceptBtn);
		m_uiAcceptBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss runs before the listener, so the listener sees the dialog already
				// closed.
				dismiss();
				if (m_acceptedOnClickListener != null) {
					m_acceptedOnClickListener.onClick(v);
				}
			}
		});
		
		m_uiPrivacyBtn = (TextView)findViewById(R.id.privacyBtn);
		// OR-ing in the underline flag keeps the existing paint flags.
		m_uiPrivacyBtn.setPaintFlags(m_uiPrivacyBtn.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		m_uiPrivacyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchURL(m_privacyURL);
			}
		});
		
		m_uiTermsBtn = (TextView)findViewById(R.id.termsBtn);
		m_uiTermsBtn.setPaintFlags(m_uiTermsBtn.getPaintFlags()|Paint.UNDERLINE_TEXT_FLAG);
		m_uiTermsBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchURL(m_termsURL);
			}
		});
	}

}
