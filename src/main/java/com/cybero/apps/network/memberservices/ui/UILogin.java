/*
 * Sign-in form with email and password fields that sends a request through a LoginService and, on
 * success, passes the returned User to the auth handler. Any edit in either field silently
 * revalidates both fields and reports the result to the validation handler, which toggles submit.
 * Submit revalidates with messages, disables submit, shows a loading overlay and sends the
 * request. A failure shows an error and revalidates. The forgot-password and register buttons only
 * forward clicks to handlers set from outside.
 */
package com.cybero.apps.network.memberservices.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIMessage;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.validators.EmailValidator;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.handlers.AuthStateChangedHandler;
import com.valdano.memberservices.services.LoginService;
import com.valdano.memberservices.services.params.LoginParams;

public class UILogin
        extends UIComponent implements IForm
{
    /**
     * Assigned from outside, and must be set before submit.
     */
    public LoginService service;
    /**
     * Optional. When it is null, a successful login only removes the loading overlay.
     */
    protected AuthStateChangedHandler m_authStateHandler;
    /**
     * Required before reset, any edit or submit, since each of these ends in validate.
     */
    protected ValidationChangedHandler m_validationHandler;
    protected UIText m_uiErrorLabel;
    protected TextView m_uiEmailTxt;
    protected TextView m_uiPasswordTxt;
    protected RelativeLayout m_uiSubmitBtn;
    protected View m_uiForgotPasswordBtn;
    protected View m_uiRegisterBtn;
    protected UIMessage m_uiLoading;

    public UILogin(Context context)
    {
        super(context);
    }

    public UILogin(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UILogin(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setAuthChangedHandler(AuthStateChangedHandler handler)
    {
        m_authStateHandler = handler;
    }

    public void setForgotPasswordClickedHandler(View.OnClickListener handler)
    {
        m_uiForgotPasswordBtn.setOnClickListener(handler);
    }

    public void setRegisterClickedHandler(View.OnClickListener handler)
    {
        m_uiRegisterBtn.setOnClickListener(handler);
    }

    public void setValidationHandler(ValidationChangedHandler handler)
    {
        m_validationHandler = handler;
    }

    /**
     * Clears both fields and revalidates via hideErrorMessage. The error label text is emptied
     * rather than hidden.
     */
    public void reset()
    {
        m_uiLoading.remove();
        this.hideErrorMessage();
        m_uiEmailTxt.setText("");
        m_uiPasswordTxt.setText("");
        m_uiEmailTxt.clearFocus();
    }

    public void setSubmitEnabled(Boolean enabled)
    {
        m_uiSubmitBtn.setEnabled(enabled);
    }

    /**
     * Clearing errors revalidates first, and then validation with messages decides whether to
     * send. Submit is disabled before sending, so the button stays off until a result arrives or
     * an edit revalidates.
     */
    public void submit()
    {
        this.closeKeyboard();
        this.hideErrorMessage();

        if (this.doValidation(true))
        {
            this.showLoading();
            m_validationHandler.onValidationChanged(false);
            LoginParams loginParams = new LoginParams(m_uiEmailTxt.getText().toString(), m_uiPasswordTxt.getText().toString());
            service.send(loginParams, new AsyncDataHandler()
            {
                @Override
                public void onFinished()
                {
                    // On success the handler gets the returned data cast to User; in the dialog
                    // that saves the cookie and closes. Failure shows an error and revalidates so
                    // submit can be retried.
                    super.onFinished();
                    hideLoading();

                    if (succeeded)
                    {
                        if (m_authStateHandler != null)
                        {
                            m_authStateHandler.onAuthStateChanged(true, (User) data);
                        }
                    }
                    else
                    {
                        showErrorMessage("Invalid login, please try again.");
                        validate();
                    }
                }
            });
        }
    }

    @Override
    protected void init()
    {
        super.init();

        Context ctx = getContext();
        // Shared by both fields, so a change in either revalidates the whole form.
        TextWatcher textChangedHandler = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                return;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                return;
            }
        };

        this.setContentView(R.layout.memberservices_login);

        m_uiEmailTxt = (TextView) this.findViewById(R.id.emailTxt);
        m_uiEmailTxt.addTextChangedListener(textChangedHandler);
        m_uiPasswordTxt = (TextView) this.findViewById(R.id.passwordTxt);
        m_uiPasswordTxt.addTextChangedListener(textChangedHandler);
        m_uiErrorLabel = (UIText) this.findViewById(R.id.errorLabel);
        m_uiForgotPasswordBtn = this.findViewById(R.id.forgotPassBtn);
        m_uiRegisterBtn = this.findViewById(R.id.registerBtn);
        m_uiSubmitBtn = (RelativeLayout) this.findViewById(R.id.submitBtn);
        m_uiSubmitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                submit();
            }
        });

        // Loading overlay only. It is created here and attached by showLoading.
        m_uiLoading = new UIMessage(ctx);
    }

    protected void validate()
    {
        m_validationHandler.onValidationChanged(doValidation(false));
    }

    /**
     * Both checks always run. With messages on, the later failure wins because showErrorMessage
     * overwrites the label. For example, an invalid email with an empty password fails both checks
     * and shows "Password cannot be blank."
     */
    protected boolean doValidation(Boolean showErrorMessages)
    {
        Boolean validationSuccess = true;
        if (!EmailValidator.validate(m_uiEmailTxt.getText()))
        {
            validationSuccess = false;

            if (showErrorMessages)
            {
                showErrorMessage("Please enter a valid email address.");
            }
        }
        // Only the empty string fails, so a password of spaces passes.
        if (m_uiPasswordTxt.getText().toString().equals(""))
        {
            validationSuccess = false;

            if (showErrorMessages)
            {
                showErrorMessage("Password cannot be blank.");
            }
        }

        return validationSuccess;
    }

    /**
     * Drops focus from both fields after hiding the keyboard for this view's window.
     */
    protected void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        m_uiEmailTxt.clearFocus();
        m_uiPasswordTxt.clearFocus();
    }

    protected void showLoading()
    {
        m_uiLoading.showLoading();
        m_uiLoading.addTo(this);
    }

    protected void hideLoading()
    {
        m_uiLoading.remove();
    }

    protected void showErrorMessage(String text)
    {
        m_uiErrorLabel.setVisibility(View.VISIBLE);
        m_uiErrorLabel.setText(text);
    }

    /**
     * Empties the label text instead of hiding it, then revalidates to refresh the submit button.
     */
    protected void hideErrorMessage()
    {
        m_uiErrorLabel.setText("");
        this.validate();
    }
}
