/*
 * Starts the Krux event aggregator and routes tracks to handlers keyed by track ID. setConfig must
 * run before init or track, since both read the config. init starts the aggregator only when
 * connected, otherwise it emits an error. Segment data arrives through the aggregator callback and
 * marks the tracker initialized.
 */
package com.jalsator.dependencies.krux;

import android.app.Activity;
import android.content.Context;

import com.jalsator.analytics.ITrack;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;
import com.jalsator.utils.ConnectivityUtil;
import com.krux.androidsdk.aggregator.KruxEventAggregator;

import io.reactivex.Observable;

import java.util.Hashtable;

public class KruxTracker implements ITracker
{
	/***********************************************************************
	 * Static
	 ***********************************************************************/
	public static final String ID = KruxTracker.class.getName();


	/**
	 * Stays null until the aggregator callback delivers data, which is what isInitialized checks.
	 */
	protected String m_segments;
	/**
	 * Hashtable throws NullPointerException on null keys or handlers; reusing an ID replaces the
	 * handler.
	 */
	protected Hashtable<String, ITrackHandler> m_handlers = new Hashtable<String, ITrackHandler>();


	protected KruxConfig m_config;

	public KruxTracker setConfig (KruxConfig config)
	{
		m_config = config;
		return this;
	}

	public boolean isInitialized ()
	{
		return m_segments != null;
	}

	public String getSegments ()
	{
		return m_segments;
	}

	public void addHandler (String ID, ITrackHandler handler)
	{
		m_handlers.put(ID, handler);
	}

	public ITrackHandler getHandler (String ID)
	{
		return m_handlers.get(ID);
	}

	public Observable<Boolean> init (Context context)
	{
		if(ConnectivityUtil.isConnected(context))
		{
			KruxEventAggregator.initialize(context, m_config.ID, (String segmenstData) ->
			{
				m_segments = segmenstData;
			}, m_config.debug);

			// Emits true once initialize is called, not when segment data arrives.
			return Observable.just(true);
		}

		return Observable.error(new Throwable("No Internet"));
	}

	public void removeHandler (String ID)
	{
		m_handlers.remove(ID);
	}

	@Override
	public void track (ITrack track)
	{
		// Tracks are dropped when disabled or when no handler matches the track's ID.
		if (m_config.enabled && m_handlers.containsKey(track.getID()))
		{
			m_handlers.get(track.getID()).track(track);
		}
	}

	@Override
	public void setActivityState (Activity activity, ActivityLifeCycleState state)
	{
	}
}
