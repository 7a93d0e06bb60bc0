/*
 * Requests pre-roll ads for a video asset through a FreeWheel ad context and plays them one after
 * another on a SurfaceView, reporting progress to an IAdHandler. load builds a context from the
 * FreeWheelAdManager, registers request-complete and slot-ended listeners, and submits the
 * request. onAdLoadSucceded turns the pre-roll slots into an iterator, and each slot end posts
 * playNextAd to advance until slots run out. The lifecycle and video-state setters forward to the
 * context only while one exists. dispose tears the context down and sets a flag so late callbacks
 * are ignored.
 */
package com.jalsator.ads.freewheel;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.jalsator.ads.common.delegates.IAdHandler;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.widget.UIComponent;

import java.util.ArrayList;
import java.util.Iterator;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;

public class UIFreeWheelVideoAd extends UIComponent
{
    /**
     * Translated into the SDK's video state constants by setVideoState.
     */
    public enum VideoState { COMPLETED, PAUSED, PLAYING }

    /**
     * Timeout given to submitRequest by the load overloads that take no timeout.
     */
    public static double DEFAULT_TIMEOUT = 10;

    protected IAdContext m_adContext;
    /**
     * Remaining pre-roll slots; null before a successful load, after a run finishes and after
     * dispose.
     */
    protected Iterator<ISlot> m_adIterator;
    protected FreeWheelAdManager m_adMgr;

    /**
     * Set once onAdStarted has been sent for the current run, so it is sent at most once per run
     * and onAdEnded is only sent if a slot actually played.
     */
    protected boolean m_adStarted;
    /**
     * When false only the first slot of a run plays; init sets it to true.
     */
    protected boolean m_allowMultipleAds;
    /**
     * Set by dispose and cleared by load; playNextAd and onAdLoadSucceded return early while it is
     * set.
     */
    protected boolean m_disposed;

    protected IAdHandler m_handler;
    /**
     * Set when a request is submitted and cleared when its completion event arrives.
     */
    protected boolean m_loading;

    protected UIComponent m_uiContainer;
    protected SurfaceView m_uiView;

    /** constructors */

    public UIFreeWheelVideoAd(Context p_context)
    {
        super(p_context);
    }

    public UIFreeWheelVideoAd(Context p_context, AttributeSet p_attrs)
    {
        super(p_context, p_attrs);
    }

    public UIFreeWheelVideoAd(Context p_context, AttributeSet p_attrs, int p_defStyle)
    {
        super(p_context, p_attrs, p_defStyle);
    }

    /** public methods */

    public void setAdManager(FreeWheelAdManager p_value)
    {
        m_adMgr = p_value;
    }

    public boolean getAllowMultipleAds()
    {
        return m_allowMultipleAds;
    }

    public void setAllowMultipleAds(boolean p_value)
    {
        m_allowMultipleAds = p_value;
    }

    @Override
    public void setBackgroundColor(int p_value)
    {
        super.setBackgroundColor(p_value);

        m_uiView.setBackgroundColor(p_value);
    }

    public void setHandler(IAdHandler p_value)
    {
        m_handler = p_value;
    }

