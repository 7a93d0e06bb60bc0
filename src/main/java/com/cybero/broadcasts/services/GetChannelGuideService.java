/*
 * Fetches the channel guide asynchronously. send builds a GET request for url and enqueues it on
 * the given OkHttpClient. The handler and a ChannelGuideJSONDecoder go to an OkHTTPCallback, so
 * the call returns before any response arrives.
 */
package com.cybero.broadcasts.services;

import com.cybero.broadcasts.data.decoders.ChannelGuideJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetChannelGuideService
{
    /**
     * url is public and read on each send, so changing it affects later requests; the second
     * constructor replaces it.
     */
    public String url = "http://www.broadcaster.example/videos/app/guide";
    
    OkHttpClient m_client;
    
    public GetChannelGuideService(OkHttpClient p_client)
    {
        m_client = p_client;
    }
    
    public GetChannelGuideService(OkHttpClient p_client, String p_URL)
    {
        this(p_client);

        url = p_URL;
    }
    
    public void send(AsyncDataHandler p_handler)
    {
        Request request = new Request.Builder()
        .url(url)
        .build();
    	
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new ChannelGuideJSONDecoder()));
    }
}
