/*
 * Tracks two UTC time blocks, east and west, and answers whether either is within its window,
 * which ID to use, and how long until one starts. A timer's events reach onTimerUpdated, which
 * calls update() to compare each block's isWithin() with the stored flags and post a
 * SimulcastStateEvent on the class's own Otto bus to objects added by addListener. configure()
 * swaps both blocks, start() restarts the timer and stop() resets it.
 */
package com.cybero.broadcasts.utils;

import com.cybero.broadcasts.events.SimulcastStateEvent;
import com.jalsator.time.Time;
import com.jalsator.time.TimeBlock;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerUpdatedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Date;
import java.util.TimeZone;

public class SimulcastManager
{
	protected TimeBlock m_eastBlock;
	protected TimeBlock m_westBlock;
	/**
	 * Last results seen by update(); both start false, so the first update reports any block
	 * already within as changed.
	 */
	protected boolean m_eastAvailable;
	protected boolean m_westAvailable;

	protected Bus m_dispatcher;

	protected Timer m_updateTimer;

	public SimulcastManager()
    {
    	TimeZone tz = TimeZone.getDefault();
    	Date date 	= new Date();
    	// dst is 1 outside daylight time and 0 inside it, and is added to the hour of every Time
    	// argument of both blocks. It is read once, so a daylight-time switch after construction is not picked
    	// up.
    	int dst 	= tz.inDaylightTime(date) ? 0 : 1;

    	m_eastBlock 	= new TimeBlock(new Time(0 + dst, 0), new Time(10 + dst, 0), 		TimeZone.getTimeZone("UTC"));
    	m_westBlock 	= new TimeBlock(new Time(3 + dst, 0), new Time(13 + dst, 0), 	TimeZone.getTimeZone("UTC"));

    	m_dispatcher 	= new Bus();

    	m_updateTimer 	= new Timer(250);
    	m_updateTimer.registerListener(this);
    }

	public boolean isAvailable()
	{
		return m_eastBlock.isWithin() || m_westBlock.isWithin();
	}

	public boolean isAvailable(String p_ID)
	{
		// False only when p_ID matches, ignoring case, a block that is outside its window; a null
		// or unknown ID gives true.
		return (!(p_ID != null && m_eastBlock.ID != null && m_eastBlock.ID.equalsIgnoreCase(p_ID)) || m_eastBlock.isWithin()) &&
			   (!(p_ID != null && m_westBlock.ID != null && m_westBlock.ID.equalsIgnoreCase(p_ID)) || m_westBlock.isWithin());
	}

	public String getClosestAvailableID()
	{
		String defaultZone 	= TimeZone.getDefault().getID();

		boolean isEST 		= defaultZone.equalsIgnoreCase("America/New_York");
		boolean eastWithin	= m_eastBlock.isWithin();
		boolean westWithin 	= m_westBlock.isWithin();

		// East wins for a default zone of America/New_York and west for any other zone; failing
		// that, whichever is within, east first, and east when neither is.
		return isEST  && eastWithin ? m_eastBlock.ID :
			  !isEST  && westWithin ? m_westBlock.ID : eastWithin ? m_eastBlock.ID : westWithin ? m_westBlock.ID : m_eastBlock.ID;
	}

	public TimeBlock getEastBlock()
	{
		return m_eastBlock;
	}

	public boolean isSimulcast(String p_ID)
	{
		return p_ID != null &&
		(
			(m_eastBlock.ID != null && m_eastBlock.ID.equalsIgnoreCase(p_ID)) ||
			(m_westBlock.ID != null && m_westBlock.ID.equalsIgnoreCase(p_ID))
		);
	}

	public long getTimeUntilStart()
	{
		return isAvailable() ? 0 : m_eastBlock.getTimeUntilStart();
	}

	public long getTimeUntilStart(String p_ID)
	{
		// p_ID must not be null; an ID matching neither block returns 0.
		long diff = 0;

		if(p_ID.equalsIgnoreCase(m_eastBlock.ID))
		{
			diff = m_eastBlock.getTimeUntilStart();
		}
		else if(p_ID.equalsIgnoreCase(m_westBlock.ID))
		{
			diff = m_westBlock.getTimeUntilStart();
		}

		return diff;
	}

	public TimeBlock getWestBlock()
	{
		return m_westBlock;
	}

	public void addListener(Object p_value)
	{
		m_dispatcher.register(p_value);
	}

	public void configure(TimeBlock p_east, TimeBlock p_west)
	{
		m_eastBlock = p_east;
		m_westBlock = p_west;
	}

	public void removeListener(Object p_value)
	{
		try { m_dispatcher.unregister(p_value); } catch(Throwable error) {}
	}

	public void start()
	{
		stop();
		m_updateTimer.start();
	}

	public void stop()
	{
		m_updateTimer.reset();
	}

	public void update()
	{
		boolean wasEast = m_eastAvailable;
		boolean wasWest = m_westAvailable;

		m_eastAvailable = m_eastBlock.isWithin();
		m_westAvailable = m_westBlock.isWithin();

		// Posts on a change and also on every tick while either block is outside its window; only
		// both blocks staying within stays silent.
		if
		(
			m_eastAvailable != wasEast ||
			m_westAvailable != wasWest ||
			!m_eastAvailable           ||
			!m_westAvailable
		)
		{
			m_dispatcher.post(new SimulcastStateEvent(m_eastAvailable != wasEast, m_eastBlock, m_westAvailable != wasWest, m_westBlock));
		}
	}

	@Subscribe public void onTimerUpdated(TimerUpdatedEvent p_event)
	{
		update();
	}
}
