/*
 * Form with one email field that asks a SendPasswordService to send a reset email. Typing
 * revalidates silently and reports validity to the handler, which toggles the submit button.
 * Submit validates again with messages, disables submit, shows a loading overlay and sends the
 * request. One UIMessage serves as both the loading overlay and the result popup. Closing the
 * popup or clearing an error revalidates to restore the submit button.
 */
package com.cybero.apps.network.memberservices.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIMessage;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.validators.EmailValidator;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;
import com.valdano.memberservices.services.SendPasswordService;
import com.valdano.memberservices.services.params.SendPasswordParams;

public class UIForgotPassword
        extends UIComponent implements IForm
{
    /**
     * Must be assigned before submit is used.
     */
    public SendPasswordService service;
    /**
     * Must be set before reset, any text change or submit, since each of these ends in validate,
     * which calls it.
     */
    protected ValidationChangedHandler m_validationHandler;
    protected View m_uiSubmitBtn;
    protected UIText m_uiInstructionText;
    protected UIText m_uiErrorLabel;
    protected TextView m_uiEmailTxt;
    protected UIMessage m_uiMessagePopup;

    public UIForgotPassword(Context context)
    {
        this(context, null, 0);
    }

    public UIForgotPassword(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public UIForgotPassword(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setValidationHandler(ValidationChangedHandler handler)
    {
        m_validationHandler = handler;
    }

    public void setSubmitEnabled(Boolean enabled)
    {
        m_uiSubmitBtn.setEnabled(enabled);
    }

    /**
     * hideErrorMessage also revalidates, so the handler must already be set. The cleared email
     * then reports its validity again.
     */
    public void reset()
    {
        m_uiMessagePopup.remove();
        this.hideErrorMessage();
        m_uiEmailTxt.setText("");
        m_uiEmailTxt.clearFocus();
    }

    /**
     * Errors are cleared first, which revalidates, and then validation runs with messages. On
     * success, submit is disabled until the request finishes or an edit revalidates.
     */
    public void submit()
    {
        this.closeKeyboard();
        this.hideErrorMessage();

        if (this.doValidation(true))
        {
            this.showLoading();
            m_validationHandler.onValidationChanged(false);
            SendPasswordParams p = new SendPasswordParams(m_uiEmailTxt.getText().toString());
            // On failure the error is shown and validate re-enables submit if the email still
            // passes. On success submit stays disabled until the popup's button calls
            // hidePopupMessage.
            service.send(p, new AsyncDataHandler()
            {
                @Override
                public void onFinished()
                {
                    hideLoading();
                    super.onFinished();
                    if (succeeded)
                    {
                        showPopupMessage("Password reset", "Password reset, please check your email.");
                    }
                    else
                    {
                        showErrorMessage("Invalid email address.");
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

        Context ctx = this.getContext();

        this.setContentView(R.layout.memberservices_forgotpassword);

        m_uiInstructionText = (UIText) this.findViewById(R.id.instructionText);
        m_uiErrorLabel = (UIText) this.findViewById(R.id.errorLabel);
        m_uiEmailTxt = (TextView) this.findViewById(R.id.emailTxt);
        // Each keystroke revalidates without messages, so the button tracks the field live.
        m_uiEmailTxt.addTextChangedListener(new TextWatcher()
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
        });
        this.setLineSpacing();

        m_uiMessagePopup = new UIMessage(ctx);
        // The button is made visible only by showPopupMessage. Clicking it closes the popup and
        // revalidates.
        m_uiMessagePopup.setButtonClickedHandler(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                hidePopupMessage();
            }
        });

        m_uiSubmitBtn = this.findViewById(R.id.submitBtn);
        m_uiSubmitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                submit();
            }
        });
    }

    protected void setLineSpacing()
    {
        // Adds 10 to each line's height on top of the normal 1x multiplier.
        m_uiInstructionText.setLineSpacing(10, 1);
    }

    protected void validate()
    {
        Boolean formIsValid = doValidation(false);
        m_validationHandler.onValidationChanged(formIsValid);
    }

    /**
     * showErrorMessages is true only from submit, so typing never shows the error label.
     */
    protected Boolean doValidation(Boolean showErrorMessages)
    {
        Boolean validationSuccess = true;
        if (!EmailValidator.validate(m_uiEmailTxt.getText()))
        {
            validationSuccess = false;

            if (showErrorMessages)
            {
                showErrorMessage("Please enter a valid email address");
            }
        }

        return validationSuccess;
    }

    private void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.getWindowToken(), 0);
        m_uiEmailTxt.clearFocus();
    }

    /**
     * Puts the shared popup into its loading state before attaching it to this form.
     */
    protected void showLoading()
    {
        m_uiMessagePopup.showLoading();
        m_uiMessagePopup.addTo(this);
    }

    protected void hideLoading()
    {
        m_uiMessagePopup.remove();
    }

    protected void showErrorMessage(String text)
    {
        m_uiErrorLabel.setVisibility(View.VISIBLE);
        m_uiErrorLabel.setText(text);
    }

    /**
     * Also revalidates, so every error dismissal refreshes the submit button.
     */
    protected void hideErrorMessage()
    {
        m_uiErrorLabel.setVisibility(View.GONE);
        this.validate();
    }

    /**
     * Sets every text and visibility each time because the same popup was last used for loading.
     */
    protected void showPopupMessage(String text, String subText)
    {
        m_uiMessagePopup.setMainText(text);
        m_uiMessagePopup.setSubText(subText);
        m_uiMessagePopup.setSubTextVisibility(true);
        m_uiMessagePopup.setButtonVisibility(true);
        m_uiMessagePopup.addTo(this);
    }

    protected void hidePopupMessage()
    {
        m_uiMessagePopup.remove();
        this.validate();
    }
}
