package com.cybero.bumps.services.params;

import com.cybero.bumps.constants.BumpSortDirection;
import com.cybero.bumps.constants.BumpSortType;

/**
 * Defines params for defining a getBumps request
 */

public class GetBumpsParams {

	/**
	 * The optional genre to limit results to
	 */

	public String genre;

	/**
	 * The offset to start from
	 */

	public int offset;

	/**
	 * The max number of results to show
	 */

	public int limit;

	/**
	 * The sort direction to use
	 */

	public BumpSortDirection sortDirection;

	/**
	 * The property to sort on
	 */

	public BumpSortType sortOn;
	
	/**
	 * Contructs a new GetBumpsParams instance
	 */
	
	public GetBumpsParams()
	{
		// By default the first 100 bumps are returned, sorted ascending by date. genre stays null,
		// which means no genre filter.
		offset					= 0;
		limit					= 100;
		sortDirection			= BumpSortDirection.ASCENDING;
		sortOn					= BumpSortType.DATE;
	}
}
