/*
 * Runs the startup sequence: optional terms acceptance, configuration loading, a greeting and
 * finally a sponsor video ad, then reports completion through m_completedHandler. start either
 * shows the terms dialog or goes straight to doStart, which begins configuration asynchronously
 * and the greeting alongside it. The two branches set m_greetingCompleted and m_configLoaded, and
 * checkIfConfigured, called from each branch, loads the ad only once both are true. When
 * configuration fails and views are shown, a retry message calls start(null) to run the sequence
 * again.
 */
package com.cybero.apps.network.preloader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.R;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.common.ui.UITermsDialog;
import com.cybero.apps.network.config.Configurator;
import com.cybero.apps.network.config.data.Config;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.preferences.AppPreferences;
import com.jalsator.ads.common.delegates.AdHandler;
import com.jalsator.ads.freewheel.FreeWheelAdManager;
import com.jalsator.ads.freewheel.UIFreeWheelVideoAd;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.delegates.CompletedHandler;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;

public class UIPreloader extends UIComponent {

    /***********************
     * [SECTION] Fields ****
     ***********************/
    @Inject protected AppPreferences            m_prefs;
    @Inject protected FreeWheelAdManager        m_adMgr;
    @Inject protected TrackingManager           m_trackingMgr;
    
    protected Configurator                      m_configurator;
    /**
     * True only when start was given no Config; it decides whether the greeting plays and whether
     * a configuration failure is shown.
     */
    protected boolean                           m_showViews;
    protected boolean                           m_greetingCompleted;
    protected Config                            m_config;
    protected boolean                           m_configLoaded;

    protected ViewGroup                         m_uiPreloader;
    protected View                              m_uiProgressIndicator;
    protected UIGreeting                        m_uiGreeting;
    protected UIFreeWheelVideoAd                m_uiAd;
    protected UIMessage                         m_uiStatus;
    protected UITermsDialog                     m_uiTerms;

    protected CompletedHandler                  m_completedHandler;
    
    
    
    
    /**************************
     * [SECTION] Constructors *
     **************************/
    public UIPreloader(Context p_context) {
        this(p_context, null, 0);
    }

    public UIPreloader(Context p_context, AttributeSet p_attrs) {
        this(p_context, p_attrs, 0);
    }

    public UIPreloader(Context p_context, AttributeSet p_attrs, int p_defStyle) {
        super(p_context, p_attrs, p_defStyle);
    }
    
    
    
    
    /**************************
     * [SECTION] Setters ** 
     **************************/
    public void setCompletedHandler(CompletedHandler p_value) {
        m_completedHandler = p_value;
    }
    
    public void setLifeCycleState(ActivityLifeCycleState p_value) {
        // The ad receives lifecycle changes only once both flags are set and loadAd has attached
        // it to a parent.
        if (m_greetingCompleted && m_configLoaded && m_uiAd.getParent() != null) {
            m_uiAd.setLifeCycleState(p_value);
        }
        
        if(p_value == ActivityLifeCycleState.PAUSED) {
            // terms dialog
            if (m_uiTerms != null) {
                // On pause the terms dialog is dismissed and forgotten, so showTermsDialog has to
                // run again before it can be accepted.
                m_uiTerms.dismiss();
                m_uiTerms = null;                
            }
        }
    }
    
    
    
    
    /**********************
     * [SECTION] Methods **
     **********************/
    public void start(Config p_config) {
        Resources res = getResources();
        
        m_config = p_config;
        
        // Terms are shown only if they were never accepted and the R.bool.intro_terms_skip
        // resource does not skip them; accepting them then leads to doStart.
        if (!m_prefs.getAcceptedTerms() && !res.getBoolean(R.bool.intro_terms_skip)) {
            showTermsDialog();
        } else {
            doStart();
        }
    }
    
    protected void checkIfConfigured() {
        // Called by whichever branch finishes first and again by the second. A call made while
        // configuration is still pending only shows the progress indicator, and the ad loads only
        // on the call where both are done.
        if (m_greetingCompleted) {
            if (m_configLoaded) {
                loadAd();
            } else {
                m_uiProgressIndicator.setVisibility(View.VISIBLE);
            }            
        }
    }
    
