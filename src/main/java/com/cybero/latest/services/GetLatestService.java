/*
 * Queues an asynchronous OkHttp request for the latest-content feed, with the platform inserted
 * into the URL. The response is passed to the handler through an OkHTTPCallback that decodes it
 * with a LatestDecoder.
 */
package com.cybero.latest.services;

import com.cybero.latest.services.decoders.LatestDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetLatestService {

	OkHttpClient m_client;
	public String url;
	
	public GetLatestService(OkHttpClient p_client) {
		this(p_client, "http://clients.example/test/app/mobile-2_0/services/latest.json");
	}
	
	public GetLatestService(OkHttpClient p_client, String p_URL) {
		m_client = p_client;
		url = p_URL;
	}

	public void send(String p_platform, AsyncDataHandler p_handler) {
		Request request = new Request
			.Builder()
			.url(url.replace("${PLATFORM}", p_platform))
			.build();
		
		// enqueue returns at once, and the handler is reached later from OkHttp's own thread.
		m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new LatestDecoder()));
	}
	
}
