/*
 * Loads one show section and then adds that show's next airing before reporting back. load puts
 * the show ID into the URL template and decodes the response into a ShowSection. Only on success
 * does it chain into the airings service, keyed by the section's schedule ID. A failed airings
 * lookup still reports success with nextAiring null, so the caller's handler sees an error only
 * when the section request itself fails.
 */
package com.cybero.shows.services;

import com.cybero.schedule.data.Airing;
import com.cybero.schedule.services.GetShowAiringsService;
import com.cybero.schedule.services.params.GetShowAiringsParams;
import com.cybero.shows.data.ShowSection;
import com.cybero.shows.data.decoders.ShowSectionJSONDecoder;
import com.jalsator.data.AsyncDataHandler;
import com.jalsator.net.okhttp.OkHTTPCallback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

public class GetShowSectionService
{

    /**
     * URL template holding a ${SHOW_ID} placeholder. It has no default, so the first constructor
     * leaves it null, and load calls replace on it, so it must be set before load.
     */
    public String url;

    protected OkHttpClient m_client;
    protected GetShowAiringsService m_airingsService;

    public GetShowSectionService(OkHttpClient p_client, GetShowAiringsService p_airingsService)
    {
        m_client = p_client;
        m_airingsService = p_airingsService;
    }

    public GetShowSectionService(OkHttpClient p_client, GetShowAiringsService p_airingsService,
            String p_URL)
    {
        this(p_client, p_airingsService);
        url = p_URL;
    }

    /**
     * Every occurrence of the placeholder is replaced. For example, the template
     * shows/${SHOW_ID}.json with ID 42 becomes shows/42.json.
     */
    public void load(String p_showID, final AsyncDataHandler p_handler)
    {
        // replace "${SHOW_ID}" placeholder with url param
        Request request = new Request.Builder().url(url.replace("${SHOW_ID}", p_showID)).build();

        // enqueue call
        m_client.newCall(request).enqueue(
        // handler for parsed object
        new OkHTTPCallback(new AsyncDataHandler()
        {

            @Override
            public void onSucceeded(Object p_response)
            {
                // The caller's handler is not notified here; it is finished later by the airing
                // callback in loadAndMixInAirings.
                loadAndMixInAirings((ShowSection) p_response, p_handler);
            }

            @Override
            public void onFailed(Throwable p_error)
            {
                p_handler.dispatchErrorAndFinished(p_error);
            }
        }, new ShowSectionJSONDecoder()));

    }

    /**
     * Calls the airings service and inserts the next airing into the show object.
     */
    protected void loadAndMixInAirings(final ShowSection p_show, final AsyncDataHandler p_handler)
    {
        m_airingsService.loadNextAiring(new GetShowAiringsParams(p_show.info.scheduleID),
                new AsyncDataHandler()
                {

                    @Override
                    public void onSucceeded(Object p_response)
                    {
                        // cast airing;
                        p_show.nextAiring = (Airing) p_response;

                        // return full show section
                        p_handler.dispatchSuccessAndFinished(p_show);
                    }

                    // A missing airing does not fail the section, so the show is still delivered,
                    // with nextAiring explicitly cleared.
                    @Override
                    public void onFailed(Throwable p_error)
                    {
                        // set airing to null
                        p_show.nextAiring = null;

                        // return full show section
                        p_handler.dispatchSuccessAndFinished(p_show);
                    }
                });
    }
}
