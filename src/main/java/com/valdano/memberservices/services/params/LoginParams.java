/*
 * Holds a username and password pair for a login request.
 */
package com.valdano.memberservices.services.params;

public class LoginParams
{
	/** Public Properties */

	public String user;
	public String pass;

	/** Constructor */

	public LoginParams() { }

	public LoginParams(String p_user, String p_pass)
	{
		user = p_user;
		pass = p_pass;
	}
}
