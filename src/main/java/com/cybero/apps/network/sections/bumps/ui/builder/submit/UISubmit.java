/*
 * Builds the bump submission form: a title field and two toggles for accepting the Terms of
 * Service and Privacy Policy. The submit button is enabled only while the trimmed title is
 * non-empty and both toggles are checked. Each title edit copies the text into the bump and
 * revalidates, and each toggle change revalidates. The two agreement texts are HTML with optional
 * links; a clicked link opens in a web view dialog titled PRIVACY or TERMS. setBump and
 * setCategories must come before any edit, toggle or reset, because validation writes into the
 * bump and reads the first category.
 */
package com.cybero.apps.network.sections.bumps.ui.builder.submit;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIWebViewDialog;
import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.Category;
import com.jalsator.text.method.CustomLinkMovementMethod;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;

public class UISubmit extends UIComponent
{

	protected ArrayList<Category> m_categories;
	protected Bump m_data;
	protected String m_privacyURL;
	protected String m_termsURL;
	protected ToggleButton m_uiAcceptPrivacyToggle;
	protected TextView m_uiAcceptPrivacyTxt;
	protected ToggleButton m_uiAcceptTermsToggle;
	protected TextView m_uiAcceptTermsTxt;
	protected View m_uiSubmitBtn;
	protected TextView m_uiTitleTxt;

	public UISubmit(Context p_context)
	{
		this(p_context, null, 0);
	}

	public UISubmit(Context p_context, AttributeSet p_attrs)
	{
		this(p_context, p_attrs, 0);
	}

	public UISubmit(Context p_context, AttributeSet p_attrs, int p_defStyle)
	{
		super(p_context, p_attrs, p_defStyle);
	}

	// ============================================================================================
	// API
	// --------------------------------------------------------------------------------------------
	public void setBump(Bump p_value)
	{
		this.m_data = p_value;
	}
	
	public void setCategories(ArrayList<Category> p_value)
	{
		this.m_categories = p_value;
	}
	
	/**
	 * A null URL gives the same sentence as plain text, without a link.
	 */
	public void setPrivacyURL(String p_URL)
	{
		String html = "";
		html += "The information you submit is subject to our ";
		html += (p_URL != null) ? "<font color=\"#ffffff\"><u><a href=\"" + p_URL + "\">Privacy Policy</a></u></font>" : "Privacy Policy";
		html += "*";

		// Kept so the link handler can tell a privacy link from a terms link.
		this.m_privacyURL = p_URL;
		this.m_uiAcceptPrivacyTxt.setText(Html.fromHtml(html));
	}

	public void setSubmitClickedHandler(View.OnClickListener p_value)
	{
		this.m_uiSubmitBtn.setOnClickListener(p_value);
	}
	
	/**
	 * True does not force the button on; it reruns validate, so the button stays off while the
	 * form is incomplete. False always disables it.
	 */
	public void setSubmitEnabled(boolean p_value)
	{
		if (p_value)
			validate();
		else
			this.m_uiSubmitBtn.setEnabled(false);
	}

	public void setTermsURL(String p_URL)
	{
		String html = "";
		html += "I have read, understand and agree to the ";
		html += (p_URL != null) ? "<font color=\"#ffffff\"><u><a href=\"" + p_URL + "\">Terms of Service</a></u></font>" : "Terms of Service";
		html += "*";

		this.m_termsURL = p_URL;
		this.m_uiAcceptTermsTxt.setText(Html.fromHtml(html));
	}
	
	/**
	 * Clearing the title fires the text watcher, which writes an empty title into the bump and
	 * revalidates, so a bump must already be set.
	 */
	public void reset()
	{
		this.m_uiSubmitBtn.setEnabled(false);
		this.m_uiTitleTxt.setText("");
	}

	// ============================================================================================
	// INTERNALS
	// --------------------------------------------------------------------------------------------
	@Override
	protected void init()
	{
		super.init();

		this.setContentView(R.layout.bumps_builder_submit);

		// One listener serves both toggles, since either change needs the same recheck.
		CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean p_selected)
			{
				UISubmit.this.validate();
			}
		};

		// Shared by both agreement texts so their links open in the dialog.
		CustomLinkMovementMethod linkHandler = new CustomLinkMovementMethod(
			new CustomLinkMovementMethod.URLHandler()
			{
				@Override
				public void onURLClicked(String p_URL)
				{
					UIWebViewDialog
						.create(
							UISubmit.this.getContext(),
							p_URL,
							p_URL.equals(UISubmit.this.m_privacyURL) ? "PRIVACY" : "TERMS"
						)
						.show();
				}
			}
		);

		this.m_uiAcceptPrivacyToggle = (ToggleButton) this.findViewById(R.id.acceptPrivacyToggle);
		this.m_uiAcceptPrivacyToggle.setOnCheckedChangeListener(changeListener);

		this.m_uiAcceptPrivacyTxt = (TextView) this.findViewById(R.id.acceptPrivacyTxt);
		this.m_uiAcceptPrivacyTxt.setMovementMethod(linkHandler);

		this.m_uiAcceptTermsToggle = (ToggleButton) this.findViewById(R.id.acceptTermsToggle);
		this.m_uiAcceptTermsToggle.setOnCheckedChangeListener(changeListener);

		this.m_uiAcceptTermsTxt = (TextView) this.findViewById(R.id.acceptTermsTxt);
		this.m_uiAcceptTermsTxt.setMovementMethod(linkHandler);

		this.m_uiSubmitBtn = this.findViewById(R.id.submitBtn);
		// Starts disabled because the title is empty and neither toggle is checked.
		this.m_uiSubmitBtn.setEnabled(false);

		this.m_uiTitleTxt = (TextView) this.findViewById(R.id.titleTxt);
		this.m_uiTitleTxt.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {  }

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count)
			{
				// The bump's title tracks every keystroke, so m_data must be set before the user
				// types.
				UISubmit.this.m_data.title = charSequence.toString();
				UISubmit.this.validate();
			}

			@Override
			public void afterTextChanged(Editable editable) {}
		});

		// Shows both sentences without links until real URLs are supplied.
		this.setPrivacyURL(null);
		this.setTermsURL(null);
	}

	protected void validate() {

		boolean valid = true;
		// Whitespace counts as empty: a title of three spaces trims to "" and keeps the button off
		// even with both toggles checked.
		if (this.m_uiTitleTxt.getText().toString().trim().isEmpty()) {
			valid = false;
		}

		if (!this.m_uiAcceptTermsToggle.isChecked()) {
			valid = false;
		}

		if (!this.m_uiAcceptPrivacyToggle.isChecked()) {
			valid = false;
		}

		// always assign the first category to the bump
		m_data.categories.clear();
		m_data.categories.add(this.m_categories.get(0).ID);

		// Applied last, after every condition has been checked.
		this.m_uiSubmitBtn.setEnabled(valid);
	}

}
