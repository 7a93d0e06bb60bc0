package com.valdano.android.commons.beans;

/**
 * An action of a video's XML: its type and its start and end, in seconds of the video.
 */
public class Action
{
	private String type;
	private int startTime;
	private int endTime;

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public int getStartTime()
	{
		return startTime;
	}

	public void setStartTime(int startTime)
	{
		this.startTime = startTime;
	}

	public int getEndTime()
	{
		return endTime;
	}

	public void setEndTime(int endTime)
	{
		this.endTime = endTime;
	}
}
