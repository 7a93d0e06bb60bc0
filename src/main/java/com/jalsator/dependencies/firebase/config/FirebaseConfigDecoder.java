/*
 * Builds a FirebaseConfig from a JSON object by reading each setting under its own key.
 */
package com.jalsator.dependencies.firebase.config;

import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class FirebaseConfigDecoder implements IJSONObjectDecoder<FirebaseConfig> {
    @Override
    public FirebaseConfig decode(JSONObject src) {
        FirebaseConfig config = new FirebaseConfig();
        // optString returns an empty string for a missing key instead of throwing, so absent
        // settings become empty rather than null.
        config.apiKey = src.optString("apiKey");
        config.applicationId = src.optString("applicationId", "");
        config.databaseUrl = src.optString("databaseUrl");
        config.gcmSenderId = src.optString("gcmSenderId");
        config.storageBucket = src.optString("storageBucket");
        return config;
    }
}
