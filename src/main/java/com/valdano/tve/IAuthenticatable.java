/*
 * Lets an object be told whether it is currently authenticated.
 */
package com.valdano.tve;

public interface IAuthenticatable
{
	public void setAuthenticated(boolean value);
}
