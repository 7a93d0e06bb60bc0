/*
 * Turns a JSON configuration object into a TVEConfig, copying only the keys that are present and
 * leaving the rest null. The provider device ID is a nested object passed to the value selector,
 * which returns the value that is stored.
 */
package com.valdano.tve;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.IJSONValueSelector;
import com.jalsator.net.json.JSONPlatformValueSelector;

import org.json.JSONObject;

public class TVEConfigJSONDecoder extends AbstractJSONDecoder<TVEConfig>
{
	/**
	 * Read by each no-argument constructor when it runs, so replacing it affects only decoders
	 * created afterwards.
	 */
	public static IJSONValueSelector defaultValueSelector = new JSONPlatformValueSelector();
	
	protected IJSONValueSelector m_valueSelector;
	
	public TVEConfigJSONDecoder()
	{
		m_valueSelector = defaultValueSelector;
	}
	
	public TVEConfigJSONDecoder(IJSONValueSelector p_valueSelector)
	{
		m_valueSelector = p_valueSelector;
	}
	
	@Override
	public TVEConfig decode(JSONObject p_input) throws RuntimeException
	{
		try
		{
			TVEConfig data = new TVEConfig();
			
			if (p_input.has("authServiceURL"))
			{
				data.authServiceURL = p_input.getString("authServiceURL");
			}
			
			if (p_input.has("helpURL"))
			{
				data.helpURL = p_input.getString("helpURL");
			}
			
			// The V2 key wins when both keys are present; the plain key is used only as a
			// fallback.
			if (p_input.has("providerConfigV2URL"))
			{
				data.providerConfigURL = p_input.getString("providerConfigV2URL");
			}
			else if (p_input.has("providerConfigURL"))
			{
				data.providerConfigURL = p_input.getString("providerConfigURL");
			}
			
			if (p_input.has("providerDeviceID"))
			{
				data.providerDeviceID = (String) m_valueSelector.get(p_input.getJSONObject("providerDeviceID"));
			}
			
			if (p_input.has("propertyID"))
			{
				data.propertyID = p_input.getString("propertyID");
			}
			
			return data;
		}
		catch (Exception e)
		{
			// Any failure ends up here and is rethrown as a RuntimeException carrying only the
			// message. This includes a key whose value has the wrong JSON type and a selected
			// value that is not a String.
			throw new RuntimeException(e.getMessage());
		}
	}
}
