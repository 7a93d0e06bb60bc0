/*
 * Builds a Game value object from a JSON object, reading each text field leniently. The slideshow
 * array goes to a StringArrayListJSONDecoder created once per decoder instance and reused on every
 * decode call.
 */
package com.cybero.games.data.decoders;

import com.cybero.games.data.Game;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.StringArrayListJSONDecoder;

import org.json.JSONObject;

public class GameJSONDecoder extends AbstractJSONDecoder< Game > {

	/**
	 * The string array decoder to use for decoding the slideshow
	 */
	
	protected StringArrayListJSONDecoder m_slideshowDecoder;
	
	/**
	 * Constructs a new GameJSONDecoder
	 */
	
	public GameJSONDecoder()
	{
		m_slideshowDecoder = new StringArrayListJSONDecoder();
	}
	
	/* (non-Javadoc)
	 * @see com.jalsator.net.json.AbstractJSONDecoder#decode(org.json.JSONObject)
	 */
	
	@Override
	public Game decode( JSONObject p_input ) throws RuntimeException
	{
		try
		{
			Game data = new Game();
			// optString yields an empty string for an absent key, so missing text fields become ""
			// rather than null.
			data.description		= p_input.optString( "description" );
			data.iconURL			= p_input.optString( "iconURL" );
			data.ID					= p_input.optString( "id" );
			data.imageURL			= p_input.optString( "imageURL" );
			data.linkURL			= p_input.optString( "linkURL" );
			data.price				= p_input.optString( "price", "" );
			// optJSONArray returns null when slideshow is absent or not an array, and that null is
			// passed to the slideshow decoder.
			data.slideshow			= m_slideshowDecoder.decode( p_input.optJSONArray( "slideshow" ) );
			data.title				= p_input.optString( "title" );
			return data;
		}
		
		catch ( Throwable error )
		{
			// Catches Throwable, so errors as well as exceptions are rethrown as a
			// RuntimeException carrying only the message.
			throw new RuntimeException( error.getMessage() );
		}
	}

}
