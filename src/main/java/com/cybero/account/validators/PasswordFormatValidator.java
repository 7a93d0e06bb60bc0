/*
 * Accepts any password of six or more characters, whatever they are.
 */
package com.cybero.account.validators;

public class PasswordFormatValidator
{
	protected static final int k_MIN_LENGTH = 6;

	public static boolean validate(String value)
	{
		return (value.length() >= k_MIN_LENGTH);
	}
}
