/*
 * Wraps a Google PublisherAdView banner and reports its lifecycle to an IAdHandler. The
 * constructor reads a placement ID and size list from styled attributes, creates the ad view and
 * wires its AdListener to onAdLoaded and onAdFailedToLoad. A successful load reports loaded and
 * started, then starts a StopWatchTimer. The timer registers this object as a listener, and when
 * it completes onAdTimerEnded reports ended and processed, so setDuration controls how long a
 * banner counts as shown. The lifecycle setters forward pause, resume and destroy to the ad view.
 */
package com.jalsator.ads.google.dfp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;

import com.cybero.apps.network.R;
import com.jalsator.ads.common.data.Ad;
import com.jalsator.ads.common.data.AdSize;
import com.jalsator.ads.common.delegates.IAdHandler;
import com.jalsator.ads.common.utils.AdUtil;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.time.StopWatchTimer;
import com.jalsator.time.events.TimerCompletedEvent;
import com.jalsator.widget.UIComponent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class UIBannerAd extends UIComponent
{
    /**
     * Static, so a change applies to every banner whose addAdView runs afterwards.
     */
    public static int defaultBackgroundColor = Color.BLACK;

    protected IAdHandler m_handler;
    protected String m_placementID;
    protected Bundle m_params;
    protected PublisherAdView m_uiAd;
    /**
     * Created in init with a duration of zero until setDuration is called.
     */
    protected StopWatchTimer m_timer;

    /** constructors */

    public UIBannerAd(Context p_context)
    {
        this(p_context, null, 0);
    }

    public UIBannerAd(Context p_context, AttributeSet p_attrs)
    {
        this(p_context, p_attrs, 0);
    }

    public UIBannerAd(Context p_context, AttributeSet p_attrs, int p_defStyle)
    {
        super(p_context, p_attrs, p_defStyle);

        // The sizes attribute is a string that AdUtil turns into AdSize objects; the TypedArray is
        // recycled once both values are read.
        TypedArray a = p_context.obtainStyledAttributes(p_attrs,  R.styleable.AdAttrs, p_defStyle, 0);

        String placementID = a.getString(R.styleable.AdAttrs_placementID);
        String sizes = a.getString(R.styleable.AdAttrs_sizes);
        a.recycle();
        ArrayList<AdSize> adSizes = AdUtil.createSizesFromString(sizes);

        m_uiAd = new PublisherAdView(p_context);

        // Only set when the attribute is present, since setPlacementID accepts just the first
        // non-null value.
        if(placementID != null)
            setPlacementID(placementID);

        if(adSizes.size() > 0)
            setAdSizes(adSizes);

        initAd();
    }

    /** properties */

    public Bundle getParams()
    {
        return m_params;
    }

    public void setParams(Bundle p_value)
    {
        m_params = p_value;
    }

    public String getPlacementID()
    {
        return m_placementID;
    }

    /**
     * Later values are ignored once an ID is stored, including those passed to load(String) and
     * load(Ad); a null value leaves the field open for a later call.
     */
    public void setPlacementID(String p_value)
    {
        if(m_placementID == null)
        {
            m_placementID = p_value;

            m_uiAd.setAdUnitId(p_value);
        }
    }

    /** public methods */

    public void setAdSizes(ArrayList<AdSize> p_sizes)
    {
        setAdSizes(p_sizes.toArray(new AdSize[p_sizes.size()]));
    }

    /**
     * Converts each size to Google's AdSize by width and height; any Throwable thrown by the
     * view's setAdSizes is swallowed.
     */
    public void setAdSizes(AdSize... p_sizes)
    {
        ArrayList<com.google.android.gms.ads.AdSize> sizes = new ArrayList<com.google.android.gms.ads.AdSize>();

        for(AdSize size : p_sizes)
            sizes.add(new com.google.android.gms.ads.AdSize(size.width, size.height));

        try
        {
            m_uiAd.setAdSizes(sizes.toArray(new com.google.android.gms.ads.AdSize[sizes.size()]));
        }
        catch (Throwable p_e)
        {

        }
    }

    public long getDuration()
    {
        return m_timer.getDuration();
    }

    public void setDuration(long p_value)
    {
        m_timer.setDuration(p_value);
    }

    public void setHandler(IAdHandler p_value)
    {
        m_handler = p_value;
    }

    /**
     * Only DESTROYED, PAUSED and RESUMED reach the ad view; other states are ignored.
     */
    public void setLifeCycleState(ActivityLifeCycleState p_value)
    {
        switch(p_value)
        {
            case DESTROYED:
                m_uiAd.destroy();
            break;
            case PAUSED:
                m_uiAd.pause();
            break;
            case RESUMED:
                m_uiAd.resume();
            break;
        }
    }

    public void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        switch(p_value)
        {
            case DESTROYED:
                m_uiAd.destroy();
            break;
            case PAUSED:
                m_uiAd.pause();
            break;
            case RESUMED:
                m_uiAd.resume();
            break;
        }
    }

    public void dispose()
    {
        // Only the display timer is reset; the ad view is destroyed only through the DESTROYED
        // lifecycle state.
        m_timer.reset();
    }

    public void load()
    {
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        // Custom parameters travel with the request as AdMob network extras.
        if(m_params != null)
            builder.addNetworkExtras(new AdMobExtras(m_params));

        m_uiAd.loadAd(builder.build());
    }

    public void load(String p_adUnitID)
    {
        setPlacementID(p_adUnitID);
        load();
    }

    public void load(Ad p_ad)
    {
        // Params and sizes are applied before the ID, but the Ad's ID only takes effect if no
        // placement was set earlier.
        setParams(p_ad.params);
        setAdSizes(p_ad.sizes);
        setPlacementID(p_ad.ID);
        load();
    }

    public void pause()
    {
        m_timer.stop();
    }

    public void play()
    {
        m_timer.start();
    }

    /** protected methods */

    protected void addAdView()
    {
        // Makes the component clickable and adds the ad view on the default background.
        setBackgroundColor(defaultBackgroundColor);
        setClickable(true);

        addView(m_uiAd);
    }

    @Override
    protected void init()
    {
        super.init();

        m_timer = new StopWatchTimer(0);
        m_timer.registerListener(this);
    }

    protected void initAd()
    {
        addAdView();

        // Routes the SDK callbacks to the overridable handlers below.
        m_uiAd.setAdListener(new AdListener()
        {
            @Override public void onAdFailedToLoad(int p_errorCode)
            {
                UIBannerAd.this.onAdFailedToLoad(p_errorCode);
            }

            @Override public void onAdLoaded()
            {
                UIBannerAd.this.onAdLoaded();
            }
        });
    }

    /** event handlers */

    public void onAdFailedToLoad(int p_errorCode)
    {
        if(m_handler != null)
        {
            // A failed load reports no ads and ends processing at once, without onAdStarted or
            // onAdEnded.
            m_handler.onAdsLoaded(false, false);
            m_handler.onAdsProcessed();
        }
    }

    public void onAdLoaded()
    {
        if(m_handler != null)
        {
            // The timer is started only when a handler is set, so without one no end event
            // follows.
            m_handler.onAdsLoaded(true, true);
            m_handler.onAdStarted();
            play();
        }
    }

    @Subscribe public void onAdTimerEnded(TimerCompletedEvent p_event)
    {
        if(m_handler != null)
        {
            // Sent when the display timer completes, ending the banner's turn.
            m_handler.onAdEnded();
            m_handler.onAdsProcessed();
        }
    }
}
