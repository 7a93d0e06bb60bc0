/*
 * Fetches one bump by ID with a GET request and decodes the JSON reply through BumpJSONDecoder.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.data.decoders.BumpJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetBumpByIDService {

    public String url;
    OkHttpClient m_client;


    public GetBumpByIDService(OkHttpClient p_client) {
        url = "http://203.0.113.10/bumps/bump/${BUMP_ID}";
        m_client = p_client;
    }

    public GetBumpByIDService(OkHttpClient p_client, String p_URL) {
        m_client = p_client;
        url = p_URL;
    }


    public void send(String p_bumpID, AsyncDataHandler p_handler) {
        // The ID replaces ${BUMP_ID} without escaping. The call is queued, so send returns before
        // any reply arrives.
        Request request = new Request.Builder().url(url.replace("${BUMP_ID}", p_bumpID)).build();
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new BumpJSONDecoder()));
    }


}
