/*
 * Builds a CVPConfig from a JSON object. Three keys hold nested objects that are resolved through
 * the value selector, while property is read as a plain string. Keys that are absent leave their
 * fields null.
 */
package com.valdano.video.cvp;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.IJSONValueSelector;
import com.jalsator.net.json.JSONPlatformValueSelector;

import org.json.JSONObject;

public class CVPConfigJSONDecoder extends AbstractJSONDecoder<CVPConfig>
{
	/**
	 * Picked up by each decoder built with the no-argument constructor at the moment it is built.
	 */
	public static IJSONValueSelector defaultValueSelector = new JSONPlatformValueSelector();
	
	protected IJSONValueSelector m_valueSelector;
	
	public CVPConfigJSONDecoder()
	{
		m_valueSelector = defaultValueSelector;
	}
	
	public CVPConfigJSONDecoder(IJSONValueSelector p_valueSelector)
	{
		m_valueSelector = p_valueSelector;
	}
	
	@Override
	public CVPConfig decode(JSONObject p_input) throws RuntimeException
	{
		try
		{
			CVPConfig data = new CVPConfig();
			
			if (p_input.has("analyticsContext"))
			{
				data.analyticsContext = (String) m_valueSelector.get(p_input.getJSONObject("analyticsContext"));
			}
			
			if (p_input.has("playerContext"))
			{
				data.playerContext = (String) m_valueSelector.get(p_input.getJSONObject("playerContext"));
			}
			
			if (p_input.has("config"))
			{
				data.config = (String) m_valueSelector.get(p_input.getJSONObject("config"));
			}
			
			if (p_input.has("property"))
			{
				data.property = p_input.getString("property");
			}
			
			return data;
		}
		catch (Exception e)
		{
			// Wrong JSON types, or a selected value that is not a String, end up here and are
			// rethrown with only the message.
			throw new RuntimeException(e.getMessage());
		}
	}
}
