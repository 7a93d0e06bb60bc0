/*
 * Fields bumps can be sorted by, each paired with its lowercase string form in value.
 */
package com.cybero.bumps.constants;

public enum BumpSortType 
{
	DATE("date"),
	RATING("rating"),
	TITLE("title"),
	USERNAME("username"),
	VIEWS("views");

	public String value;
	
	private BumpSortType(String p_value)
	{
		this.value = p_value;
	}
}
