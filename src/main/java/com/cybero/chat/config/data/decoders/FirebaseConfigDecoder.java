/*
 * Copies the five Firebase settings from a JSON object into a FirebaseConfig, mapping databaseURL
 * to databaseUrl and messagingSenderId to gcmSenderId.
 */
package com.cybero.chat.config.data.decoders;

import com.jalsator.dependencies.firebase.config.FirebaseConfig;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

public class FirebaseConfigDecoder implements IJSONObjectDecoder<FirebaseConfig>
{

	@Override
	public FirebaseConfig decode(JSONObject input) 
	{
		FirebaseConfig output = new FirebaseConfig();
		
		output.apiKey = input.optString("apiKey");
		// Missing keys yield empty strings, so applicationId is never null when
		// ChatResourcesUtil.resolve calls replace on it.
		output.applicationId = input.optString("applicationId", "");
		output.databaseUrl = input.optString("databaseURL");
		output.gcmSenderId = input.optString("messagingSenderId");
		output.storageBucket = input.optString("storageBucket");
		
		return output;
	}
}
