/*
 * Accepts names of at most twenty characters made only of ASCII letters, digits, underscore or
 * hyphen; an empty string fails the pattern.
 */
package com.cybero.account.validators;

import java.util.regex.Pattern;

public class UsernameFormatValidator
{
	public static final int MIN_LENGTH = 3;
	protected static final int k_MAX_LENGTH = 20;
	protected static final Pattern k_PATTERN = Pattern.compile("^[a-zA-Z0-9_\\-]+$");

	public static boolean validate(String value)
	{
		if (value.length() <= k_MAX_LENGTH) {
			return k_PATTERN.matcher(value).find();
		}
		return false;
	}
}
