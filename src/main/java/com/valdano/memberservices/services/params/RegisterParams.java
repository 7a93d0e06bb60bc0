/*
 * Holds the fields of a registration request. All of them are plain strings, and no value or
 * format is checked here.
 */
package com.valdano.memberservices.services.params;

public class RegisterParams
{
	/** Public Properties */

	public String appID;
	public String username;
	public String password;
	public String emailAddress;
	public String firstName;
	public String lastName;
	public String dateOfBirth;

	/** Constructor */

	public RegisterParams() { }

	/**
	 * Constructor arguments map by position: p_user goes to username, p_pass to password and
	 * p_email to emailAddress.
	 */
	public RegisterParams(String p_appID, String p_user, String p_pass, String p_email, String p_firstName, String p_lastName, String p_dateOfBirth)
	{
		appID = p_appID;
		username = p_user;
		password = p_pass;
		emailAddress = p_email;
		firstName = p_firstName;
		lastName = p_lastName;
		dateOfBirth = p_dateOfBirth;
	}
}
