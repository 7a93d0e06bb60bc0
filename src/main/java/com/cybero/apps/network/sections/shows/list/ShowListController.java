/*
 * Fragment that shows the list of shows. It builds a status message and the show list once, keeps
 * them in a container that survives view recreation, and fetches the ShowList through the injected
 * service. While loading, or after an empty or failed result, the container holds only the status
 * view; on success the status is removed and the list added. The auth state is pushed into the
 * list at init and on every resume, and fragment lifecycle changes are forwarded down to the
 * list's banner ads.
 */
package com.cybero.apps.network.sections.shows.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.shows.data.Show;
import com.cybero.shows.data.ShowList;
import com.cybero.shows.services.GetShowListService;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.valdano.tve.AuthManager;

public class ShowListController extends BaseFragment
{
	@Inject protected AuthManager m_authMgr;
	@Inject protected Model m_model;
    @Inject protected Router m_router;
    @Inject protected GetShowListService m_service;
    @Inject protected TrackingManager m_trackingMgr;

    protected UIComponent m_uiContainer;
    protected UIShowList m_uiShows;
    protected UIMessage m_uiStatus;
    
    public static ShowListController newInstance()
    {
        return new ShowListController();
    }

    @Override
    protected void setLifeCycleState(FragmentLifeCycleState p_value)
    {
        super.setLifeCycleState(p_value);
        
        // The list doesn't exist until the first onCreateView runs init, so earlier lifecycle
        // changes are not forwarded.
        if (m_uiShows != null)
        {
            m_uiShows.setLifeCycleState(p_value);
        }
    }

    protected void init()
    {
        Context ctx = getActivity();
        
        m_uiShows = new UIShowList(ctx);
        // The ad must be set before setData, since the adapter built there reads it.
        m_uiShows.setAd(AdUtil.getPlacement(m_model, Section.SHOWS, false));
        m_uiShows.setAuthenticated(m_authMgr.isAuthenticated());
        m_uiShows.setHandler(new UIShowList.ShowSelectedHandler() {
            public void onShowSelected(Show p_show)
            {
                // Opens the detail route for the tapped show, e.g. shows/42 for ID 42.
                m_router.open("shows/" + p_show.ID);
            }
        });
        
        m_uiStatus = new UIMessage(ctx);
        // The retry button reruns the whole load.
        m_uiStatus.setButtonClickedHandler(new View.OnClickListener() {
            public void onClick(View view) {
                loadShows();
            }
        });
        
        m_uiContainer = new UIComponent(ctx);
        // Only the status view at first; the list is added once data arrives.
        m_uiContainer.addView(m_uiStatus);
    }
    
    protected void loadShows()
    {
        m_uiStatus.showLoading();
        
        m_service.get(new AsyncDataHandler() {
            public void onFinished() {
                // this is the handler itself, which carries succeeded and data.
                onShowsLoaded(this);            
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
    {
        super.onCreateView(p_inflater, p_container, p_savedInstanceState);
        
        // Build and load only on the first call; later view recreations return the same container
        // without refetching.
        if (m_uiContainer == null)
        {
            init();
            loadShows();
        }
        
        // detach the reused view from any previous parent before returning it
        m_uiContainer.remove();

        return m_uiContainer;
    }

    @Override
    public void onResume()
    {
        // Relies on onCreateView having run init so m_uiShows is set; the auth state is read again
        // since it may have changed while paused.
        super.onResume();

        // tracking
        m_trackingMgr.track(new PageViewedTrack("shows", "home", "shows/home"));
        
        // update authentication
        m_uiShows.setAuthenticated(m_authMgr.isAuthenticated());
    }
    
    protected void onShowsLoaded(AsyncDataHandler p_dataHandler)
    {
        // A missing payload is treated like a failure and offers retry.
        if (p_dataHandler.succeeded && p_dataHandler.data != null)
        {
            ShowList data = (ShowList)p_dataHandler.data;
            
            // An empty result keeps the status view in place with a message instead of showing an
            // empty list.
            if (data.shows.size() == 0)
            {
                m_uiStatus.showMessage("no results found");
            }
            else
            {
                m_uiShows.setData(data);
                // Swap the status view out for the list.
                m_uiStatus.remove();
                m_uiContainer.addView(m_uiShows);
            }
        }
        else
        {
            m_uiStatus.showRetry();
        }
    }
}
