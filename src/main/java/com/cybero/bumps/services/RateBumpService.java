/*
 * Posts a rating for a bump: it fills ${RATING} and ${BUMP_ID} in the URL template and sends an
 * empty POST body, with no response decoder.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.services.params.RateBumpParams;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class RateBumpService {

    public String url;
    OkHttpClient m_client;


    public RateBumpService(OkHttpClient p_client) {
        url = "http://api.example/bump/${BUMP_ID}/rate?rating=${RATING}";
        m_client = p_client;
    }

    public RateBumpService(OkHttpClient p_client, String p_URL) {
        m_client = p_client;
        url = p_URL;
    }


    public void send(RateBumpParams p_params, AsyncDataHandler p_handler) {
        // A local copy, so the field keeps its placeholders for later calls.
        String url = this.url;
        url = url.replace("${RATING}", "" + p_params.rating);
        // Rating 8 and ID "abc" turn ".../${BUMP_ID}/rate?rating=${RATING}" into
        // ".../abc/rate?rating=8". A null ID throws here, before any request is made.
        url = url.replace("${BUMP_ID}", p_params.bumpID);
        Request request = new Request.Builder()
                .url(url)
                .post( RequestBody.create( null, new byte[0] ) )
                .build();
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, null));
    }


}
