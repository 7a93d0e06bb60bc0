/*
 * Confirmation view that signs in the most recently saved user after registration, replaying the
 * email and password stored in UserCookie through a login service. While the request runs, it
 * reports invalid to the validation handler and shows a loading popup over itself. When the
 * request ends, validity is restored, and the returned User goes to the auth handler or an error
 * line is shown. It has no input fields, so enabling submit does nothing.
 */
package com.cybero.apps.network.memberservices.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIMessage;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.handlers.AuthStateChangedHandler;
import com.valdano.memberservices.io.UserCookie;
import com.valdano.memberservices.services.LoginService;
import com.valdano.memberservices.services.params.LoginParams;

public class UIRegistrationConfirmation extends UIComponent implements IForm {

    /**
     * Injected field that submit calls directly.
     */
    @Inject
    public LoginService service;

    protected AuthStateChangedHandler m_authStateHandler;
    protected ValidationChangedHandler m_validationHandler;
    protected TextView m_uiErrorTxt;
    protected RelativeLayout m_uiSubmitBtn;
    protected UIMessage m_uiLoader;


    public UIRegistrationConfirmation(Context p_context){this(p_context, null); }
    public UIRegistrationConfirmation(Context p_context, AttributeSet p_attributeSet){this(p_context, p_attributeSet, 0); }
    public UIRegistrationConfirmation(Context p_context, AttributeSet p_attributeSet, int p_defStyle){ super(p_context, p_attributeSet, p_defStyle); }

    public void setAuthChangedHandler(AuthStateChangedHandler p_value)
    {
        m_authStateHandler = p_value;
    }

    public void setValidationHandler(ValidationChangedHandler p_value)
    {
        m_validationHandler = p_value;
    }

    /**
     * Hides the error, removes the loader and reports valid, since there is nothing to fill in.
     */
    public void reset()
    {
        m_uiErrorTxt.setVisibility(View.GONE);
        m_uiLoader.remove();
        m_validationHandler.onValidationChanged(true);
    }

    public void setSubmitEnabled(Boolean p_value)
    {
        //no-op
    }

    public void submit()
    {

        // Requires a saved user, whose stored email and password become the login credentials.
        User lastSavedUser = UserCookie.get(getContext());

        m_validationHandler.onValidationChanged(false);
        m_uiErrorTxt.setVisibility(View.GONE);
        m_uiLoader.addTo(this);


        LoginParams loginParams = new LoginParams(lastSavedUser.email, lastSavedUser.password);
        service.send(loginParams, new com.jalsator.data.AsyncDataHandler() {
            @Override
            public void onFinished() {
                m_uiLoader.remove();
                // Validity is restored before branching, so the form can be submitted again after
                // a failure.
                m_validationHandler.onValidationChanged(true);

                if (succeeded) {
                    if (m_authStateHandler != null) {
                        m_authStateHandler.onAuthStateChanged(true, (User) data);
                    }
                } else {
                    m_uiErrorTxt.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void init()
    {
        super.init();

        setContentView(R.layout.memberservices_confirmregistration);

        m_uiErrorTxt = (TextView)this.findViewById(R.id.errorTxt);
        m_uiSubmitBtn = (RelativeLayout)this.findViewById(R.id.submitBtn);

        m_uiSubmitBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                submit();
            }
        });

        // Created already in loading mode, so submit only has to attach it.
        m_uiLoader = new UIMessage(getContext());
        m_uiLoader.showLoading();
    }

}
