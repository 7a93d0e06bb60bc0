/*
 * Requests one user's bumps with a GET and decodes the reply with BumpJSONDecoder.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.data.decoders.BumpJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetBumpsByUserService {

    public String url;
    OkHttpClient m_client;


    public GetBumpsByUserService(OkHttpClient p_client) {
        url = "http://api.example/bump/user/${USERNAME}";
        m_client = p_client;
    }

    public GetBumpsByUserService(OkHttpClient p_client, String p_URL) {
        m_client = p_client;
        url = p_URL;
    }


    public void send(String p_username, AsyncDataHandler p_handler) {
        Request request = new Request.Builder()
                .url(url.replace("${USERNAME}", p_username))
                .build();
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new BumpJSONDecoder()));
    }


}
