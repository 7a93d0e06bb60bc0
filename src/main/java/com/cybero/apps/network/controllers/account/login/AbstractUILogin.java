/*
 * A login form base view that validates the email and password fields as they are edited, shows an
 * error message under each field, and on submit hands the credentials built by a subclass to a
 * replaceable login consumer. Subclasses supply the layout through setContentView, which init
 * calls before it looks up each child view by ID, and the credential object through
 * getCredentials. showException turns connection and server errors into a negative status message;
 * for a pending verification it adds a button that passes that error's PendingVerification data to
 * its own consumer. The consumer holders are created in init, so the setters only work after it.
 */
package com.cybero.apps.network.controllers.account.login;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cybero.account.validators.PasswordFormatValidator;
import com.cybero.account.validators.UsernameFormatValidator;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.account.common.UIInputText;
import com.cybero.apps.network.widgets.UIStatus;
import com.cybero.chat.exceptions.ChatUnavailableException;
import com.jalsator.utils.ConnectivityUtil;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.jalsator.widget.UIComponent;
import com.valdano.memberservices.dalton.data.PendingVerification;
import com.valdano.memberservices.dalton.error.ErrorIdentifier;
import com.valdano.memberservices.dalton.error.ErrorResponse;
import com.valdano.memberservices.dalton.services.params.LoginParams;

@SuppressWarnings({"WeakerAccess", "unused"})
public abstract class AbstractUILogin extends UIComponent
{
	/* Internal Types */
	protected enum ValidationType
	{
		/**
		 * ALL draws errors on both fields, while EMAIL and PASS draw only their own field's
		 * errors; validate still checks both fields in every case.
		 */
		ALL,
		EMAIL,
		PASS
	}

	
	/* Properties */
	protected NestedConsumer<LoginParams> m_loginConsumer;
	protected NestedConsumer<PendingVerification> m_pendingVerificationConsumer;
	protected TextView m_uiEmailErrorTxt;
	protected UIInputText m_uiEmailTxt;
	protected View m_uiForgotPasswordBtn;
	protected View m_uiLoginBtn;
	protected TextView m_uiPasswordErrorTxt;
	protected UIInputText m_uiPasswordTxt;
	protected UIStatus m_uiStatus;
	
	
	/* Constructors */
	public AbstractUILogin(Context context)
	{
		super(context);
	}
	
	public AbstractUILogin(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public AbstractUILogin(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
	
	
	/* Public Methods */
	public void setLoginCredentials(LoginParams credentials)
	{
		reset();
		
		if (credentials.isSocial())
		{
			return;
		}
		
		// Each setText fires that field's text watcher, so loaded values are validated and any
		// error is shown at once; a null part stays blank from reset.
		if (credentials.getPrincipal() != null)
		{
			m_uiEmailTxt.setText(credentials.getPrincipal());
		}
		
		if (credentials.getCredential() != null)
		{
			m_uiPasswordTxt.setText(credentials.getCredential());
		}
	}
	
	public void setLoginCredentialsConsumer(Consumer<LoginParams> consumer)
	{
		m_loginConsumer.consumer = consumer;
	}
	
	public void setPasswordResetAction(final Action action)
	{
		m_uiForgotPasswordBtn.setOnClickListener(v -> action.perform());
	}
	
	public void setPendingVerificationConsumer(Consumer<PendingVerification> consumer)
	{
		m_pendingVerificationConsumer.consumer = consumer;
	}
	
	public void reset()
	{
		// Email
		m_uiEmailTxt.setText("");
		// The setText above fires the watcher, which marks the now empty field as an error;
		// clearing the flag and message after it undoes that, so this order must stay.
		m_uiEmailTxt.setHasErrors(false);
		m_uiEmailTxt.clearFocus();
		m_uiEmailErrorTxt.setText("");
		
		// Password
		m_uiPasswordTxt.setText("");
		m_uiPasswordTxt.setHasErrors(false);
		m_uiPasswordErrorTxt.setText("");
		
		// Form footer
		m_uiStatus.setVisibility(View.GONE);
	}
	
	public void showException(Throwable exception)
	{
		m_uiStatus.setVisibility(View.VISIBLE);
		m_uiStatus.setPositive(false);
		m_uiStatus.setButtonVisible(false);
		
		// Connectivity is checked before the exception type, so any failure while offline shows
		// the connection message.
		if (! ConnectivityUtil.isConnected(getContext()))
		{
			m_uiStatus.setText(R.string.common_error_connection);
		}
		else if (exception instanceof ErrorResponse)
		{
			ErrorResponse errors = (ErrorResponse)exception;
			
			// The first matching identifier wins: a response carrying both unknown and
			// invalidCredentials shows the email-not-found text.
			if (errors.hasError(ErrorIdentifier.unknown))
			{
				m_uiStatus.setText(R.string.account_error_email_notfound);
			}
			else if (errors.hasError(ErrorIdentifier.invalidCredentials))
			{
				m_uiStatus.setText(R.string.account_error_credentials_invalid);
			}
			else if (errors.hasError(ErrorIdentifier.accountPendingVerification))
			{
				m_uiStatus.setText(R.string.account_pending_verification_instructions);
				m_uiStatus.setButtonText(R.string.account_pending_verification_resend);
				// When the button is pressed, the lambda reads the pending verification error from
				// the exception again and casts its data to PendingVerification.
				m_uiStatus.setButtonAction(() -> m_pendingVerificationConsumer.accept((PendingVerification)((ErrorResponse)exception).getError(ErrorIdentifier.accountPendingVerification).getData()));
				m_uiStatus.setButtonVisible(true);
			}
			else
			{
				m_uiStatus.setText(R.string.account_error_generic);
			}
		}
		else if (exception instanceof ChatUnavailableException)
		{
			m_uiStatus.setText(R.string.chat_unavailable_short);
		}
		else
		{
			m_uiStatus.setText(R.string.account_error_generic);
		}
	}
	
	public void showSuccess(int messageResourceID)
	{
		m_uiStatus.setText(messageResourceID);
		m_uiStatus.setPositive(true);
		m_uiStatus.setButtonVisible(false);
		m_uiStatus.setVisibility(View.VISIBLE);
	}
	
	
	/* Protected Methods */
	@Override
	protected void init()
	{
		super.init();
		m_loginConsumer = new NestedConsumer<>();
		m_pendingVerificationConsumer = new NestedConsumer<>();
		
		// The subclass layout must be in place before the lookups below, or findViewById finds
		// none of these IDs.
		setContentView();
		
		// Email
		m_uiEmailTxt = findViewById(com.cybero.apps.network.R.id.email_txt);
		m_uiEmailTxt.addTextChangedListener(new TextWatcher() {
			@Override public void afterTextChanged(Editable s) { }
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				validate(ValidationType.EMAIL);
			}
		});
		m_uiEmailErrorTxt = findViewById(R.id.email_error_txt);
		
		// Password
		m_uiPasswordTxt = findViewById(com.cybero.apps.network.R.id.pass_txt);
		m_uiPasswordTxt.addTextChangedListener(new TextWatcher() {
			@Override public void afterTextChanged(Editable s) { }
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
				validate(ValidationType.PASS);
			}
		});
		m_uiPasswordErrorTxt = findViewById(R.id.pass_error_txt);
		m_uiForgotPasswordBtn = findViewById(R.id.passwordreset_btn);
		
		// Form footer
		m_uiLoginBtn = findViewById(com.cybero.apps.network.R.id.login_btn);
		// The status stays hidden and negative until showException or showSuccess sets it.
		m_uiStatus = findViewById(R.id.status); m_uiStatus.setPositive(false);
		m_uiStatus.setVisibility(View.GONE);
	}
	
