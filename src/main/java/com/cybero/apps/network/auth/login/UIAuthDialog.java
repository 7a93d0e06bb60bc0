/*
 * Runs a three-step TV provider sign-in as a full-screen dialog: step 1 is the provider list, step
 * 2 the provider login web view, and step 3 the success or failure result. The auth flow drives it
 * through showProviderList, showProviderLogin and showProviderLoginResult, and user actions in the
 * child panels call setStep and report through the AuthDialogHandler listener. The panels are
 * built lazily and swapped inside m_uiContent by setStep, which also keeps the navbar's step in
 * sync, and a help web view can be laid over the current panel. close runs once per showing and
 * tells the listener the dialog has ended.
 */
package com.cybero.apps.network.auth.login;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.tracks.TVELoginTrack;
import com.cybero.apps.network.auth.login.providerlist.UIProviderList;
import com.cybero.apps.network.auth.login.result.UIAuthResult;
import com.cybero.apps.network.common.ui.UIWebView;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseDialog;
import com.google.inject.Inject;
import com.valdano.android.adobe.Provider;
import com.valdano.tve.AuthDialogHandler;
import com.valdano.tve.AuthManager;
import com.valdano.tve.IAuthDialog;
import com.valdano.tve.IAuthDialogFactory;
import com.valdano.tve.ProviderManifest;
import com.valdano.tve.TVEConfig;

public class UIAuthDialog extends BaseDialog implements IAuthDialog {
    /**
     * Factory for IAuthDialogFactory callers; each getDialog call builds a new dialog.
     */
    public static final IAuthDialogFactory factory = new AuthDialogFactory();

    @Inject
    AuthManager m_authMgr;

    @Inject
    TrackingManager m_trackingMgr;

    protected TVEConfig m_config;
    protected View m_uiCloseBtn;

    /**
     * Current step, 1 to 3 once setStep has run. It starts at -1 because onCreate adds the
     * provider list directly, so the first setStep call, even setStep(1), is never skipped as
     * unchanged.
     */
    private int m_step;
    /**
     * Guards close so the listener is notified once per showing; onStart clears it again.
     */
    private boolean m_closed;
    private ViewGroup m_uiContent;
    private AuthDialogHandler m_listener;
    private UIAuthNavbar m_uiNavBar;
    private UIAuthResult m_uiResult;
    private UIProviderList m_uiProviderList;
    private UIProviderLogin m_uiLogin;
    private UIWebView m_uiHelp;

    public UIAuthDialog(Context p_context, TVEConfig p_config) {
        super(p_context, android.R.style.Theme_Translucent_NoTitleBar);

        // Creates the CookieSyncManager singleton up front so it exists before any login web view
        // is built.
        CookieSyncManager.createInstance(getContext());

        m_config = p_config;
        m_step = -1;
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // IAuthDialog Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    public WebView getWebView() {
        // Builds the login panel if needed, so the auth flow can get the web view before step 2 is
        // shown.
        return getLoginUI().getWebView();
    }

    public void setListener(AuthDialogHandler p_listener) {
        m_listener = p_listener;
    }

    @Override
    public void cancel() {
        // Cancelling also fires the cancel listener set in onCreate, which calls close again; the
        // m_closed guard turns the later calls into no-ops.
        close();

        super.cancel();
    }

    @Override
    public void dismiss() {
        close();

        super.dismiss();
    }

    public void showProviderList(ProviderManifest p_providers) {
        // Relies on onCreate having run, since this line reads the field directly instead of using
        // the lazy getter.
        m_uiProviderList.setData(p_providers);
    }

    public void showProviderLoginResult(boolean p_value, boolean p_initializing) {
        // While the auth flow is initializing the result is ignored, so neither a result screen
        // nor a login track appears.
        if (!p_initializing) {
            if (p_value) {
                // Only successful logins are tracked, with the selected provider and the list type
                // taken from the provider list panel.
                m_trackingMgr.track(new TVELoginTrack(m_authMgr.getSelectedProvider(), getProviderListUI().getListType().value()));
            }

            getResultUI().setSuccess(p_value);

            setStep(3);
        }
    }

