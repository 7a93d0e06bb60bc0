/*
 * Sort directions, each carrying a short string form in value.
 */
package com.cybero.bumps.constants;

public enum BumpSortDirection 
{
	ASCENDING("asc"),
	DESCENDING("desc");

	public String value;
	
	private BumpSortDirection(String p_value)
	{
		this.value = p_value;
	}
}
