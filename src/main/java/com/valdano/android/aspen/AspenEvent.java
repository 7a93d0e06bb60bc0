package com.valdano.android.aspen;

import org.json.JSONObject;

/**
 * One event for the Aspen logging service: its type, its JSON data and the API path it is posted to.
 */
public class AspenEvent
{
	private String eventType;
	private JSONObject eventData;
	private String urlPath;

	public String getEventType()
	{
		return eventType;
	}

	public void setEventType(String eventType)
	{
		this.eventType = eventType;
	}

	public JSONObject getEventData()
	{
		return eventData;
	}

	public void setEventData(JSONObject eventData)
	{
		this.eventData = eventData;
	}

	public String getUrlPath()
	{
		return urlPath;
	}

	public void setUrlPath(String urlPath)
	{
		this.urlPath = urlPath;
	}
}
