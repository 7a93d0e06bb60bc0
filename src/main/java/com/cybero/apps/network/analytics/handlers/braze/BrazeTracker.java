/*
 * Maps analytics tracks to Braze custom events. track tests the track's runtime type against six
 * track classes in turn, copies that track's fields into a BrazeProperties under fixed snake_case
 * keys, and passes the event name and properties to log. Each event goes to the Braze instance
 * fetched from the stored application context at the moment it is sent, so no Braze handle is kept
 * between calls.
 */
package com.cybero.apps.network.analytics.handlers.braze;

import android.app.Activity;
import android.content.Context;

import com.braze.Braze;
import com.braze.models.outgoing.BrazeProperties;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.analytics.tracks.SearchRequestedTrack;
import com.cybero.apps.network.analytics.tracks.SearchViewedTrack;
import com.cybero.apps.network.analytics.tracks.TVELoginTrack;
import com.cybero.apps.network.analytics.tracks.TVELogoutTrack;
import com.cybero.apps.network.analytics.tracks.TVEProviderSelectedTrack;
import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;

/**
 * Logs the app's page views, searches and TV-provider sign in, provider choice and sign out as
 * Braze custom events, with the track's values as properties. Other tracks are not sent. Braze
 * sessions follow the activities by themselves (the App registers Braze's lifecycle callbacks), so
 * activity states are not used.
 */
public class BrazeTracker implements ITracker
{
    /**
     * The application context, taken in the constructor so that a tracker built with an activity
     * does not hold on to that activity.
     */
    protected Context m_context;

    public BrazeTracker(Context context)
    {
        m_context = context.getApplicationContext();
    }

    @Override
    public void setActivityState(Activity activity, ActivityLifeCycleState state)
    {
    }

    /**
     * The branches are exclusive: the first class that matches decides the event, and a track that
     * matches none of them produces no Braze call at all.
     */
    @Override
    public void track(ITrack track)
    {
        if (track instanceof PageViewedTrack)
        {
            PageViewedTrack page = (PageViewedTrack) track;
            // page, section and subsection are added unconditionally, whatever their values.
            BrazeProperties properties = new BrazeProperties()
                    .addProperty("page", page.getPage())
                    .addProperty("section", page.getSection())
                    .addProperty("subsection", page.getSubsection());

            // Only pages of a show have a franchise.
            if (page.getFranchise() != null) properties.addProperty("franchise", page.getFranchise());

            log("page_viewed", properties);
        }
        else if (track instanceof SearchRequestedTrack)
        {
            log("search_requested", new BrazeProperties().addProperty("query", ((SearchRequestedTrack) track).getQuery()));
        }
        else if (track instanceof SearchViewedTrack)
        {
            log("search_viewed", new BrazeProperties().addProperty("term", ((SearchViewedTrack) track).getTerm()));
        }
        else if (track instanceof TVEProviderSelectedTrack)
        {
            TVEProviderSelectedTrack selected = (TVEProviderSelectedTrack) track;

            // The provider is sent as its display name, and primary as a boolean property, so a
            // pick from the primary list logs primary true.
            log("tve_provider_selected", new BrazeProperties()
                    .addProperty("provider", selected.getProvider().getDisplayName())
                    .addProperty("primary", selected.getPrimary()));
        }
        else if (track instanceof TVELoginTrack)
        {
            log("tve_login", new BrazeProperties().addProperty("list_type", ((TVELoginTrack) track).getListType()));
        }
        else if (track instanceof TVELogoutTrack)
        {
            // Logout carries no data, so it uses Braze's overload without properties instead of
            // log.
            Braze.getInstance(m_context).logCustomEvent("tve_logout");
        }
    }

    /**
     * Sends a named event with its properties; every event except logout comes through here.
     */
    protected void log(String event, BrazeProperties properties)
    {
        Braze.getInstance(m_context).logCustomEvent(event, properties);
    }
}
