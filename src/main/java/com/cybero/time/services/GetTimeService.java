/*
 * Requests the current server time and delivers the decoded ServerTime, including its clock
 * offset, or the error to the caller's handler.
 */
package com.cybero.time.services;

import com.cybero.time.data.decoders.ServerTimeJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetTimeService
{

    public String url = "http://www.video-network.example/videos/api/v1/_server_time";

    OkHttpClient m_client;

    public GetTimeService(OkHttpClient p_client)
    {
        // The one-argument constructor passes the same default endpoint through, so url is
        // assigned by every constructor.
        this(p_client, "http://www.video-network.example/videos/api/v1/_server_time");
    }

    public GetTimeService(OkHttpClient p_client, String p_URL)
    {
        m_client = p_client;
        url = p_URL;
    }

    /**
     * Each call builds a fresh request from the current url, so reassigning the public field
     * affects later calls.
     */
    public void get(AsyncDataHandler p_handler)
    {
        // load data
        Request request = new Request.Builder().url(url).build();

        // enqueue call
        m_client.newCall(request).enqueue(
        // dispatch error & result
        new OkHTTPCallback(p_handler, new ServerTimeJSONDecoder()));
    }

}
