/*
 * Fetches the playlist-sets feed with OkHttp. The response is decoded by a PlaylistJSONDecoder and
 * delivered to the caller's handler asynchronously.
 */
package com.cybero.playlists.services;

import com.cybero.playlists.data.decoders.PlaylistJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetPlaylistCollectionsService {

	OkHttpClient m_client;
	public String url = "http://clients.example/test/app/mobile-2_0/services/playlist_sets.json";
	
	public GetPlaylistCollectionsService(OkHttpClient p_client) {
		m_client = p_client;
	}
	
	public GetPlaylistCollectionsService(OkHttpClient p_client, String p_URL) {
		m_client = p_client;
		url = p_URL;
	}

	public void send(AsyncDataHandler p_handler) {
		// The URL is used exactly as stored, with no placeholder substitution. Use the
		// two-argument constructor to request a different feed.
		Request request = new Request
			.Builder()
			.url(url)
			.build();
		
		m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new PlaylistJSONDecoder()));
	}

}
