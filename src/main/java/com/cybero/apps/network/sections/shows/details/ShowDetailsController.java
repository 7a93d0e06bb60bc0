/*
 * Fragment that loads one show by its ID, shows a loading or retry message until the data arrives,
 * then swaps in the show view. onCreateView takes the ID from saved state or arguments and, only
 * on its first call, builds the views and starts loadData; the service result comes back through
 * onShowLoaded. onShowLoaded adds rating images, filters links, merges watch history into a flat
 * video list, then hands ad, auth state and data to the show view. onResume and onPause add and
 * remove the auth listener, and onResume merges watch history again once data exists.
 */
package com.cybero.apps.network.sections.shows.details;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.MainController;
import com.cybero.apps.network.Model;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.shows.details.utils.ShowDataUtil;
import com.cybero.shows.data.ShowSection;
import com.cybero.shows.services.GetShowSectionService;
import com.cybero.videos.data.Video;
import com.cybero.videos.utils.VideoHistory;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;
import com.valdano.tve.AuthManager;
import com.valdano.tve.AuthStateEvent;
import com.valdano.video.analytics.Referrer;

import java.util.ArrayList;

public class ShowDetailsController extends BaseFragment
{	
	@Inject
	protected AuthManager m_authMgr;
	@Inject
	protected GetShowSectionService m_service;
	@Inject
	protected Model m_model;
	@Inject
	protected Router m_router;
	@Inject
	protected VideoHistory m_videoHistory;
	@Inject
	protected TrackingManager m_trackingMgr;
	
	protected UIComponent m_uiContainer;
	protected UIMessage m_uiStatus;
	protected UIShowDetails m_uiShow;
	protected String m_showID;
	protected ShowSection m_show;
	/**
	 * Flattened videos of the show; stays null until a load succeeds, and onResume uses that null
	 * to skip refreshing.
	 */
	protected ArrayList<Video> m_videos;
	
	public static ShowDetailsController newInstance()
	{
		return new ShowDetailsController();
	}
	
	/**
	 * The "showID" key written here is the one onCreateView reads back.
	 */
	public static ShowDetailsController newInstance(String p_showID)
	{
		ShowDetailsController f = new ShowDetailsController();
		Bundle args = new Bundle();
		args.putString("showID", p_showID);
		f.setArguments(args);
		return f;
	}
	
	/**
	 * m_uiShow is null until init runs, so early lifecycle changes are not passed on.
	 */
	@Override
	protected void setLifeCycleState(FragmentLifeCycleState p_value)
	{
		super.setLifeCycleState(p_value);
		
		if (m_uiShow != null)
			m_uiShow.setLifeCycleState(p_value);
	}

	/**
	 * The status message is the container's only child until onShowLoaded swaps it for the show
	 * view.
	 */
	protected void init()
	{
		Context ctx = getActivity();
		
		m_uiShow = new UIShowDetails(ctx);
		m_uiShow.setVideoClickedHandler(new UIShowDetails.VideoClickedHandler()
		{
			public void onVideoClicked(Video p_video)
			{
				launchVideos(p_video);
			}
		});
		
		m_uiStatus = new UIMessage(ctx);
		m_uiStatus.setButtonClickedHandler(new View.OnClickListener()
		{
			public void onClick(View view)
			{
				// The retry button starts the same request again.
				loadData();
			}
		});
		
		m_uiContainer = new UIComponent(ctx);
		m_uiContainer.addView(m_uiStatus);
	}
	
	/**
	 * Needs m_show, which onShowLoaded sets before adding the show view. Example: title "Late
	 * Night" gives referrer path "shows/latenight" and name "late night"; the route is
	 * "shows/<showID>/<video ID>".
	 */
	protected void launchVideos(Video p_video)
	{
		Bundle params = new Bundle();
		params.putParcelable("video", p_video);
		params.putParcelableArrayList("videos", m_videos);
		params.putParcelable("referrer", new Referrer("shows/" + m_show.info.title.toLowerCase().replaceAll(" ", ""), "shows", m_show.info.title.toLowerCase()));
		m_router.open("shows/" + m_showID + "/" + p_video.ID, params);
	}
	
