/*
 * Modal account dialog that hosts login, registration, password reset and the privacy and terms
 * pages as views in one UIViewStack, and reports to the caller through the stream returned by
 * open. The constructor injects dependencies, locks portrait orientation and shows login.
 * setSection pushes lazily built controllers whose callbacks move between sections, and
 * onBackPressed steps back, recomputing the section from the view it lands on. A login or
 * registration success runs authenticate, which completes the stream and closes the dialog.
 */
package com.cybero.apps.network.controllers.account;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

import com.cybero.apps.network.AppData;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.account.constants.AccountSection;
import com.cybero.apps.network.controllers.account.login.LoginController;
import com.cybero.apps.network.controllers.account.password.PasswordController;
import com.cybero.apps.network.controllers.account.register.RegisterController;
import com.cybero.apps.network.controllers.account.titlebar.UITitlebar;
import com.cybero.apps.network.widgets.UILoadState;
import com.cybero.apps.network.widgets.UIWebView;
import com.cybero.chat.user.auth.AuthManager;
import com.jalsator.ioc.Injection;
import com.jalsator.net.LoadState;
import com.jalsator.screen.orientation.ScreenOrientation;
import com.jalsator.screen.orientation.ScreenOrientationManager;
import com.jalsator.utils.ConnectivityUtil;
import com.jalsator.utils.InputUtil;
import com.jalsator.widget.UIViewStack;
import com.valdano.memberservices.dalton.AccountManager;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.processors.PublishProcessor;

import javax.inject.Inject;

public class UIAccountDialog extends Dialog {
    public UIAccountDialog(Context pContext) {
        super(pContext, R.style.modal_theme);
        init();
    }

    //state
    protected AccountSection m_section;
    /**
     * Created in open, then completed and set to null when the dialog closes or back dismisses it,
     * so a later open gets a fresh one. The shown code only ever completes it and emits no values.
     */
    protected PublishProcessor<String> m_tokenSubject;

    //uis
    protected UIViewStack m_uiViewStack;
    protected UITitlebar m_uiTitlebar;
    /**
     * Loading and error view pushed by authenticate; its action, set in init, retries
     * authenticate.
     */
    protected UILoadState m_uiLoadState;

    protected LoginController m_uiLogin;
    protected RegisterController m_uiRegister;
    protected UIWebView m_uiPrivacy;
    protected UIWebView m_uiTerms;
    protected PasswordController m_uiPasswordReset;

    //injected
    @Inject protected AccountManager m_accountMgr;
    @Inject protected AuthManager m_authManager;
    @Inject protected ScreenOrientationManager m_orientationMgr;
    @Inject protected AppData m_appData;

    /**
     * Does nothing if the section is already current, so repeated taps push no duplicates. Each
     * case fetches the lazily built view before calling reset, so the controller field is non-null
     * by then, and a form reached again starts from reset. The title bar is redrawn last because
     * it reads the new m_section and the stack length.
     */
    public UIAccountDialog setSection(AccountSection pSection){
        if(pSection != m_section){
            m_section = pSection;
            switch (pSection){
                case LOGIN:
                    m_uiViewStack.add(getLoginUI(), true);
                    m_uiLogin.reset();
                    break;
                case REGISTER:
                    m_uiViewStack.add(getRegisterUI(), true);
                    m_uiRegister.reset();
                    break;
                case PRIVACY:
                    m_uiViewStack.add(getPrivacyUI(), true);
                    break;
                case TERMS:
                    m_uiViewStack.add(getTermsUI(), true);
                    break;
                case PASSWORD:
                    m_uiViewStack.add(getPasswordResetUI(), true);
                    m_uiPasswordReset.reset();
                    break;
            }
            drawTitleBar();
        }
        return this;
    }

    /**
     * Creates the processor only if none exists, so calling open twice before a close shares one
     * stream.
     */
    public Observable<String> open() {
        show();

        if (m_tokenSubject == null) {
            m_tokenSubject = PublishProcessor.create();
        }
        return m_tokenSubject.toObservable();
    }

