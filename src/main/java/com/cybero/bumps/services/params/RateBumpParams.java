package com.cybero.bumps.services.params;

/**
 * Defines params for rating a bump
 */

public class RateBumpParams {
	
	/**
	 * The bump ID to rate
	 */
	
	public String bumpID;
	
	/**
	 * The rating to use
	 */
	
	public int rating;
	
	/**
	 * Constructs a new RateBumpParams
	 * @param p_bumpID the ID of the bump to be rated
	 * @param p_rating the rating to assign
	 */
	
	public RateBumpParams( String p_bumpID, int p_rating )
	{
		bumpID = p_bumpID;
		// The rating is clamped to the range 1 to 10. For example, 0 becomes 1, 15 becomes 10, and
		// 7 stays 7.
		rating = Math.max( 1, Math.min( 10, p_rating ) );
	}

}
