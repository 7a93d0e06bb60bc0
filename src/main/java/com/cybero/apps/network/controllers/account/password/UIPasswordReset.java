/*
 * Email form for a password reset that checks the address while it is typed and again on submit,
 * and shows the request outcome in a status view. init inflates the layout, finds the views, and
 * hooks text changes and the submit button to validateEmail. Only a valid submit hands the email
 * to the consumer set through setEmailConsumer; the owner later answers with showSuccess or
 * showException. reset clears the field, the error text and the status.
 */
package com.cybero.apps.network.controllers.account.password;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.account.common.UIInputText;
import com.cybero.apps.network.widgets.UIStatus;
import com.jalsator.utils.ConnectivityUtil;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;

import java.util.regex.Pattern;

public class UIPasswordReset extends UIComponent
{
	protected TextView m_uiEmailErrorTxt;
	protected UIInputText m_uiEmailTxt;
	protected UIStatus m_uiStatus;
	protected View m_uiSubmitBtn;
	
	/**
	 * Wrapper created in init; the submit path always calls this same object, and setEmailConsumer
	 * only swaps what it forwards to.
	 */
	protected NestedConsumer<String> m_emailConsumer;
	
	public UIPasswordReset(Context context)
	{
		super(context);
	}
	
	public UIPasswordReset(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public UIPasswordReset(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	/**
	 * Relies on init having created m_emailConsumer, otherwise this assignment fails on null.
	 */
	public void setEmailConsumer(Consumer<String> consumer)
	{
		m_emailConsumer.consumer = consumer;
	}
	
	public void reset()
	{
		m_uiEmailTxt.setText("");
		m_uiEmailTxt.setHasErrors(false);
		m_uiEmailErrorTxt.setText("");
		
		m_uiStatus.setVisibility(GONE);
	}
	
	public void showException(Throwable error)
	{
		m_uiStatus.setPositive(false);
		m_uiStatus.setVisibility(VISIBLE);
		
		// Without a connection the status shows the connection message; otherwise the field's
		// error flag is cleared and a generic account message is shown, whatever the error was.
		if(!ConnectivityUtil.isConnected(getContext()))
		{
			m_uiStatus.setText(R.string.common_error_connection);
		}
		else
		{
			m_uiEmailTxt.setHasErrors(false);
			m_uiStatus.setText(R.string.account_error_generic);
		}
	}
	
	public void showSuccess()
	{
		m_uiStatus.setText(R.string.account_passwordreset_sent);
		m_uiStatus.setPositive(true);
		m_uiStatus.setVisibility(VISIBLE);
	}
	
	@Override 
	protected void init()
	{
		super.init();
		setContentView(R.layout.account_passwordreset);
		
		m_emailConsumer = new NestedConsumer<>();
		
		m_uiEmailErrorTxt = (TextView) findViewById(R.id.email_error_txt);
		m_uiEmailTxt = (UIInputText) findViewById(R.id.email_txt);
		m_uiEmailTxt.addTextChangedListener(new TextWatcher()
		{
			public void afterTextChanged(Editable s) {}
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				// Runs on every edit, so the error text follows the field as it is typed,
				// including the required message once it is emptied.
				validateEmail();
			}
		});
		
		m_uiStatus = (UIStatus) findViewById(R.id.status);
		m_uiStatus.setVisibility(GONE);
		
		m_uiSubmitBtn = findViewById(R.id.submit_btn);
		m_uiSubmitBtn.setOnClickListener(v -> onSubmitClicked());
	}
	
	protected boolean validateEmail()
	{
		boolean valid;
		String email = m_uiEmailTxt.getText().toString();
		Pattern pattern = Patterns.EMAIL_ADDRESS;
		
		// Empty is tested before the pattern so a blank field gets the required message rather
		// than the invalid-address one.
		if(email.isEmpty())
		{
			m_uiEmailErrorTxt.setText(R.string.account_error_required);
			valid = false;
		}
		else if(!pattern.matcher(email).matches())
		{
			m_uiEmailErrorTxt.setText(R.string.account_error_email_invalid);
			valid = false;
		}
		else
		{
			// Each branch overwrites the error text, so correcting the address removes the earlier
			// message.
			m_uiEmailErrorTxt.setText("");
			valid = true;
		}
		
		// The field's error look always matches the returned result.
		m_uiEmailTxt.setHasErrors(!valid);
		
		return valid;
	}
	
	protected void onSubmitClicked()
	{
		// The keyboard is hidden even when validation fails and nothing is sent.
		InputUtil.hideSoftInput(this);
		
		if(validateEmail())
		{
			// Hides the outcome of any earlier attempt before the new request starts.
			m_uiStatus.setVisibility(GONE);
			m_emailConsumer.accept(m_uiEmailTxt.getText().toString());
		}
	}
}
