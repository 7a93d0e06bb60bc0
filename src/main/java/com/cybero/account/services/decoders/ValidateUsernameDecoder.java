/*
 * Turns a username-check reply into true, or throws InvalidUsernameException when "status" is not
 * "ok" in any letter case.
 */
package com.cybero.account.services.decoders;

import com.cybero.account.services.exceptions.InvalidUsernameException;
import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.utils.StringUtil;

import org.json.JSONObject;

public class ValidateUsernameDecoder implements IJSONObjectDecoder<Boolean>
{

	//Expecting result of
	//	{"status":"ok"}

	@Override
	public Boolean decode(JSONObject jsonObject) throws Throwable
	{
		// A missing status reads as "" and so throws.
		String status = jsonObject.optString("status");
		if (!StringUtil.equalsIgnoreCase(status, "ok")) {
			throw new InvalidUsernameException();
		}
		return true;
	}
}
