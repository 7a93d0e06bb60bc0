/*
 * Flags a bump by POSTing an empty body to a URL built from its ID, with no response decoder.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.data.Bump;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

public class FlagInappropriateBumpService {

    public String url;
    OkHttpClient m_client;


    public FlagInappropriateBumpService(OkHttpClient p_client) {
        url = "http://api.example/bump/${BUMP_ID}/flag ";
        m_client = p_client;
    }

    public FlagInappropriateBumpService(OkHttpClient p_client, String p_URL) {
        m_client = p_client;
        url = p_URL;
    }


    public void send(Bump p_bump, AsyncDataHandler p_handler) {
        // The ID replaces ${BUMP_ID} as given. With no try block here, a null ID or a malformed
        // URL throws to the caller rather than reaching the handler.
        Request request = new Request.Builder()
            .url(url.replace("${BUMP_ID}", p_bump.ID))
            .post( RequestBody.create( null, new byte[0] ) )
            .build();
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, null));
    }
}
