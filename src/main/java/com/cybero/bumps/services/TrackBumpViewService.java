package com.cybero.bumps.services;

import com.cybero.bumps.data.Bump;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

/**
 * A service to handle tracking the user viewed a Bump
 */

public class TrackBumpViewService {

    /**
     * The default Bump view tracking url
     */

    public String url = "http://bumps.example/bump/${BUMP_ID}/view";

    /**
     * The client to send requests from
     */

    OkHttpClient m_client;

    /**
     * Constructs a new TrackBumpViewService
     * @param p_client the client to send requests from
     * @param p_URL the URL to the Bump view serivce
     */

    public TrackBumpViewService( OkHttpClient p_client, String p_URL )
    {
        // p_URL should contain ${BUMP_ID}. Without it, every bump posts to the same address.
        m_client = p_client;
        url = p_URL;
    }

    /**
     * Constructs a new TrackBumpViewService
     * @param p_client the client to send requests from
     */

    public TrackBumpViewService( OkHttpClient p_client )
    {
        m_client = p_client;
    }

    /**
     * Sends the request to track the user viewed the Bump
     * @param p_bump the Bump the user viewed
     * @param p_handler a handler to notify of callbacks
     */

    public void send( Bump p_bump, AsyncDataHandler p_handler )
    {
        // With no ID, nothing is sent and p_handler is never called.
        if ( p_bump.ID != null )
        {

            Request request = new Request.Builder()
                    .url( url.replace( "${BUMP_ID}", p_bump.ID ) )
                    .post( RequestBody.create( null, new byte[0] ) )
                    .build();

            // A null decoder is passed because this call has no result to decode.
            m_client.newCall( request ).enqueue(
                    new OkHTTPCallback(
                            p_handler,
                            null
                    )
            );
        }
    }
}
