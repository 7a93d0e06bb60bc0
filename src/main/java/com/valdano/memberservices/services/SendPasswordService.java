/*
 * Posts a password request of type EMAIL with the app id and the user as principal. The reply is
 * decoded with SuccessJSONDecoder and reported asynchronously to the given handler.
 */
package com.valdano.memberservices.services;

import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.valdano.memberservices.services.decoders.SuccessJSONDecoder;
import com.valdano.memberservices.services.params.SendPasswordParams;

public class SendPasswordService
{
    /**
     * Read at each send, so reassigning it redirects later requests.
     */
    public String url;
    OkHttpClient m_client;

    public SendPasswordService(OkHttpClient p_client)
    {
        m_client = p_client;
        url = "https://www.members.example/login/services/msapi/password.request";
    }
    
    public SendPasswordService(OkHttpClient p_client, String p_URL)
    {
        m_client = p_client;
        url = p_URL;
    }

    public void send(SendPasswordParams p_params, AsyncDataHandler p_handler)
    {
        RequestBody params = new FormEncodingBuilder()
            .add("appid", "YOUR_APP_ID")
            .add("type", "EMAIL")
            .add("principal", p_params.user)
            .build();

        Request request = new Request.Builder()
            .url(url)
            .post(params)
            .build();

        // enqueue returns at once and runs the call on OkHttp's own threads, so send never blocks.
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new SuccessJSONDecoder()));
    }
}
