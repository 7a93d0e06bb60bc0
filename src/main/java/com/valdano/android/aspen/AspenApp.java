package com.valdano.android.aspen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An application that logs to Aspen: the session its hello opened, whether Aspen throttles it, and
 * the events waiting to be posted.
 */
public class AspenApp
{
	private final String name;
	private String sessionId;
	private boolean isThrottled;
	private final List<AspenEvent> events = Collections.synchronizedList(new ArrayList<AspenEvent>());

	public AspenApp(String name)
	{
		this.name = name;
	}

	public String getSessionId()
	{
		return sessionId;
	}

	public void setSessionId(String sessionId)
	{
		this.sessionId = sessionId;
	}

	public boolean getIsThrottled()
	{
		return isThrottled;
	}

	public void setIsThrottled(boolean isThrottled)
	{
		this.isThrottled = isThrottled;
	}

	public List<AspenEvent> getEvents()
	{
		return events;
	}

	public void addEvent(AspenEvent event)
	{
		events.add(event);
	}
}
