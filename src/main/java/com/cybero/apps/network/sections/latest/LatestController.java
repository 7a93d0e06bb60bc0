/*
 * A fragment for the "latest" screen that loads the schedule first and then the latest content.
 * The first onCreateView builds the views once and starts loadSchedule. loadSchedule calls
 * loadLatest whether it succeeds or fails, so any schedule footer is in place before the list data
 * arrives. A status message is shown during loading and is replaced by the list on success.
 * onResume and onPause start and stop the simulcast manager and register for its events, which
 * refresh the simulcast header's countdown.
 */
package com.cybero.apps.network.sections.latest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybero.apps.network.Model;
import com.cybero.apps.network.R;
import com.cybero.apps.network.ads.AdUtil;
import com.cybero.apps.network.analytics.tracks.FeaturedItemClickedTrack;
import com.cybero.apps.network.analytics.tracks.PageViewedTrack;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.constants.Section;
import com.cybero.apps.network.sections.latest.list.UILatest;
import com.cybero.apps.network.sections.latest.list.renderers.UIScheduleItem;
import com.cybero.apps.network.sections.latest.list.renderers.UISimulcastItem;
import com.cybero.broadcasts.events.SimulcastStateEvent;
import com.cybero.broadcasts.utils.SimulcastManager;
import com.cybero.content.IContent;
import com.cybero.latest.services.GetLatestService;
import com.cybero.schedule.services.GetBlockAiringsService;
import com.cybero.schedule.services.params.GetBlockAiringsParams;
import com.jalsator.analytics.TrackingManager;
import com.jalsator.app.BaseFragment;
import com.jalsator.app.FragmentLifeCycleState;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.routing.Router;
import com.jalsator.widget.UIComponent;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;
import com.valdano.tve.AuthManager;

import java.util.ArrayList;
import java.util.Calendar;

public class LatestController extends BaseFragment
{
	@Inject
	protected AuthManager m_authMgr;

	@Inject
	protected GetLatestService m_latestService;

	@Inject
	protected GetBlockAiringsService m_scheduleService;

    @Inject
	protected Model m_model;

    @Inject
    protected Router m_router;

	@Inject
	protected SimulcastManager m_simulcastMgr;

	@Inject
	protected TrackingManager m_trackingMgr;

	protected UIComponent m_uiContainer;
	protected UIMessage m_uiStatus;
	protected UIScheduleItem m_uiSchedule;
	protected UISimulcastItem m_uiSimulcast;
	protected UILatest m_uiList;

	public static LatestController newInstance()
	{
		return new LatestController();
	}
	/**
	 * This passes the state on to the list once init has created it. Before init, m_uiList is null
	 * and the state is not forwarded.
	 */
	@Override
	protected void setLifeCycleState( FragmentLifeCycleState value )
	{
		super.setLifeCycleState(value);

		if( m_uiList != null )
			m_uiList.setLifeCycleState(value);
	}

	/**
	 * The simulcast header is added to the list here, before any data. The schedule view is added
	 * later, and only if its load succeeds.
	 */
	protected void init()
	{
		Context ctx = getActivity();

		m_uiSchedule = new UIScheduleItem(ctx);
		m_uiSchedule.setScheduleOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_trackingMgr.track( new FeaturedItemClickedTrack("schedule") );
				m_router.open(Section.SCHEDULE.route());
			}
		});

		m_uiSimulcast = new UISimulcastItem(ctx);
		m_uiSimulcast.setWatchOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				m_trackingMgr.track( new FeaturedItemClickedTrack("simulcast") );
				// The route is the ASLIVE section route with "/simulcast" appended.
				m_router.open(Section.ASLIVE.route() + "/simulcast");
			}
		});

		m_uiList = new UILatest(ctx);
		m_uiList.addSimulcastView(m_uiSimulcast);

		m_uiStatus = new UIMessage(ctx);
		// Retry reruns only the latest-content load, not the schedule load.
		m_uiStatus.setButtonClickedHandler(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				loadLatest();
			}
		});

		// The container holds only the status view at first. onLatestLoaded adds the list after a
		// non-empty result.
		m_uiContainer = new UIComponent(ctx);
		m_uiContainer.addView(m_uiStatus);
	}

	protected void loadLatest()
	{
		m_uiStatus.showLoading();

		m_latestService.send(getString(R.string.platform), new AsyncDataHandler()
		{
			@Override
			public void onFinished()
			{
				onLatestLoaded(this);
			}
		});
	}
	protected void loadSchedule()
	{
		m_uiStatus.showLoading();

		// This requests the block for today's day of the month; on the 14th the parameter is 14.
		m_scheduleService.loadBlock(new GetBlockAiringsParams(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), new AsyncDataHandler()
		{
			@Override
			public void onFailed(Throwable error)
			{
				// On failure the schedule view is dropped, but the latest content still loads.
				m_uiSchedule.remove();
				loadLatest();
			}
			@Override
			public void onSucceeded(Object data)
			{
				m_uiSchedule.setData((ArrayList) data);
				m_uiList.addScheduleView(m_uiSchedule);

				loadLatest();
			}
		});
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		// The container is null only before the first call. Later calls reuse the existing views
		// and do not reload.
		if( m_uiContainer == null )
		{
			init();
			loadSchedule();
		}

		m_uiContainer.remove();

		return m_uiContainer;
	}
	protected void onLatestLoaded( AsyncDataHandler dataHandler )
	{
		// A failed load or null data shows retry. An empty list shows a message with no retry, and
		// the list is never added.
		if( dataHandler.succeeded && dataHandler.data != null )
		{
			ArrayList<IContent> latest = (ArrayList<IContent>)dataHandler.data;

            if( latest.size() == 0 )
            {
                m_uiStatus.showMessage("no results found");
                return;
            }

			// The ad placement is looked up for the LATEST section.
			m_uiList.setData(latest, m_authMgr.isAuthenticated(), AdUtil.getPlacement(m_model, Section.LATEST, false));
			m_uiStatus.remove();
			m_uiContainer.addView(m_uiList);
		}
		else
		{
			m_uiStatus.showRetry();
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// This undoes the addListener and start from onResume, so each resume and pause pair
		// registers exactly once.
		m_simulcastMgr.removeListener(this);
		m_simulcastMgr.stop();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		m_trackingMgr.track( new PageViewedTrack("the latest", "home", "thelatest") );
		m_simulcastMgr.addListener(this);
		m_simulcastMgr.start();
		// The countdown is refreshed at once on resume rather than on the next state event.
		m_uiSimulcast.update( m_simulcastMgr.getTimeUntilStart() );
		m_uiList.setAuthenticated( m_authMgr.isAuthenticated() );
	}
	@Subscribe
	public void onSimulcastStateChanged(SimulcastStateEvent event)
	{
		// The event's contents are ignored; the time is read from the manager instead.
		m_uiSimulcast.update( m_simulcastMgr.getTimeUntilStart() );
	}
}
