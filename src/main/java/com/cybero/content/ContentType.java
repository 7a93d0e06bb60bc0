package com.cybero.content;

/**
 * Content types with the string values used for lookup. UNKNOWN holds "".
 */
public enum ContentType {
	AD( "ad" ),
	AIRING( "airing" ),
	BROADCAST( "broadcast" ),
	BUMP( "bump" ),
	GAME( "game" ),
	PLAYLIST( "playlist" ),
	PROMO( "promo" ),
	SHOW( "show" ),
	STREAM( "stream" ),
	VIDEO( "video" ),
	UNKNOWN( "" );

	protected String m_value;

	/**
	 * Constructs a new ContentType
	 * @param p_type the underlying value represented by the ContentType
	 */
	
	ContentType( String p_type )
	{ m_value = p_type; }
	
	/**
	 * Returns the underlying value represented by the ContentType
	 * @return the underlying value represented by the ContentType
	 */
	
	public String value()
	{ return m_value; }
	
	/**
	 * Returns the ContentType for the given value
	 * @param p_value the underlying value to lookup
	 * @return the ContentType represented by the given value
	 */
	
	static public ContentType lookupByValue( String p_value )
	{
		for ( ContentType value : values() )
		{
			// Matching is exact and case-sensitive, so "Bump" does not match BUMP. A null p_value
			// matches nothing.
			if ( value.m_value.equals( p_value ) ) return value;
		}
		
		// Unmatched values give UNKNOWN, never null.
		return UNKNOWN;
	}
	
}
