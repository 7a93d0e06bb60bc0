package com.valdano.android.analytics;

import java.util.Map;

/**
 * Receives the player's analytic events: the analytic, the event name and its values.
 */
public interface AnalyticEventListener
{
	void onAnalyticEvent(String analytic, String event, Map<String, String> values);
}