    protected void doStart() {
        m_showViews = (m_config == null);
        // Both views are removed before each attempt because loadAd and onConfigurationFailed add
        // them to m_uiPreloader, and a retry can reach either one again.
        m_uiAd.remove();
        m_uiStatus.remove();
        m_configurator.configure(getContext().getApplicationContext(), m_config, new AsyncDataHandler() {
            
            @Override
            public void onSucceeded(Object p_result) {
                onConfigurationSucceeded();
            }
            
            @Override
            public void onFailed(Throwable p_error) {
                onConfigurationFailed();
            }
        });
        // The greeting starts right after configure is called, so the two run side by side and
        // either may finish first.
        showGreeting();
    }

    @Override
    protected void init() {
        super.init();
        
        Context ctx = getContext();
        
        setContentView(R.layout.preloader);
        m_configurator = new Configurator(ctx);
        m_uiPreloader = (ViewGroup) findViewById(R.id.preloader);
        m_uiProgressIndicator = findViewById(R.id.progressIndicator);
        m_uiAd = new UIFreeWheelVideoAd(ctx);
        m_uiAd.setAdManager(m_adMgr);
        m_uiAd.setAllowMultipleAds(false);
        m_uiAd.setHandler(new AdHandler() {
            @Override
            public void onAdEnded() {
                m_trackingMgr.track(new PageViewedTrack("home", "sponsor", "sponsor"));
            }

            @Override
            public void onAdsProcessed() {
                // Only this callback ends the preloader; a handler set after it fires is never
                // called.
                if (m_completedHandler != null) m_completedHandler.onCompleted();
            }
        });
        m_uiGreeting = (UIGreeting) findViewById(R.id.greeting);
        
        m_uiStatus = new UIMessage(ctx);
        m_uiStatus.setButtonClickedHandler(new OnClickListener() {
            @Override
            public void onClick(View p_button) {
                // The retry passes null, so m_showViews becomes true, and the greeting and any
                // further failure message are shown again.
                start(null);
            }
        });
    }

    protected void loadAd() {
        m_uiAd.load("as-dummy-sync-app-onload", 100.0, Section.INTRO.adPlacement());
        m_uiPreloader.addView(m_uiAd);       
    }
    
    protected void showGreeting() {
        if (m_showViews) {
            m_uiGreeting.start(new CompletedHandler() {
                
                @Override
                public void onCompleted() {
                    m_greetingCompleted = true;
                    checkIfConfigured();
                }
            });
        } else {
            // With a Config supplied the greeting is skipped and counted as done at once, so only
            // the configuration result gates the ad.
            m_greetingCompleted = true;
            checkIfConfigured();
        }
    }
    
    protected void showTermsDialog()
    {
        // The null check stops a second call from opening a second dialog while one is showing;
        // onDismiss clears the field so a later call can open a new one.
        if(m_uiTerms == null) {
            Resources res = getResources();
            m_uiTerms = new UITermsDialog(getContext(), res.getString(R.string.intro_terms_privacy_url), res.getString(R.string.intro_terms_terms_url));
            m_uiTerms.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface p_dialog) {
                    m_uiTerms = null;                
                }
            });
            m_uiTerms.setAcceptedOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View p_view) {
                    // Acceptance is committed before doStart, so a later start skips the dialog.
                    m_prefs.setAcceptedTerms(true);
                    doStart();
                }
            });
            m_uiTerms.show();
        }       
    }
    
    protected void onConfigurationFailed() {
        // When a Config was passed in, a failure changes nothing on screen and the ad is never
        // loaded.
        if (m_showViews) {            
            m_uiGreeting.stop();
            m_uiStatus.showRetry();
            m_uiPreloader.addView(m_uiStatus);
        }
    }
    
    protected void onConfigurationSucceeded() {
        m_configLoaded = true;
        checkIfConfigured();
    }
}
