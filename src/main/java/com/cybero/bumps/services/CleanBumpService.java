/*
 * Sends a bump's XML to a cleaning endpoint as a GET query and hands the reply to
 * BumpDataXMLDecoder through OkHTTPCallback. The XML is URL-encoded as UTF-8 and replaces
 * ${BUMP_DATA}. A template without that placeholder is requested unchanged.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.data.Bump;
import com.cybero.bumps.data.decoders.BumpDataXMLDecoder;
import com.cybero.bumps.data.encoders.BumpDataXMLEncoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.net.URLEncoder;

public class CleanBumpService {

    public String url;
    OkHttpClient m_client;


    public CleanBumpService(OkHttpClient p_client) {
        url = "http://api.example/profanity/clean?body=${BUMP_DATA}";
        m_client = p_client;
    }

    public CleanBumpService(OkHttpClient p_client, String p_URL) {
        m_client = p_client;
        url = p_URL;
    }


    public void send(Bump p_bump, AsyncDataHandler p_handler) {
        try {
            Request request = new Request.Builder()
                .url(url.replace("${BUMP_DATA}", URLEncoder.encode(new BumpDataXMLEncoder().encode(p_bump), "UTF-8")))
                .build();
            m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new BumpDataXMLDecoder(true)));
        } catch (Throwable e) {
            p_handler.dispatchErrorAndFinished(e);
        }
    }
}
