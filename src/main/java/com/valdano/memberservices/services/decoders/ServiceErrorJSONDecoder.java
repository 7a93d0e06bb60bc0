/*
 * Turns one JSON error entry into a ServiceError. A missing "error", "field" or "message" key
 * becomes an empty string through optString, not null.
 */
package com.valdano.memberservices.services.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.memberservices.services.responses.ServiceError;

import org.json.JSONObject;

public class ServiceErrorJSONDecoder extends AbstractJSONDecoder<ServiceError>
{
	/** Public Methods */

	@Override
	public ServiceError decode(JSONObject p_input) throws Throwable {
		try
		{
			ServiceError error = new ServiceError();
			error.error = p_input.optString("error");
			error.field = p_input.optString("field");
			error.message = p_input.optString("message");
			return error;
		}
		catch(Exception e) {
			// Rethrows the exception unchanged to the caller.
			throw e;
		}
	}
}