    /**
     * Authenticates with the account manager's token. On success the stream completes and the
     * dialog closes. On failure the view shows FAILED, with a connection message when offline and
     * a generic one otherwise.
     */
    protected void authenticate(){
        m_uiViewStack.addView(m_uiLoadState);
        m_uiLoadState.setLoadState(LoadState.LOADING);
        m_authManager.authenticate(m_accountMgr.getAuthToken()).subscribe(
            userAuth -> {
                m_tokenSubject.onComplete();
                m_uiLoadState.remove();
                close();
            },
            error -> {
                m_uiLoadState.setText(ConnectivityUtil.isConnected(UIAccountDialog.this.getContext())
                    ? R.string.common_error_generic : R.string.common_error_connection);
                m_uiLoadState.setLoadState(LoadState.FAILED);
            }
        );
    }

    /**
     * Hides the keyboard, empties the stack and blanks the title bar. Clearing m_section lets a
     * later setSection accept any section again, including LOGIN. dismiss fires the listener set
     * in init, which releases the orientation lock. Nulling the stream makes the next open create
     * a new one.
     */
    protected UIAccountDialog close(){
        InputUtil.hideSoftInput(m_uiViewStack);

        m_section = null;
        m_uiViewStack.clear();
        m_uiTitlebar.setBackVisible(false).setTitle(R.string.common_empty_string);

        this.dismiss();

        m_tokenSubject.onComplete();
        m_tokenSubject = null;

        return this;
    }

    /**
     * The back arrow shows only when a view lies beneath the current one; login then register
     * gives length 2 and a visible arrow. m_section must be non-null here.
     */
    protected void drawTitleBar(){
        m_uiTitlebar.setBackVisible(m_uiViewStack.length() > 1).setTitle(m_section.titleResourceID);
    }

    protected LoginController getLoginUI(){
        if(m_uiLogin == null){
            m_uiLogin = new LoginController(getContext());

            // Only the title changes here.
            m_uiLogin.setConflictingAccountConsumer(arg -> {
                m_uiTitlebar.setTitle(R.string.account_linkaccount_title);
            });

            m_uiLogin.setPasswordResetAction(() -> setSection(AccountSection.PASSWORD));

            // setSection runs first so that its reset and title redraw happen before, not after,
            // the pending-registration title and data are applied. m_uiRegister is non-null here
            // because setSection(REGISTER) builds it.
            m_uiLogin.setPendingRegistrationConsumer(arg -> {
                setSection(AccountSection.REGISTER);
                m_uiTitlebar.setTitle(R.string.account_pending_registration_title);
                m_uiRegister.setPendingRegistration(arg);
            });

            m_uiLogin.setRegisterAction(() -> setSection(AccountSection.REGISTER));
            // A login success and a registration success both end in authenticate.
            m_uiLogin.setUserConsumer(user -> authenticate());
        }
        return m_uiLogin;
    }

    protected PasswordController getPasswordResetUI(){
        if(m_uiPasswordReset == null){
            m_uiPasswordReset = new PasswordController(getContext());
        }
        return m_uiPasswordReset;
    }

    protected UIWebView getPrivacyUI(){
        if(m_uiPrivacy == null){
            m_uiPrivacy =  new UIWebView(getContext());
            m_uiPrivacy.setUrl(m_appData.getLegal().getPrivacy().getUrl());
        }
        return m_uiPrivacy;
    }

    protected RegisterController getRegisterUI(){
        if(m_uiRegister == null){
            m_uiRegister = new RegisterController(getContext());

            // onBackPressed returns to the view below, normally login, before the title is
            // overridden. m_uiLogin exists because init always starts on login.
            m_uiRegister.setConflictingAccountConsumer(arg -> {
                onBackPressed();
                m_uiTitlebar.setTitle(R.string.account_linkaccount_title);
                m_uiLogin.setConflictingAccount(arg);
            });

            // Takes the same path back to login, but clears any conflicting account before passing
            // on the unverified credentials.
            m_uiRegister.setUnverifiedCredentialsConsumer(arg -> {
                onBackPressed();
                m_uiTitlebar.setTitle(R.string.account_pending_registration_title);
                m_uiLogin.setConflictingAccount(null);
                m_uiLogin.setUnverifiedCredentials(arg);
            });

            // Clears any conflicting account left on the login controller, then goes back one
            // view.
            m_uiRegister.setLoginAction(() -> {
                m_uiLogin.setConflictingAccount(null);
                onBackPressed();
            });

            m_uiRegister.setPrivacyAction(() -> setSection(AccountSection.PRIVACY));
            m_uiRegister.setTermsAction(() -> setSection(AccountSection.TERMS));
            m_uiRegister.setUserConsumer(user -> authenticate());
        }

        return m_uiRegister;
    }

