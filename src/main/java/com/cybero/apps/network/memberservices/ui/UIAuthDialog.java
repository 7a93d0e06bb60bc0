/*
 * Full-screen dialog that hosts one authentication form at a time under a shared toolbar. It
 * starts on sign-in and swaps to the register, forgot-password or confirmation screens, each built
 * on first use. Each form reports its validity back here, and the dialog forwards that to the
 * current form's submit button. When a form reports an auth change, the dialog stores the user
 * cookie and notifies an optional caller handler and the event bus. It then closes on success or
 * moves to the confirmation screen.
 */
package com.cybero.apps.network.memberservices.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.cybero.apps.network.Model;
import com.jalsator.app.BaseApplication;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIButton;
import com.google.inject.Inject;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.events.AuthStateChangedEvent;
import com.valdano.memberservices.handlers.AuthStateChangedHandler;
import com.valdano.memberservices.io.UserCookie;
import com.valdano.memberservices.services.LoginService;
import com.valdano.memberservices.services.RegisterService;
import com.valdano.memberservices.services.SendPasswordService;

public class UIAuthDialog
        extends Dialog
        implements ValidationChangedHandler, AuthStateChangedHandler
{
    @Inject
    protected Bus m_dispatcher;
    @Inject
    protected LoginService m_loginService;
    @Inject
    protected RegisterService m_registerService;
    @Inject
    protected SendPasswordService m_forgotPasswordService;

    @Inject
    protected Model m_model;

    /**
     * Optional caller callback. It is null when the dialog is built through the one-argument
     * constructor or create(Context), and it is then skipped.
     */
    protected AuthStateChangedHandler m_authStateChangedHandler;
    /**
     * The form now in the container. Every validation change is routed to it, so it must be set
     * before any form can validate.
     */
    protected IForm m_currentForm;
    protected LinearLayout m_uiContainer;
    protected UIAuthToolbar m_uiToolbar;
    protected UILogin m_uiLogin;
    protected UIRegister m_uiRegister;
    protected UIRegistrationConfirmation m_uiConfirmation;
    protected UIForgotPassword m_uiForgotPassword;
    protected UIButton m_uiSubmitBtn;

    public UIAuthDialog(Context context)
    {
        this(context, null);
    }

    public UIAuthDialog(Context context, AuthStateChangedHandler authStateHandler)
    {
        super(context, android.R.style.Theme_Black_NoTitleBar);
        m_authStateChangedHandler = authStateHandler;
        this.init();
    }

    public static UIAuthDialog create(Context context)
    {
        return new UIAuthDialog(context);
    }

    public static UIAuthDialog create(Context context, AuthStateChangedHandler authStateHandler)
    {
        return new UIAuthDialog(context, authStateHandler);
    }

    public static UIAuthDialog create(Context context, AuthStateChangedHandler authStateHandler, DialogInterface.OnDismissListener onDismissListener)
    {
        UIAuthDialog d = new UIAuthDialog(context, authStateHandler);
        d.setOnDismissListener(onDismissListener);
        return d;
    }

    /**
     * Uses the container's window token, so it only works after init has built m_uiContainer.
     * setupForm calls it on every screen change.
     */
    protected void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(m_uiContainer.getWindowToken(), 0);
    }

    protected void init()
    {
        Context ctx = getContext();

        ((BaseApplication) this.getContext().getApplicationContext()).setupDependencies(this);


        // Requested before the setContentView at the end of init, which the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        m_uiContainer = new LinearLayout(ctx);
        m_uiContainer.setOrientation(LinearLayout.VERTICAL);

        // Back returns to sign-in, while cancel hides the keyboard and closes the dialog.
        // setBackVisibility shows only one of the two.
        m_uiToolbar = new UIAuthToolbar(ctx);
        m_uiToolbar.addTo(m_uiContainer);
        m_uiToolbar.setBackClickedHandler(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                setupForm(m_uiLogin, "SIGN IN", false);
            }
        });
        m_uiToolbar.setCancelClickedHandler(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                closeKeyboard();
                dismiss();
            }
        });

        // The dialog is both the auth handler and the validation handler, so results from the
        // login form flow into onAuthStateChanged and onValidationChanged below.
        m_uiLogin = new UILogin(ctx);
        m_uiLogin.setAuthChangedHandler(this);
        m_uiLogin.setValidationHandler(this);
        m_uiLogin.service = m_loginService;
        m_uiLogin.setForgotPasswordClickedHandler(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                setupForForgotPasswordScreen();
            }
        });
        m_uiLogin.setRegisterClickedHandler(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                setupForRegisterScreen();
            }
        });

        // Sign-in is the first screen. With back hidden, the toolbar shows cancel instead.
        this.setupForm(m_uiLogin, "SIGN IN", false);

        this.setContentView(m_uiContainer);
    }

    /**
     * Built once and reused. Later visits go through reset in setupForm rather than creating a new
     * instance.
     */
    protected void setupForConfirmation(boolean backVisible)
    {
        if (m_uiConfirmation == null)
        {
            m_uiConfirmation = new UIRegistrationConfirmation(getContext());
            m_uiConfirmation.setValidationHandler(this);
            m_uiConfirmation.setAuthChangedHandler(this);
        }

        this.setupForm(m_uiConfirmation, "CONFIRM", backVisible);
    }

    protected void setupForForgotPasswordScreen()
    {
        if (m_uiForgotPassword == null)
        {
            m_uiForgotPassword = new UIForgotPassword(getContext());
            m_uiForgotPassword.setValidationHandler(this);
            m_uiForgotPassword.service = m_forgotPasswordService;
        }

        this.setupForm(m_uiForgotPassword, "FORGOT PASS", true);
    }

    /**
     * m_model is injected, and its config supplies the terms and privacy links when the register
     * form is first built.
     */
    protected void setupForRegisterScreen()
    {
        if (m_uiRegister == null)
        {
            m_uiRegister = new UIRegister(this.getContext());
            m_uiRegister.service = m_registerService;
            m_uiRegister.setAuthChangedHandler(this);
            m_uiRegister.setValidationHandler(this);
            m_uiRegister.setDisclaimerLinks(m_model.config.terms, m_model.config.privacyPolicy);
        }

        this.setupForm(m_uiRegister, "REGISTER", true);
    }

    protected void setupForm(IForm form, String title, boolean goBackVisible)
    {
        closeKeyboard();

        // Detaches the previous form. The first call from init has none.
        if (m_currentForm != null)
        {
            m_currentForm.remove();
        }

        m_uiToolbar.setTitle(title);
        m_uiToolbar.setBackVisibility(goBackVisible);

        // Order matters here. m_currentForm is assigned before reset because the shown forms'
        // reset revalidates through onValidationChanged, which writes to m_currentForm; calling
        // reset earlier would hit null on the first call or touch the old form. The final
        // setSubmitEnabled(false) overrides whatever that validation produced, so each screen
        // opens with submit disabled.
        m_currentForm = form;

        m_currentForm.reset();
        m_currentForm.addTo(m_uiContainer);
        m_currentForm.setSubmitEnabled(false);
    }

    /**
     * The cookie is stored before the handler and the bus are notified. A false result moves to
     * the confirmation screen with back shown, so the user can return to sign-in. A true result
     * closes the dialog.
     */
    @Override
    @Subscribe
    public void onAuthStateChanged(boolean isAuthenticated, User user)
    {
        UserCookie.set(getContext(), user);

        if (m_authStateChangedHandler != null)
        {
            m_authStateChangedHandler.onAuthStateChanged(isAuthenticated, user);
        }
        m_dispatcher.post(new AuthStateChangedEvent(isAuthenticated, user));

        if (isAuthenticated)
        {
            this.dismiss();
        }
        else
        {
            this.setupForConfirmation(true);
        }
    }

    /**
     * Back from sign-in uses the default dialog behaviour. From any other screen it returns to
     * sign-in instead of closing.
     */
    @Override
    public void onBackPressed()
    {
        if (m_currentForm == m_uiLogin)
        {
            super.onBackPressed();
        }
        else
        {
            setupForm(m_uiLogin, "SIGN IN", false);
        }
    }

    /**
     * Applies the result to whichever form is current, so it assumes the change came from that
     * form.
     */
    @Override
    public void onValidationChanged(boolean isValid)
    {
        m_currentForm.setSubmitEnabled(isValid);
    }
}
