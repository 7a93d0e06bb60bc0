/*
 * Holds the single user identifier for a send-password request.
 */
package com.valdano.memberservices.services.params;

public class SendPasswordParams
{
	/** Public Properties */

	public String user;

	/** Constructor */

	public SendPasswordParams() { }

	public SendPasswordParams(String p_user)
	{
		user = p_user;
	}
}
