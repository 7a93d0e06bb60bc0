/*
 * Picks a TimeBlock for the current time zone from a configured map and loads that block's airings
 * through GetBlockAiringsService. On each timer tick it compares the block state and current
 * airing with the last values seen, then posts a BlockStateEvent on its own Otto bus. configure
 * must run before ticks have any effect, and start begins the ticks. m_blockActive and
 * m_currentAiring hold the previous state, and m_loadingAirings keeps at most one load in flight.
 */
package com.cybero.schedule.utils;

import com.cybero.schedule.constants.ScheduleTimeZone;
import com.cybero.schedule.data.Airing;
import com.cybero.schedule.events.BlockStateEvent;
import com.cybero.schedule.services.GetBlockAiringsService;
import com.cybero.schedule.services.params.GetBlockAiringsParams;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.time.TimeBlock;
import com.jalsator.time.Timer;
import com.jalsator.time.events.TimerUpdatedEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * ScheduleBlockManager allows developers to 
 * retrieve airings for a certain time block
 * and react when that block begins and ends
 * 
 * Once configured, ScheduleBlockManager dispatches 
 * a BlockStateEvent when the block state or the 
 * current airing changes, or while outside the block
 */
public class ScheduleBlockManager
{
	protected boolean m_blockActive;
	protected ArrayList<Airing> m_airings = new ArrayList<Airing>();
	protected Timer m_blockMonitor;
	protected Airing m_currentAiring;
	protected boolean m_configured;
	protected Bus m_eventDispatcher;
	protected AsyncDataHandler m_configurationHandler;
	protected HashMap<String, TimeBlock> m_blocks = new HashMap<String, TimeBlock>();
	protected TimeBlock m_timeBlock;
	protected ScheduleTimeZone m_timeZone;
	protected GetBlockAiringsService m_service;

	protected boolean m_loadingAirings;

	public ScheduleBlockManager(GetBlockAiringsService p_service)
	{
		// The timer's listener is this object, whose @Subscribe onTimerUpdated drives every state
		// check.
		m_blockMonitor = new Timer(1000);
		m_blockMonitor.registerListener(this);
		m_currentAiring = null;
		m_service = p_service;
		m_timeBlock = new TimeBlock();
		m_timeZone = ScheduleTimeZone.create(TimeZone.getTimeZone(TimeZone.getDefault().getID()).getDisplayName(false, TimeZone.SHORT));
		m_eventDispatcher = new Bus();
	}

	public boolean configured()
	{
		return m_configured;
	}

	public void configure(HashMap<String, TimeBlock> p_blocks)
	{
		configure(p_blocks, false, null);
	}

	public void configure(HashMap<String, TimeBlock> p_blocks, boolean p_dispatchChange)
	{
		configure(p_blocks, p_dispatchChange, null);
	}

	/**
	 * Airings are loaded only on the first configure while inside the block. Otherwise the manager
	 * is marked configured at once, and airings wait until onTimerUpdated sees the block start.
	 * p_dispatchChange decides whether that first load posts an event.
	 */
	public void configure(HashMap<String, TimeBlock> p_blocks, boolean p_dispatchChange, AsyncDataHandler p_handler)
	{
		m_blocks = p_blocks;
		m_configurationHandler = p_handler;

		//select the block for the current time zone
		setBlock();

		//configure using loaded airings
		if (m_configured == false && isWithin() == true)
			loadAirings(p_dispatchChange);
		else
		{
			//if airings is not up, dispatch configured directly
			finishAiringsLoad();

			// finishAiringsLoad has just cleared m_configurationHandler, so the local p_handler is
			// used here.
			if (p_handler != null)
				p_handler.dispatchSuccessAndFinished(null);
		}
	}

	public Airing getCurrentAiring()
	{
		return m_currentAiring;
	}

	public Calendar getEnd()
	{
		return m_timeBlock.getEnd();
	}

	public Calendar getStart()
	{
		return m_timeBlock.getStart();
	}

	public long getTimeUntilStart()
	{
		return m_timeBlock.getTimeUntilStart();
	}

	public void setTimeZone(ScheduleTimeZone p_value)
	{
		if (p_value != m_timeZone)
		{
			m_timeZone = p_value;
			setBlock();
		}
	}

	public boolean isWithin()
	{
		return m_timeBlock.isWithin();
	}

	public void addListener(Object p_object)
	{
		m_eventDispatcher.register(p_object);
	}

	public void removeListener(Object p_object)
	{
		m_eventDispatcher.unregister(p_object);
	}

	public void start()
	{
		m_blockMonitor.start();
	}

	public void stop()
	{
		m_blockMonitor.stop();
	}

	/**
	 * Runs after a success, a failure or a skipped load: the handler is dropped so it is notified
	 * once, and the manager counts as configured even when the load failed.
	 */
	protected void finishAiringsLoad()
	{
		m_configurationHandler = null;
		m_configured = true;
		m_loadingAirings = false;
	}

	protected void loadAirings(final boolean p_updating)
	{
		if (m_loadingAirings == false)
		{
			m_loadingAirings = true;

			// The request day is the day of month of the block start, so a block starting on the
			// 14th asks for day 14.
			m_service.loadBlock(new GetBlockAiringsParams(m_timeBlock.getStart().get(Calendar.DAY_OF_MONTH), m_timeZone), new AsyncDataHandler() {
				public void onSucceeded(Object p_response)
				{
					m_airings = (ArrayList<Airing>)p_response;

					updateBlockState(p_updating);

					if (m_configurationHandler != null)
						m_configurationHandler.dispatchSuccessAndFinished(null);

					finishAiringsLoad();
				}

				public void onFailed(Throwable p_error)
				{
					if (m_configurationHandler != null)
						m_configurationHandler.dispatchErrorAndFinished((Throwable)data);

					finishAiringsLoad();
				}
			});
		}
	}

	/**
	 * Falls back to the EST entry, then to an empty TimeBlock when neither key is present.
	 */
	protected void setBlock()
	{
		//get the block
		TimeBlock block = new TimeBlock();

		if (m_blocks.containsKey(m_timeZone.getValue()) == true)
			block = m_blocks.get(m_timeZone.getValue());
		else if (m_blocks.containsKey(ScheduleTimeZone.EST.getValue()) == true)
			block = m_blocks.get(ScheduleTimeZone.EST.getValue());

		m_timeBlock = block;
	}

	protected void updateBlockState(boolean p_updating)
	{
		//get the current airing
		Airing airing = (isWithin() == true) ? ScheduleUtil.getLastAiring(m_airings) : null;

		//get block changes
		boolean blockActiveChanged = (m_blockActive != m_timeBlock.isWithin());
		// Airings are compared by reference, not by equals.
		boolean airingChanged = (m_currentAiring != airing);

		//save values
		m_blockActive = isWithin();
		m_currentAiring = airing;

		//if we should dispatch updates
		if ((blockActiveChanged == true || airingChanged == true || isWithin() == false) && p_updating == true)
			m_eventDispatcher.post(new BlockStateEvent(m_currentAiring, airingChanged, m_timeBlock, m_blockActive, blockActiveChanged));
	}

	@Subscribe
	public void onTimerUpdated(TimerUpdatedEvent p_event)
	{
		if (m_configured == false)
			return;

		// On the tick where the block turns active, fresh airings are loaded and their success
		// handler runs updateBlockState. m_blockActive stays false until then, so later ticks call
		// loadAirings again, and m_loadingAirings turns those calls into no-ops.
		if (m_blockActive != m_timeBlock.isWithin() && m_timeBlock.isWithin() == true)
			loadAirings(true);
		else
			updateBlockState(true);
	}
}
