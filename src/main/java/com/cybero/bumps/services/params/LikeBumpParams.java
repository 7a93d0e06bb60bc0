package com.cybero.bumps.services.params;

/**
 * Defines params for liking a Bump
 */

public class LikeBumpParams {

	/**
	 * The ID of the bump to like
	 */

	public String bumpID;

	/**
	 * Whether or not the current user has or has not liked the bump
	 */

	public boolean like;

	/**
	 * Constructs a new LikeBumpParams instance
	 * @param p_bumpID the ID of the bump to like
	 * @param p_like whether or not the current user has or has not liked the bump
	 */

	public LikeBumpParams( String p_bumpID, boolean p_like )
	{
		// The ID is stored as given. No check is made for null or empty values.
		bumpID = p_bumpID;
		like = p_like;
	}
}
