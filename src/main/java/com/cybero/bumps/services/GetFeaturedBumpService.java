/*
 * Fetches the featured bump from a fixed URL with no placeholders and decodes it with
 * BumpJSONDecoder.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.data.decoders.BumpJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetFeaturedBumpService {

    public String url;
    OkHttpClient m_client;


    public GetFeaturedBumpService(OkHttpClient p_client) {
        url = "http://203.0.113.10/bumps/bump/featured";
        m_client = p_client;
    }

    public GetFeaturedBumpService(OkHttpClient p_client, String p_URL) {
        m_client = p_client;
        url = p_URL;
    }


    public void send(AsyncDataHandler p_handler) {


        // The request is queued on the client, and the result reaches the handler later through
        // OkHTTPCallback.
        Request request = new Request.Builder().url(url).build();
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new BumpJSONDecoder()));
    }


}
