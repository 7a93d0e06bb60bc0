package com.valdano.android.analytics;

public class AnalyticsConstants
{
	/**
	 * How a tracking policy gives the video progress interval: in seconds or in percent of the video.
	 */
	public enum ANALYTIC_EVENT_VIDEO_PROGRESS_INTEVAL_FORMAT
	{
		SEC,
		PERCENT
	}
}
