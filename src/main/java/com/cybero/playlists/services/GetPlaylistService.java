/*
 * Fetches one playlist by ID. The ID is spliced into the URL template, and the asynchronous
 * response is decoded by a PlaylistJSONDecoder before it reaches the handler.
 */
package com.cybero.playlists.services;

import com.cybero.playlists.data.decoders.PlaylistJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetPlaylistService {

	OkHttpClient m_client;
	/**
	 * send inserts the ID where the literal "${PLAYLIST_ID}" token appears. A URL passed to the
	 * constructor must contain the same token for the ID to be sent.
	 */
	public String url = "http://clients.example/test/app/mobile-2_0/services/playlist.json?ID=${PLAYLIST_ID}";
	
	public GetPlaylistService(OkHttpClient p_client) {
		m_client = p_client;
	}
	
	public GetPlaylistService(OkHttpClient p_client, String p_URL) {
		m_client = p_client;
		url = p_URL;
	}

	public void send(String p_ID, AsyncDataHandler p_handler) {
		// A null ID makes String.replace throw a NullPointerException.
		Request request = new Request
			.Builder()
			.url(url.replace("${PLAYLIST_ID}", p_ID))
			.build();
		
		m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new PlaylistJSONDecoder()));
	}

}
