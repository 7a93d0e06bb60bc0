/*
 * Status panel that shows one of three states (an error, a plain message or a loader) using a main
 * text, an optional button, a progress indicator and a sub text. The show methods set all of these
 * together, so each state hides what the previous one showed. The shorter overloads of showError,
 * showLoading and showRetry fill in defaults and end in the longest form. init inflates the layout
 * and starts with everything hidden and the main text empty.
 */
package com.cybero.apps.network.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;
import com.jalsator.widget.UIComponent;

public class UIMessage extends UIComponent {

	public enum MessageType {
		ERROR, GENERIC, LOADER
	}

	/**
	 * Starts null, so the first setMessageType call always updates the progress indicator.
	 */
	protected MessageType m_messageType;

	protected UIButton m_uiButton;
	protected TextView m_uiMainTextView;
	protected View m_uiProgressIndicator;
	protected TextView m_uiSubTextView;

	public UIMessage(Context p_context) {
		super(p_context);
	}

	public UIMessage(Context p_context, AttributeSet p_attrs) {
		this(p_context, p_attrs, 0);
	}

	public UIMessage(Context p_context, AttributeSet p_attrs, int p_defStyle) {
		super(p_context, p_attrs, p_defStyle);
	}

	public void setButtonClickedHandler(View.OnClickListener p_value) {
		m_uiButton.setOnClickListener(p_value);
	}

	public void setButtonText(String p_value) {
		m_uiButton.setText(p_value);
	}

	public void setButtonVisibility(boolean p_value) {
		m_uiButton.setVisibility(p_value ? View.VISIBLE : View.GONE);
	}

	public void setMainText(String p_value) {
		m_uiMainTextView.setText(p_value);
		// Setting main text also makes it visible again, undoing the GONE set by showLoading or
		// showRetry.
		m_uiMainTextView.setVisibility(View.VISIBLE);
	}

	public void setMessageType(MessageType p_value) {

		// Skipping calls with the same type is harmless because only the progress indicator
		// depends on the type.
		if (p_value != m_messageType) {

			m_messageType = p_value;
			m_uiProgressIndicator.setVisibility(p_value == MessageType.LOADER ? View.VISIBLE
					: View.GONE);
		}
	}

	public void setSubText(String p_value) {
		m_uiSubTextView.setText(p_value);
	}

	public void setSubTextVisibility(boolean p_value) {
		m_uiSubTextView.setVisibility(p_value ? View.VISIBLE : View.GONE);
	}

	public void showError() {

		showError("An error occurred.");
	}

	public void showError(String p_message) {

		showError(p_message, false);
	}

	public void showError(String p_message, boolean p_showButton) {

		showError(p_message, p_showButton, null, null);
	}

	public void showError(String p_message, boolean p_showButton,
			String p_buttonText, View.OnClickListener p_onClickListener) {

		// A null button text or listener keeps whatever was set before, so the short overloads
		// reuse the earlier label and handler.
		if (p_buttonText != null)
			setButtonText(p_buttonText);

		if (p_onClickListener != null)
			setButtonClickedHandler(p_onClickListener);

		setButtonVisibility(p_showButton);
		setMainText(p_message);
		setMessageType(MessageType.ERROR);
		setSubTextVisibility(false);
	}

	public void showLoading() {

		showLoading(null);
	}

	public void showLoading(String p_value) {

		setButtonVisibility(false);

		// With no text the main line is hidden, so only the progress indicator shows.
		if (p_value != null)
			setMainText(p_value);
		else
			m_uiMainTextView.setVisibility(View.GONE);

		setMessageType(MessageType.LOADER);
		setSubTextVisibility(false);
	}

	public void showMessage(String p_value) {

		setButtonVisibility(false);
		setMainText(p_value);
		setMessageType(MessageType.GENERIC);
		setSubTextVisibility(false);
	}

	public void showRetry() {

		showRetry("RETRY");
	}

	public void showRetry(String p_buttonTxt) {

		showRetry(p_buttonTxt, null);
	}

	public void showRetry(String p_buttonTxt,
			View.OnClickListener p_onClickListener) {

		setButtonText(p_buttonTxt);

		if (p_onClickListener != null)
			setButtonClickedHandler(p_onClickListener);

		// A retry view shows only the button, with no main text.
		m_uiMainTextView.setVisibility(View.GONE);
		setButtonVisibility(true);
		setMessageType(MessageType.ERROR);
		setSubTextVisibility(false);
	}

	@Override
	protected void init() {

		super.init();
		setContentView(R.layout.common_message);

		m_uiMainTextView = (TextView) findViewById(R.id.mainTxt);
		m_uiMainTextView.setText("");

		m_uiButton = (UIButton) findViewById(R.id.okBtn);
		m_uiButton.setVisibility(View.GONE);

		m_uiProgressIndicator = findViewById(R.id.progressIndicator);
		m_uiProgressIndicator.setVisibility(View.GONE);

		m_uiSubTextView = (TextView) findViewById(R.id.subTxt);
		m_uiSubTextView.setVisibility(View.GONE);
	}
}
