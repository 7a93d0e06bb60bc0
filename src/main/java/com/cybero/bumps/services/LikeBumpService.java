/*
 * Turns a like or dislike into a numeric rating and sends it through RateBumpService. like true
 * maps to likeValue and false to dislikeValue, 8 and 2 by default.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.services.params.LikeBumpParams;
import com.cybero.bumps.services.params.RateBumpParams;
import com.jalsator.data.AsyncDataHandler;
import com.squareup.okhttp.OkHttpClient;

public class LikeBumpService {

    public String url;
    public int likeValue;
    public int dislikeValue;
    RateBumpService m_service;


    public LikeBumpService(OkHttpClient p_client) {
        url = "http://api.example/bump/${BUMP_ID}/rate?rating=${RATING}";
        likeValue = 8;
        dislikeValue = 2;
        m_service = new RateBumpService(p_client);
    }

    public LikeBumpService(OkHttpClient p_client, String p_URL) {
        url = p_URL;
        likeValue = 8;
        dislikeValue = 2;
        m_service = new RateBumpService(p_client);
        m_service.url = p_URL;
    }


    public void send(LikeBumpParams p_params, AsyncDataHandler p_handler) {
        // Copied on every send, so later changes to the public url field take effect. This also
        // overwrites any url set directly on m_service.
        m_service.url = url;
        // For example, like true with the defaults sends rating 8 for p_params.bumpID.
        m_service.send(new RateBumpParams(p_params.bumpID, p_params.like
                ? likeValue
                : dislikeValue), p_handler);
    }


}
