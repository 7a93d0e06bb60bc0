/*
 * Maps a JSON object's "id", "title" and "url" onto a Sound. Missing keys become empty strings
 * through optString instead of raising an error.
 */
package com.cybero.bumps.data.decoders;

import com.cybero.bumps.data.Sound;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class SoundJSONDecoder extends AbstractJSONDecoder<Sound> {

    @Override
    public Sound decode(JSONObject p_input) throws RuntimeException {
        try {
            Sound data = new Sound();

            data.ID = p_input.optString("id");
            data.title= p_input.optString("title");
            data.url = p_input.optString("url");

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }


}
