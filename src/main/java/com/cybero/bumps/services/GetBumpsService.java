/*
 * Builds a paged search query from GetBumpsParams and the page size, then queues a GET whose JSON
 * reply goes to GetBumpsJSONDecoder.
 */
package com.cybero.bumps.services;

import com.cybero.bumps.services.decoders.GetBumpsJSONDecoder;
import com.cybero.bumps.services.params.GetBumpsParams;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetBumpsService {

    /**
     * Page size sent as npp; both constructors set it to 100.
     */
    public int itemsPerPage;
    public String url;
    OkHttpClient m_client;


    public GetBumpsService(OkHttpClient p_client) {
        url = "http://api.example/bump/search";
        itemsPerPage = 100;
        m_client = p_client;
    }


    public GetBumpsService(OkHttpClient p_client, String p_URL) {
        itemsPerPage = 100;
        m_client = p_client;
        url = p_URL;
    }


    public void send(GetBumpsParams p_params, AsyncDataHandler p_handler) {

        // sort direction, sort field and offset are always sent; genre only when set
        String url = this.url;
        url += "?npp=" + itemsPerPage;
        url += "&sortDirection=" + p_params.sortDirection.value;
        url += "&sortOn=" + p_params.sortOn.value;
        // With the default page size and offset 200, the query reads
        // "?npp=100&sortDirection=…&sortOn=…&offset=200". Values are appended unescaped.
        url += "&offset=" + p_params.offset;
        url += p_params.genre != null
                ? "&genre=" + p_params.genre
                : "";

        Request request = new Request.Builder().url(url).build();
        m_client.newCall(request).enqueue(new OkHTTPCallback(p_handler, new GetBumpsJSONDecoder()));
    }


}
