/*
 * Turns a bump-list JSON response into a ListResult. The items come from results.bumps, decoded by
 * BumpJSONDecoder, and the total comes from metaResults.bumps, so the total can exceed the number
 * of items returned.
 */
package com.cybero.bumps.services.decoders;

import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.decoders.BumpJSONDecoder;
import com.jalsator.data.ListResult;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

/**
 * Decodes a JSONObject representing a collection of bumps
 */

public class GetBumpsJSONDecoder extends AbstractJSONDecoder< ListResult< Bump > > {

	/* (non-Javadoc)
	 * @see com.jalsator.net.json.AbstractJSONDecoder#decode(org.json.JSONObject)
	 */

	@Override
	public ListResult< Bump > decode( JSONObject p_value ) throws RuntimeException
	{
		ListResult< Bump > data = new ListResult< Bump >();
		
		try
		{
			// getJSONObject and getJSONArray throw when a key is missing, so both results and
			// bumps are required.
			data.items = ( new BumpJSONDecoder() ).decode( p_value.getJSONObject( "results" ).getJSONArray( "bumps" ) );
			data.total = p_value.getJSONObject( "metaResults" ).getInt( "bumps" );
		}

		catch ( Exception error )
		{
			// Any missing key or decoding failure is rethrown with only its message.
			throw new RuntimeException( error.getMessage() );
		}
		
		return data;
	}

}
