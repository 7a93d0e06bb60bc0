/*
 * Registration form that adds social-login buttons and a pending-registration mode to the
 * inherited form. A pending registration hides the password fields, shows instruction text,
 * prefills the email and makes the password checks pass. A submit then uses its password and
 * identity type. Submissions and social-button taps go to consumers supplied by the owner.
 */
package com.cybero.apps.network.controllers.account.register;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cybero.apps.network.controllers.account.register.form.AbstractUIRegister;
import com.cybero.apps.network.R;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedConsumer;
import com.valdano.memberservices.dalton.constants.IdentityType;
import com.valdano.memberservices.dalton.data.PendingRegistration;
import com.valdano.memberservices.dalton.services.params.RegisterParams;
import com.valdano.memberservices.dalton.services.params.SocialLoginParams;

import java.util.HashMap;

public class UIRegister extends AbstractUIRegister
{
	/**
	 * Created in init; setSocialLoginConsumer only replaces its inner consumer, so it must be
	 * called after init.
	 */
	protected NestedConsumer<SocialLoginParams> m_socialLoginConsumer;

	protected View m_uiInstructionsTxt;
	protected View m_uiFacebookBtn;
	protected View m_uiTwitterBtn;
	protected View m_uiInstagramBtn;
	protected PendingRegistration m_pendingRegistration;

	public UIRegister(Context context)
	{
		super(context);
	}

	public UIRegister(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public UIRegister(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setPendingRegistration(PendingRegistration value)
	{
		m_pendingRegistration = value;
		drawMode();
	}

	public void setSocialLoginConsumer(Consumer<SocialLoginParams> value)
	{
		m_socialLoginConsumer.consumer = value;
	}

	@Override public void reset()
	{
		super.reset();
		setPendingRegistration(null);
	}

	/**
	 * With no pending registration, the password views show and the instructions hide. Otherwise
	 * the email field is filled only when the pending registration has an email, and a null email
	 * leaves the field's current text.
	 */
	protected void drawMode()
	{
		if(m_pendingRegistration == null)
		{
			m_uiPassViews.setVisibility(View.VISIBLE);
			m_uiInstructionsTxt.setVisibility(GONE);
		}
		else
		{
			if(m_pendingRegistration.getEmail() != null){m_uiEmailTxt.setText(m_pendingRegistration.getEmail());}
			m_uiPassViews.setVisibility(GONE);
			m_uiInstructionsTxt.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void init()
	{
		super.init();

		m_socialLoginConsumer = new NestedConsumer<>();

		// findViewById returns null for an absent id, so the layout set up by super.init() must
		// contain these ids.
		m_uiInstructionsTxt = findViewById(R.id.instructions_txt);
		m_uiInstructionsTxt.setVisibility(GONE);

		m_uiFacebookBtn = findViewById(R.id.facebook_btn);
		m_uiFacebookBtn.setOnClickListener(view -> onSocialLoginClicked(IdentityType.facebookMobile));

		m_uiTwitterBtn = findViewById(R.id.twitter_btn);
		m_uiTwitterBtn.setOnClickListener(view -> onSocialLoginClicked(IdentityType.twitter));
	}

	/**
	 * With a pending registration, both password checks return true without showing errors,
	 * because its password fields are hidden.
	 */
	@Override
	protected boolean validatePass(boolean show_errors)
	{
		return (m_pendingRegistration!=null) ? true : super.validatePass(show_errors);
	}

	@Override
	protected boolean validatePassConfirm(boolean show_errors)
	{
		return (m_pendingRegistration!=null) ? true : super.validatePassConfirm(show_errors);
	}

	@Override
	protected void performSubmit()
	{
		// Example: a pending registration with a null password sends the password field's text
		// with the pending identity type; with no pending registration the identity type is email.
		String username = m_uiUserNameTxt.getText().toString();
		HashMap meta = new HashMap<>();
		HashMap<String, String> adult_swim = new HashMap<>();
		adult_swim.put("username", username);
		meta.put("cybero", adult_swim);
		// Takes the password from the pending registration when it has one, otherwise from the
		// field. Identity type falls back to email. The email text is passed twice, and the
		// username also goes under meta "cybero" → "username".
		m_registrationConsumer.accept(new RegisterParams(
				m_uiBirthdayPicker.getCalendar().getTime(),
				(m_pendingRegistration!=null && m_pendingRegistration.getPassword()!=null) ? m_pendingRegistration.getPassword() : m_uiPasswordTxt.getText().toString(),
				m_uiEmailTxt.getText().toString(),
				(m_pendingRegistration!=null) ? m_pendingRegistration.getIdentityType() : IdentityType.email,
				m_uiEmailTxt.getText().toString(),
				username,
				meta
		));
	}

	/**
	 * Only the identity type is passed on, and the owner starts the login.
	 */
	protected void onSocialLoginClicked(IdentityType type)
	{
		m_socialLoginConsumer.accept(new SocialLoginParams(type));
	}
}
