/*
 * Decodes a chat connection config by passing the JSON "app" object to a FirebaseConfigDecoder for
 * the authenticated config and the "shard" object for the unauthenticated one.
 */
package com.cybero.chat.config.data.decoders;

import com.cybero.chat.config.data.ConnectionConfig;
import com.jalsator.json.IJSONObjectDecoder;

import org.json.JSONObject;

/**
 * Decode json object to Chat Config
 *  
 */
public class ConnectionConfigDecoder implements IJSONObjectDecoder<ConnectionConfig>
{
	public ConnectionConfigDecoder() 
	{
		
	}

	@Override
	public ConnectionConfig decode(JSONObject input) throws Throwable 
	{
		ConnectionConfig output = new ConnectionConfig();
		
		// Stateless, so one instance serves both.
		FirebaseConfigDecoder decoder = new FirebaseConfigDecoder();
		
		output.auth = decoder.decode(input.optJSONObject("app"));
		output.unauth = decoder.decode(input.optJSONObject("shard"));
		
		return output;
	}

}
