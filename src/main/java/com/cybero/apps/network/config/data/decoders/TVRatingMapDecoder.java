/*
 * Turns a JSON array of objects holding rating and imageURL into a map from rating to image
 * address.
 */
package com.cybero.apps.network.config.data.decoders;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TVRatingMapDecoder
{
    public HashMap<String,String> decode(JSONArray array) throws Throwable
    {
        HashMap<String,String> ratings = new HashMap<String,String>();
        JSONObject obj;
        // A null array throws here, outside the per-item try block.
        int length = array.length();

        for (int i = 0; i < length; i++)
        {
            // Elements that are not objects are skipped by the catch, and objects lacking either
            // key are skipped by the has check. A rating seen twice keeps the later imageURL.
            try
            {
                obj = array.getJSONObject(i);

                if (obj.has("rating") && obj.has("imageURL"))
                {
                    ratings.put(obj.optString("rating"), obj.optString("imageURL"));
                }
            }
            catch (Exception e)
            {
                continue;
            }
        }

        return ratings;
    }
}
