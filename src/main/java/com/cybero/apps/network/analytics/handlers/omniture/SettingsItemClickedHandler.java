/*
 * Sends a link event when a settings entry is tapped, using the entry's section name in lowercase
 * in the interaction label.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import java.util.Hashtable;

public class SettingsItemClickedHandler extends AbstractOmnitureTrackHandler
{
	public SettingsItemClickedHandler(Context p_context)
	{
		super(p_context);
	}
	
	@Override
	public void track(Hashtable<String, Object> p_params)
	{
		Hashtable<String, Object> data = this.getBaseParams();
		String type = "o";
		
		// The params must hold a String under "section"; if it is missing, toLowerCase throws, and
		// a value of another type fails the cast.
		data.put("Interaction", "aswatchapp:settings:" + ((String)p_params.get("section")).toLowerCase()); 
		data.put("Page", "adu:aswatchapp:settings");
		data.put("Section", "settings");
		data.put("Subsection", "settings:home");
		data.put("EventInteraction", 1);
		
		this.trackLink(null, type, "EventInteraction", data, null);
	}
}