	protected boolean validate(ValidationType type)
	{
		// Both checks always run, so the result covers both fields: validate(EMAIL) with a valid
		// email but an empty password draws no password error yet returns false.
		boolean emailVal = validateEmail(type != ValidationType.PASS);
		boolean passVal = validatePass(type != ValidationType.EMAIL);
		return emailVal && passVal;
	}
	
	@SuppressWarnings("SameParameterValue")
	protected boolean validateEmail(boolean show)
	{
		String errorMsg = "";
		boolean valid = false;
		
		@SuppressWarnings("ConstantConditions")
		Resources resources = getResources();
		
		String email = m_uiEmailTxt.getText().toString();
		// The email is only checked for being non-empty and at least
		// UsernameFormatValidator.MIN_LENGTH characters long.
		if (email.isEmpty())
		{
			errorMsg = resources.getString(R.string.account_login_email_error);
		}
		else if (email.length() < UsernameFormatValidator.MIN_LENGTH)
		{
			errorMsg = resources.getString(R.string.account_error_username_invalid);
		}
		else
		{
			valid = true;
		}
		
		// With show false the field's current error text and background are left as they were.
		if (show)
		{
			m_uiEmailErrorTxt.setText(errorMsg);
			m_uiEmailTxt.setHasErrors(!valid);
		}
		
		return valid;
	}
	
	@SuppressWarnings("SameParameterValue")
	protected boolean validatePass(boolean show)
	{
		String errorMsg = "";
		boolean valid = false;
		
		@SuppressWarnings("ConstantConditions")
		Resources resources = getResources();
		
		String pass = m_uiPasswordTxt.getText().toString();
		if (pass.isEmpty())
		{
			errorMsg = resources.getString(R.string.account_login_password_error);
		}
		else if (!PasswordFormatValidator.validate(pass))
		{
			errorMsg = resources.getString(R.string.account_error_pass_invalid);
		}
		else
		{
			valid = true;
		}
		
		if (show)
		{
			m_uiPasswordErrorTxt.setText(errorMsg);
			m_uiPasswordTxt.setHasErrors(!valid);
		}
		
		return valid;
	}
	
	protected void onSubmitClicked()
	{
		// An invalid form keeps its field errors on screen and sends nothing.
		if (! validate(ValidationType.ALL))
		{
			return;
		}
		
		// An old status message is hidden and the keyboard is closed before the credentials go to
		// the login consumer.
		m_uiStatus.setVisibility(View.GONE);
		InputUtil.hideSoftInput(this);
		
		m_loginConsumer.accept(getCredentials());
	}
	
	
	/* Overrideables */
	protected abstract LoginParams getCredentials();
	
	protected abstract void setContentView();
}