	protected void loadData()
	{
		// Make the request for the data
		m_uiStatus.showLoading();
		m_service.load(m_showID, new AsyncDataHandler()
		{
			public void onFinished()
			{
				// The handler passes itself on so onShowLoaded can read its succeeded flag and
				// data.
				onShowLoaded(this);
			}
		});
	}
	
	/**
	 * Does nothing before data loads; called from onResume and again after a load, so the first
	 * page view is sent once the title is known.
	 */
	protected void trackPage()
	{
		if (m_show != null)
		{
			String title = m_show.info.title.toLowerCase();
			m_trackingMgr.track(new PageViewedTrack("shows", "shows:" + title, "shows/" + title.replaceAll(" ", ""), title));
		}
	}
	
	@Subscribe
	public void onAuthStateChanged(AuthStateEvent p_event)
	{
		// Runs only between onResume and onPause, while this fragment is registered as a listener.
		m_uiShow.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
	}
	
	public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
	{
		super.onCreateView(p_inflater, p_container, p_savedInstanceState);
		
		// Saved state wins over arguments, so the ID survives recreation.
		m_showID = (p_savedInstanceState == null ? getArguments() : p_savedInstanceState).getString("showID");
		
		// The views outlive onCreateView, so building them and starting the request happen only
		// the first time.
		if (m_uiContainer == null)
		{
			init();
			loadData();
		}
		
		// The same container is returned on every call, so it goes through remove() before being
		// handed to the new parent.
		m_uiContainer.remove();
		return m_uiContainer;
	}

	@Override
	public void onSaveInstanceState(Bundle p_outState)
	{
		super.onSaveInstanceState(p_outState);
		p_outState.putString("showID", m_showID);
	}

	public void onPause()
	{
		super.onPause();
		
		// Remove listener
		m_authMgr.removeListener(this);
	}

	public void onResume()
	{
		super.onResume();
		
		trackPage();
		
		// Add listener
		m_authMgr.addListener(this);
		
		// Watch history may have changed while another screen was open, so it is merged again
		// before the refresh.
		if(m_videos != null)
		{
			// Some of the videos may have been modified -> inject watched data
			ShowDataUtil.mixinVideoHistory(m_show, m_videos, m_videoHistory);

			// Set the correct UI state
			m_uiShow.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
			m_uiShow.refresh();
		}
	}

	protected void onShowLoaded(AsyncDataHandler p_dataHandler)
	{
		// A failed request or null data leaves the status view showing a retry button.
		if (p_dataHandler.succeeded && p_dataHandler.data != null)
		{
			// Extract data and augment
			m_show = (ShowSection)p_dataHandler.data;
			ShowDataUtil.mixinTVRatingImageURL(m_show.info, m_model.config.utils.tvRatings);
			ShowDataUtil.removeLinksWithoutType(m_show.links, m_model.config.utils.linkTypes);
			m_videos = ShowDataUtil.mixinVideoHistory(m_show, ShowDataUtil.flattenVideos(m_show), m_videoHistory);
			
			// Set ad and render
			m_uiShow.setAd(AdUtil.getShowPlacement(m_model, Section.SHOW_DETAILS, m_show.info.adID));
			m_uiShow.setAuthState(m_authMgr.isAuthenticated(), m_authMgr.getSelectedProvider());
			m_uiShow.setData(m_show);
			
			// Show the UI
			m_uiStatus.remove();
			m_uiContainer.addView(m_uiShow);
			
			// Set navbar title if we have one
			if (m_show.info.seriesTitle.length() > 0 && getActivity() != null)
				((MainController)getActivity()).setNavBarTitle(m_show.info.seriesTitle.toUpperCase());
			
			trackPage();
		}
		else
			m_uiStatus.showRetry();
	}
}
