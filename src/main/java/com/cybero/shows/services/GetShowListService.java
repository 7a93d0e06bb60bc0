/*
 * Fetches the show list over HTTP: get builds a GET request for url and enqueues it on the
 * injected client, and the callback decodes the response with the show-list decoder, then passes
 * the result or the error to the caller's handler.
 */
package com.cybero.shows.services;

import com.cybero.shows.data.decoders.ShowListJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetShowListService
{

    /**
     * Default endpoint. The two-argument constructor replaces it, and because the field is public
     * it can also be reassigned before any later get call.
     */
    public String url = "http://clients.vendor.example/test/client/mobile-2_0/services/shows.json";

    OkHttpClient m_client;

    public GetShowListService(OkHttpClient p_client)
    {
        m_client = p_client;
    }

    public GetShowListService(OkHttpClient p_client, String p_URL)
    {
        m_client = p_client;
        url = p_URL;
    }

    public void get(AsyncDataHandler p_handler)
    {
        // load data
        Request request = new Request.Builder().url(url).build();

        // enqueue call
        m_client.newCall(request).enqueue(
        // dispatch error & result
        new OkHTTPCallback(p_handler, new ShowListJSONDecoder()));
    }

}
