/*
 * Checks a JSON response's "success" flag. It returns true when the flag is set; otherwise it
 * decodes "errors" into ServiceError objects and throws them inside a ServiceException.
 */
package com.valdano.memberservices.services.decoders;

import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.memberservices.services.responses.ServiceError;
import com.valdano.memberservices.services.responses.ServiceException;

import java.util.ArrayList;

import org.json.JSONObject;

public class SuccessJSONDecoder extends AbstractJSONDecoder<Boolean>
{
	/** Protected Properties */

	protected ServiceErrorJSONDecoder m_errorDecoder;

	/** Constructor */

	public SuccessJSONDecoder() {
		// The error decoder is created once per SuccessJSONDecoder and reused on every decode
		// call.
		m_errorDecoder = new ServiceErrorJSONDecoder();
	}

	/** Public Methods */

	@Override
	public Boolean decode(JSONObject p_input) throws Throwable
	{
		try {
			// getBoolean throws when "success" is missing or is not a boolean, so that case never
			// returns false.
			if(!p_input.getBoolean("success"))
			{
				// The decoded errors are cast to ArrayList<ServiceError> before they are wrapped
				// in the thrown ServiceException.
				throw new ServiceException((ArrayList<ServiceError>) m_errorDecoder.decode(p_input.getJSONArray("errors")));
			}
			return true;
		}
		catch(Throwable e) {
			throw e;
		}
	}
}
