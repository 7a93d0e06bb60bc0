/*
 * Maps a promo JSON object onto a new Promo. Missing keys are read as empty strings.
 */
package com.cybero.promo.data.decoders;

import com.cybero.promo.constants.PromoType;
import com.cybero.promo.data.Promo;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class PromoJSONDecoder extends AbstractJSONDecoder<Promo> {

	@Override
	public Promo decode(JSONObject p_input) throws RuntimeException {
		try {
			Promo data = new Promo();

			data.ID = p_input.optString("id");
			data.imageURL = p_input.optString("imageURL");
			data.linkURL = p_input.optString("linkURL");
			// An absent "type" becomes "", which create maps to EXTERNAL.
			data.type = PromoType.create(p_input.optString("type", ""));
			
			return data;
		} catch (Exception error) {
			throw new RuntimeException(error.getMessage());
		}
	}
}
