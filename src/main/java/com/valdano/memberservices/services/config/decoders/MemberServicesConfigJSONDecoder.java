/*
 * Builds a MemberServicesConfig from the "services" object nested in a JSON response.
 */
package com.valdano.memberservices.services.config.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.memberservices.services.config.MemberServicesConfig;

import org.json.JSONObject;

public class MemberServicesConfigJSONDecoder extends AbstractJSONDecoder<MemberServicesConfig>
{
	/** Public Methods */

	@Override
	public MemberServicesConfig decode(JSONObject p_input) throws RuntimeException
	{
		try
		{
			MemberServicesConfig data = new MemberServicesConfig();
			// getJSONObject throws when "services" is missing or is not an object, so the catch
			// below handles that case.
			JSONObject services = p_input.getJSONObject("services");
			// optString returns an empty string rather than null when a key is absent.
			data.login = services.optString("login");
			data.register = services.optString("register");
			data.sendPassword = services.optString("sendPassword");
			return data;
		}
		catch(Exception e) {
			// Any failure becomes a RuntimeException that carries only the original message.
			throw new RuntimeException(e.getMessage());
		}
	}
}
