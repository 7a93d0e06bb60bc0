/*
 * Turns a JSON array of objects into a map from each rating string to its imageURL.
 */
package com.cybero.apps.network.config.data.decoders;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class TVRatingMapJSONDecoder {


    public HashMap<String, String> decode(JSONArray json) throws RuntimeException {
        try {
            HashMap<String, String> data = new HashMap<String, String>();
            int len = json.length();

            for (int i = 0; i < len; i++) {
                try {
                    JSONObject obj = json.getJSONObject(i);

                    // Only objects with both keys are kept, and per-entry errors are ignored. A
                    // repeated rating keeps the last imageURL, so two TV-G entries with a.png then
                    // b.png give {TV-G=b.png}.
                    if (obj.has("rating") && obj.has("imageURL")) {
                        data.put(obj.optString("rating"), obj.optString("imageURL"));
                    }
                }
                catch (Exception ignore){}
            }

            return data;
        } catch (Throwable e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
