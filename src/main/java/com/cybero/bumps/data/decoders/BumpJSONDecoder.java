/*
 * Turns JSON bump records into Bump objects, either one at a time or as a list. The embedded
 * "bump_data" string is parsed by BumpDataXMLDecoder to supply the tracks, and the other top-level
 * keys are then copied onto that result. A record that throws is skipped by the list decoder, so
 * one bad entry does not lose the rest.
 */
package com.cybero.bumps.data.decoders;

import com.cybero.bumps.data.Bump;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.jalsator.net.json.StringArrayListJSONDecoder;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BumpJSONDecoder extends AbstractJSONDecoder<Bump> {

    protected static final StringArrayListJSONDecoder k_stringListDecoder =
            new StringArrayListJSONDecoder();
    /**
     * Percent shielding is always on here; only sound path resolution is configurable.
     */
    protected BumpDataXMLDecoder m_dataDecoder;

    public BumpJSONDecoder() {
        this(true);
    }

    public BumpJSONDecoder(boolean p_resolveSoundPaths) {
        m_dataDecoder = new BumpDataXMLDecoder(true, p_resolveSoundPaths);
    }


    @Override
    public ArrayList<?> decode(JSONArray p_value) {
        ArrayList<Bump> data = new ArrayList<Bump>();
        // Failures are swallowed per element, so the result can be shorter than the input array.
        for (int i = 0; i < p_value.length(); i++) {
            try {
                data.add(decode(p_value.getJSONObject(i)));
            } catch (Exception e) {
                // ignore
            }
        }
        return data;
    }


    @Override
    public Bump decode(JSONObject p_value) throws RuntimeException {

        Bump data = new Bump();
        try {

            // Without bump_data, the record starts from an empty Bump rather than failing.
            if (p_value.has("bump_data")) {
                data = (Bump) m_dataDecoder.decode(p_value.getString("bump_data"));
            }

            if (p_value.has("categories")) {
                data.categories = k_stringListDecoder.decode(p_value.getJSONArray("categories"));
            }

            if (p_value.has("created_date")) {
                // If the value is present but not a number, optLong falls back to the current
                // time.
                data.created = new Date(p_value.optLong("created_date", new Date().getTime()));
            }

            if (p_value.has("author_name")) {
                data.author = p_value.getString("author_name");
            }

            if (p_value.has("dislikes")) {
                data.dislikes = p_value.getInt("dislikes");
            }

            if (p_value.has("_id")) {
                data.ID = p_value.getString("_id");
            }

            if (p_value.has("likes")) {
                data.likes = p_value.getInt("likes");
            }

            if (p_value.has("rating_count") && p_value.has("rating_value")) {
                float ratingCt = Float.valueOf(p_value.optString("rating_count", "0"));
                float ratingVal = Float.valueOf(p_value.optString("rating_value", "0"));
                // Average of the two numeric strings: value "30" over count "4" gives 7.5. A
                // non-numeric string throws and rejects the whole record.
                data.rating =  ratingVal / ratingCt;
            }

            if (p_value.has("title")) {
                data.title = p_value.getString("title");
            }

            if (p_value.has("play_count")) {
                data.views = p_value.getInt("play_count");
            }

        } catch (Exception e) {
            // Any JSON type mismatch surfaces as an unchecked error carrying the original message.
            throw new RuntimeException(e.getMessage());
        }

        return data;
    }


}