    public void setLifeCycleState(ActivityLifeCycleState p_value)
    {
        // With no context, before load or after dispose, the call does nothing.
        if(m_adContext != null)
        {
            IAdContext ctx = m_adContext;
            IConstants constants = ctx.getConstants();

            switch(p_value)
            {
                case DESTROYED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_DESTROY());
                break;
                case PAUSED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_PAUSE());
                break;
                case RESTARTED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_RESTART());
                break;
                case RESUMED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_RESUME());
                break;
                case STARTED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_START());
                break;
                case STOPPED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_STOP());
                break;
            }
        }
    }

    /**
     * Same mapping as the activity variant but without RESTARTED; any state not listed leaves the
     * context unchanged.
     */
    public void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        if(m_adContext != null)
        {
            IAdContext ctx = m_adContext;
            IConstants constants = ctx.getConstants();

            switch(p_value)
            {
                case DESTROYED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_DESTROY());
                break;
                case PAUSED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_PAUSE());
                break;
                case RESUMED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_RESUME());
                break;
                case STARTED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_START());
                break;
                case STOPPED:
                    ctx.setActivityState(constants.ACTIVITY_STATE_STOP());
                break;
            }
        }
    }

    public void setVideoState(VideoState p_value)
    {
        if(m_adContext != null)
        {
            IAdContext ctx = m_adContext;
            IConstants constants = ctx.getConstants();

            switch(p_value)
            {
                case COMPLETED:
                    ctx.setVideoState(constants.VIDEO_STATE_COMPLETED());
                break;
                case PAUSED:
                    ctx.setVideoState(constants.VIDEO_STATE_PAUSED());
                break;
                case PLAYING:
                    ctx.setVideoState(constants.VIDEO_STATE_PLAYING());
                break;
            }
        }
    }

    public void load(String p_assetID, double p_duration)
    {
        // The view's own context is cast to Activity, so this overload throws ClassCastException
        // if the view was not created with an Activity.
        load(p_assetID, p_duration, null, (Activity)getContext(), DEFAULT_TIMEOUT);
    }

    public void load(String p_assetID, double p_duration, String p_siteSection)
    {
        load(p_assetID, p_duration, p_siteSection, (Activity)getContext(), DEFAULT_TIMEOUT);
    }

    public void load(String p_assetID, double p_duration, String p_siteSection, Activity p_activity)
    {
        load(p_assetID, p_duration, p_siteSection, p_activity, DEFAULT_TIMEOUT);
    }

    public void load(String p_assetID, double p_duration, String p_siteSection, Activity p_activity, double p_timeout)
    {
        // setAdManager must have been called first; an uninitialized manager ends the run at once
        // with onAdsProcessed, and no onAdsLoaded is sent.
        boolean isInitialized = m_adMgr.isInitialized();

        if(!isInitialized)
        {
            if(m_handler != null)
                m_handler.onAdsProcessed();

            return;
        }

        // Each load creates a fresh context and stores it, so the setters and event handlers
        // address the newest request.
        IAdContext ctx = m_adContext = m_adMgr.createContext(p_activity, p_siteSection);
        IConstants constants = ctx.getConstants();

        // Clears the flag left by an earlier dispose so callbacks from this request are handled
        // again.
        m_disposed = false;
        m_loading = true;

        // The container stays hidden until playNextAd shows it for the first slot.
        m_uiContainer.setVisibility(GONE);

        try
        {
            // The random argument is Math.random() scaled to int, a value from 0 to
            // Integer.MAX_VALUE - 1; the network ID comes from the manager's config.
            ctx.setVideoAsset(
                p_assetID,
                p_duration,
                null,
                true,
                (int)(Math.random() * Integer.MAX_VALUE),
                m_adMgr.getConfig().networkID,
                0,
                constants.VIDEO_ASSET_DURATION_TYPE_EXACT()
            );

            ctx.registerVideoDisplay(m_uiView);

            ctx.addEventListener(constants.EVENT_REQUEST_COMPLETE(), new IEventListener()
            {
                @Override public void run(IEvent p_event)
                {
                    onAdLoadSucceded(p_event);
                }
            });

            ctx.addEventListener(constants.EVENT_SLOT_ENDED(), new IEventListener()
            {
                @Override public void run(IEvent p_event)
                {
                    onAdSlotEnded(p_event);
                }
            });

            // The outcome reaches onAdLoadSucceded through the REQUEST_COMPLETE listener
            // registered above.
            ctx.submitRequest(p_timeout);
        }
        catch(Exception e)
        {
            // suppress errors and continue

            if(m_handler != null)
                m_handler.onAdsProcessed();
        }
    }

    /**
     * While m_adContext is still set, the three calls pass pause, stop and destroy to the SDK in
     * that order; clearing it afterwards turns later setters into no-ops, and m_disposed makes any
     * already-posted playNextAd return early.
     */
    public void dispose()
    {
        setLifeCycleState(ActivityLifeCycleState.PAUSED);
        setLifeCycleState(ActivityLifeCycleState.STOPPED);
        setLifeCycleState(ActivityLifeCycleState.DESTROYED);

        m_adStarted = false;
        m_adIterator = null;
        m_disposed = true;
        m_adContext = null;
    }

    /** protected methods */

    @Override
    protected void init()
    {
        // Builds a full-size surface inside a container that starts hidden and sets a black
        // background.
        super.init();

        Context ctx = getContext();

        m_allowMultipleAds = true;

        m_uiView = new SurfaceView(ctx);
        m_uiView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        m_uiView.setVisibility(INVISIBLE);

        m_uiContainer = new UIComponent(ctx);
        m_uiContainer.addView(m_uiView);
        m_uiContainer.setVisibility(GONE);

        addView(m_uiContainer);

        // The overridden setBackgroundColor also colors m_uiView, so the surface must exist before
        // this call.
        setBackgroundColor(0xff000000);
    }

    /**
     * Plays the next slot or closes the run. For example, with three slots and m_allowMultipleAds
     * false, the first call plays slot one; at its end allowAd is false, so the container is
     * hidden and onAdEnded and onAdsProcessed are sent. When m_allowMultipleAds is true, all three
     * play and the fourth call closes the run.
     */
    protected void playNextAd()
    {
        if(m_disposed)
            return;

        boolean isAvailable = m_adIterator != null && m_adIterator.hasNext();
        boolean allowAd = m_allowMultipleAds || !m_adStarted;

        if(isAvailable && allowAd)
        {
            if(!m_adStarted)
            {
                if(m_handler != null)
                    m_handler.onAdStarted();

                m_adStarted = true;
            }

            m_uiContainer.setVisibility(VISIBLE);

            m_adIterator.next().play();
        }
        else
        {
            m_uiContainer.setVisibility(GONE);

            // Dropping the iterator means a later slot-ended event finds nothing and only repeats
            // the close-out.
            m_adIterator = null;

            if(m_handler != null)
            {
                if(m_adStarted)
                    m_handler.onAdEnded();

                m_handler.onAdsProcessed();
            }

            // Reset so the next load starts a new run.
            m_adStarted = false;
        }
    }

    /** event handlers */

    public void onAdLoadSucceded(IEvent p_event)
    {
        if(m_disposed)
            return;

        // The m_disposed check above matters because dispose nulls m_adContext.
        IConstants constants = m_adContext.getConstants();
        // Boolean.valueOf treats any text other than "true", ignoring case, as a failed request.
        boolean success = Boolean.valueOf(p_event.getData().get(constants.INFO_KEY_SUCCESS()).toString());

        m_loading = false;

        // On failure the handler, if any, gets onAdsLoaded(false, false) followed by
        // onAdsProcessed.
        if(!constants.EVENT_REQUEST_COMPLETE().equals(p_event.getType()) || !success)
        {
            if(m_handler == null)
                return;

            if(m_handler != null)
                m_handler.onAdsLoaded(false, false);

            m_handler.onAdsProcessed();

            return;
        }

        // Only pre-roll slots are played; other time positions are not fetched.
        ArrayList<ISlot> slots = m_adContext.getSlotsByTimePositionClass(m_adContext.getConstants().TIME_POSITION_CLASS_PREROLL());

        m_adIterator = slots.iterator();
        m_adStarted = false;

        // The second argument reports whether at least one pre-roll slot exists.
        if(m_handler != null)
            m_handler.onAdsLoaded(success, m_adIterator.hasNext());

        // Playback is posted to the view's message queue instead of running inside the SDK
        // callback.
        post(new Runnable()
        {
            @Override public void run()
            {
                playNextAd();
            }
        });
    }

    public void onAdSlotEnded(IEvent event)
    {
        // Fires for the last slot too, where playNextAd finds no next slot and ends the run.
        post(new Runnable()
        {
            @Override
            public void run()
            {
                playNextAd();
            }
        });
    }
}