    /**
     * Maps a stacked view back to its section for onBackPressed. Web views are told apart only by
     * URL: one whose URL equals the privacy URL is PRIVACY, and any other is TERMS. Objects.equals
     * keeps a null URL from throwing. Any other view, such as the load state view, yields null.
     */
    protected AccountSection getSectionForController(Object pController){
        if(pController instanceof LoginController){
            return AccountSection.LOGIN;
        }

        if(pController instanceof PasswordController){
            return AccountSection.PASSWORD;
        }

        if(pController instanceof UIWebView){
            return Objects.equals(((UIWebView)pController).getUrl(), m_appData.getLegal().getPrivacy().getUrl())
                ? AccountSection.PRIVACY : AccountSection.TERMS;
        }

        if(pController instanceof RegisterController){
            return AccountSection.REGISTER;
        }

        return null;
    }

    protected UIWebView getTermsUI(){
        if(m_uiTerms == null){
            m_uiTerms =  new UIWebView(getContext());
            m_uiTerms.setUrl(m_appData.getLegal().getTerms().getUrl());
        }
        return m_uiTerms;
    }

    /**
     * Injection comes first because the orientation manager is used a few lines later and the
     * section builders read the other injected fields. The portrait lock lasts until dismiss,
     * whether close or back causes it.
     */
    protected void init(){
        Context context = this.getContext();

        //inject
        Injection.inject(context, this);

        //set content
        setContentView(R.layout.account);

        //lock orientation
        m_orientationMgr.lock(this).set(ScreenOrientation.PORTRAIT);
        this.setOnDismissListener(dialogInterface -> {
            m_orientationMgr.release(UIAccountDialog.this);
        });

        //load state
        m_uiLoadState = new UILoadState(context);
        m_uiLoadState.setAction(this::authenticate);

        //uis
        m_uiViewStack = (UIViewStack)findViewById(R.id.content);
        // Lets the stack take focus, which its OnKeyListener needs in order to receive key events.
        m_uiViewStack.setFocusableInTouchMode(true);
        // On release, the back key pops one level when a view lies beneath. With a single view it
        // returns false and the dialog's own back handling applies.
        m_uiViewStack.setOnKeyListener((view, keyCode, event) -> {
            if(event.getAction() == KeyEvent.ACTION_UP){
                if(keyCode == KeyEvent.KEYCODE_BACK && m_uiViewStack.length() > 1){
                    onBackPressed();
                    return true;
                }
            }
            return false;
        });

        //titlebar
        m_uiTitlebar = (UITitlebar)findViewById(R.id.titlebar);
        m_uiTitlebar.setBackAction(this::onBackPressed);
        m_uiTitlebar.setBackVisible(false);
        m_uiTitlebar.setCloseAction(this::close);

        // m_section is still null here, so the LOGIN switch is never skipped.
        setSection(AccountSection.LOGIN);
    }

    /**
     * hasBackstack is read before prev is called, so it describes the stack as it was when back
     * was pressed. The section comes from the view the stack reports as current after prev; if
     * that maps to a section, m_section and the title follow it. With only one view, the stream is
     * completed and dropped, and Dialog's back handling takes over. The null check covers a stream
     * already dropped by close.
     */
    @Override
    public void onBackPressed(){
        //check for a backstack
        boolean hasBackstack = m_uiViewStack.length() > 1;

        //get previous section
        AccountSection previousSection = getSectionForController(m_uiViewStack.prev().current());

        //hide soft input
        InputUtil.hideSoftInput(m_uiViewStack);

        //set previous section
        if(previousSection != null){
            m_section = previousSection;

            drawTitleBar();
        }

        //dismiss
        if(!hasBackstack){
            if(m_tokenSubject != null){
                m_tokenSubject.onComplete();
                m_tokenSubject = null;
            }
            super.onBackPressed();
        }
    }
}
