/*
 * Decodes one mixed-content JSON item by reading its "type" string and handing the object to the
 * decoder registered for that type, so each item comes back as an IContent. The table is filled
 * once in the constructor and is only read after that.
 */
package com.cybero.latest.services.decoders;

import com.cybero.content.ContentType;
import com.cybero.content.IContent;
import com.cybero.games.data.decoders.GameJSONDecoder;
import com.cybero.playlists.data.decoders.PlaylistJSONDecoder;
import com.cybero.promo.data.decoders.PromoJSONDecoder;
import com.cybero.shows.data.decoders.ShowPromoJSONDecoder;
import com.cybero.videos.data.decoders.VideoJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.IJSONDecoder;

import java.util.Hashtable;

import org.json.JSONObject;

public class LatestDecoder extends AbstractJSONDecoder<IContent> {

	/**
	 * Keys are ContentType string values, and each maps to the decoder for that kind of item.
	 */
	protected Hashtable<String, IJSONDecoder> m_decoders = new Hashtable<String, IJSONDecoder>();
	
	public LatestDecoder() {
		super();
		
		m_decoders.put(ContentType.GAME.value(), new GameJSONDecoder());
		m_decoders.put(ContentType.PLAYLIST.value(), new PlaylistJSONDecoder());
		m_decoders.put(ContentType.PROMO.value(), new PromoJSONDecoder());
		m_decoders.put(ContentType.SHOW.value(), new ShowPromoJSONDecoder());
		m_decoders.put(ContentType.VIDEO.value(), new VideoJSONDecoder());
	}
	
	@Override
	public IContent decode(JSONObject p_input) throws RuntimeException {
		try {
			// optString returns "" for a missing "type". An absent or unregistered type therefore
			// gives a null decoder and a NullPointerException. A result that is not an IContent
			// fails the cast.
			return (IContent) m_decoders.get(p_input.optString("type")).decode(p_input);
		} catch (Throwable error) {
			// Every failure, Errors included, surfaces as a RuntimeException that carries only the
			// original message.
			throw new RuntimeException(error.getMessage());
		}
		
	}

}