    public void showProviderLogin() {
        // The login panel is attached first, then its loader is hidden and the web view revealed.
        setStep(2);

        getLoginUI().showLogin();
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Internal Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    private void close() {
        if (m_closed) {
            return;
        }
        m_closed = true;

        if (m_listener != null) {
            // Unless the user is on a successful result screen, closing counts as choosing no
            // provider. For example, closing at step 2 sends onProviderSelected(null) and then
            // onClosed, while closing after a success sends only onClosed.
            if (!(m_step == 3 && getResultUI().getSuccess())) {
                // No provider was selected by the user
                m_listener.onProviderSelected(null);
            }

            // Let the listener know the user closed the dialog
            m_listener.onClosed();
        }

        // Stop the webview from loading results
        if (m_uiLogin != null) {
            // The field check above means closing never builds a login panel just to stop it.
            getLoginUI().stopLoading();
        }
    }

    protected UIWebView getHelpUI() {
        // Built on first use and pointed at the configured help URL; later calls reuse the same
        // view.
        if (m_uiHelp == null) {
            m_uiHelp = new UIWebView(getContext());
            m_uiHelp.setURL(m_config.helpURL);
        }

        return m_uiHelp;
    }

    protected UIProviderLogin getLoginUI() {
        if (m_uiLogin == null) {
            m_uiLogin = new UIProviderLogin(getContext());
            // The providers button acts like Back, going from step 2 to the provider list and
            // reporting that no provider is chosen.
            m_uiLogin.setProvidersOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }

        return m_uiLogin;
    }

    protected UIProviderList getProviderListUI() {
        if (m_uiProviderList == null) {
            m_uiProviderList = new UIProviderList(getContext());
            m_uiProviderList.setHandler(new UIProviderList.Handler() {
                public void onProviderSelected(Provider p_provider) {
                    // The dialog moves to the login panel before the listener hears of the
                    // selection, so that panel is already in place.
                    setStep(2);

                    if (m_listener != null) {
                        m_listener.onProviderSelected(p_provider);
                    }
                }
            });
        }

        return m_uiProviderList;
    }

    protected UIAuthResult getResultUI() {
        if (m_uiResult == null) {
            m_uiResult = new UIAuthResult(getContext());
            m_uiResult.setHandler(new UIAuthResult.Handler() {
                public void onRetryClicked() {
                    // Retry returns to the provider list, which setStep resets, and stops any
                    // login page still loading.
                    setStep(1);
                }

                public void onWatchClicked() {
                    // Watch ends the flow through dismiss, which runs close.
                    dismiss();
                }
            });
        }

        return m_uiResult;
    }

    protected void setStep(int p_value) {
        // Repeating the current step does nothing, so the panel on screen is not removed and
        // re-added.
        if (p_value != m_step) {
            m_step = p_value;

            m_uiNavBar.setStep(p_value);

            // Each panel built so far is detached before the one for the new step is attached.
            if (m_uiProviderList != null) {
                m_uiProviderList.remove();
            }

            if (m_uiResult != null) {
                m_uiResult.remove();
            }

            if (m_uiLogin != null) {
                m_uiLogin.remove();
            }

            switch (m_step) {
                case 1: // Provider List
                    // The list is reset each time it is shown, and any login page still loading is
                    // stopped because the user has left the login step.
                    getProviderListUI().reset();
                    getProviderListUI().addTo(m_uiContent);

                    if (m_uiLogin != null) {
                        m_uiLogin.stopLoading();
                    }

                    break;
                case 2: // Login
                    getLoginUI().addTo(m_uiContent);

                    break;
                case 3: // Result
                    getResultUI().addTo(m_uiContent);

                    break;
            }
        }
    }

    protected void showHelp(boolean p_value) {
        if (p_value) {
            // Opening help is tracked as a page view, then the help view is laid over the current
            // step panel, which stays attached underneath.
            m_trackingMgr.track(new PageViewedTrack("tve", "picker", "tve:picker:help"));

            getHelpUI().addTo(m_uiContent);
        } else if (m_uiHelp != null) {
            m_uiHelp.remove();
        }

        // The navbar shows Back while help is open and Help otherwise.
        m_uiNavBar.setBackVisibility(p_value);
    }

    @Override
    public void onBackPressed() {
        // Back first closes help if its view is attached.
        if (m_uiHelp != null && m_uiHelp.getParent() != null) {
            showHelp(false);
        } else if (m_step > 1 && !(m_step == 3 && getResultUI().getSuccess())) {
            setStep(m_step - 1);

            if (m_step == 1 && m_listener != null) {
                m_listener.onProviderSelected(null);
            }
        } else {
            // At step 1, before any setStep (m_step -1), or on a successful result, Back falls
            // through to the dialog's default handling.
            super.onBackPressed();
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // Event Methods
    // /////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onStart() {
        super.onStart();

        // Re-arms close for each showing, so a reused dialog notifies its listener again.
        m_closed = false;
    }

    @Override
    public void onCreate(Bundle p_saveState) {
        super.onCreate(p_saveState);

        // Requested before setContentView, because Android needs window features set before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Notify the listener and stop loading when the user cancels the dialog
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                close();
            }
        });

        setContentView(R.layout.auth_dialog);

        // Setup child properties
        m_uiContent = (ViewGroup) findViewById(R.id.content);
        m_uiNavBar = (UIAuthNavbar) findViewById(R.id.navBar);
        // The navbar's Back button only closes help and never changes the step.
        m_uiNavBar.setBackClickedHandler(new View.OnClickListener() {
            public void onClick(View view) {
                showHelp(false);
            }
        });
        m_uiNavBar.setHelpClickedHandler(new View.OnClickListener() {
            public void onClick(View view) {
                showHelp(true);
            }
        });

        m_uiCloseBtn = findViewById(R.id.closeBtn);
        // The close button dismisses, which runs close and so notifies the listener.
        m_uiCloseBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
            }
        });

        // Start by showing the provider list
        getProviderListUI().addTo(m_uiContent);
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    // AuthDialogFactory
    // /////////////////////////////////////////////////////////////////////////////////////////
    private static class AuthDialogFactory implements IAuthDialogFactory {
        public IAuthDialog getDialog(Context p_context, TVEConfig p_config) {
            // Each call makes a new dialog with the given context and config.
            return new UIAuthDialog(p_context, p_config);
        }
    }
}
