/*
 * Builds a GET request for a games list with the platform inserted into the URL, then queues it
 * with OkHttp. The response reaches the caller's handler through an OkHTTPCallback that holds a
 * list decoder built from the key "items" and a GameJSONDecoder.
 */
package com.cybero.games.services;

import com.cybero.games.data.decoders.GameJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.json.ListValueJSONDecoder;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetGamesService {

	OkHttpClient m_client;
	public String url;
	
	public GetGamesService(OkHttpClient p_client) {
		this(p_client, "http://clients.example/test/app/mobile-2_0/services/games-android.json");
	}
	
	public GetGamesService(OkHttpClient p_client, String p_URL) {
		m_client = p_client;
		url = p_URL;
	}

	public void send(String p_platform, AsyncDataHandler p_handler) {
		// Every literal "${PLATFORM}" is replaced. The default URL contains none, so it is sent
		// unchanged. A null platform makes String.replace throw.
		Request request = new Request
			.Builder()
			.url(url.replace("${PLATFORM}", p_platform))
			.build();
		
		m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new ListValueJSONDecoder("items", new GameJSONDecoder())));
	}
	
}
