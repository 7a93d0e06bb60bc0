/*
 * Sends a link event when a featured item in the latest section is tapped, adding the item's
 * content type to the interaction label.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import android.content.Context;

import java.util.Hashtable;

public class FeaturedItemClickedHandler extends AbstractOmnitureTrackHandler
{
	public FeaturedItemClickedHandler(Context p_context)
	{
		super(p_context);
	}
	
    @Override
    public void track(Hashtable<String, Object> p_params)
    {
		Hashtable<String, Object> data = this.getBaseParams();
		String type = "o";
		
		// contentType is added through string concatenation without a null check, so a missing
		// entry produces the suffix "null".
		data.put("Interaction", "aswatchapp:thelatest:" + p_params.get("contentType"));
		data.put("Page", "adu:aswatchapp:thelatest");
		data.put("Section", "the latest");
		data.put("Subsection", "the latest:home");
		data.put("EventInteraction", 1);
		
		this.trackLink(null, type, "EventInteraction", data, null);
    }
}
