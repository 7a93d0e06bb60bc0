/*
 * Turns an Android Intent's data URI into a Deeplink for the video section. It returns null at the
 * first failed check: no intent, no URI, a scheme other than the filter, a host other than
 * "deeplink", or a section other than "video" in any case. A null filter accepts any scheme.
 */
package com.valdano.video.deeplink;

import android.content.Intent;
import android.net.Uri;

public class DeeplinkDecoder
{
    protected String m_schemeFilter;

    public DeeplinkDecoder (String schemeFilter)
    {
        m_schemeFilter = schemeFilter;
    }

    public Deeplink decode (Intent intent)
    {
        if (intent == null)
        {
            return null;
        }

        Uri deeplink = intent.getData();

        if (deeplink == null)
        {
            // deeplink is null
            return null;
        }

        String host = deeplink.getHost();
        String scheme = deeplink.getScheme();

        // The scheme check is case-sensitive, while the section check below ignores case.
        if ( m_schemeFilter != null && ! scheme.equals(m_schemeFilter) )
        {
            //deeplink does not match scheme
            return null;
        }

        if ( ! "deeplink".equals(host))
        {
            // host is not "deeplink";
            return null;
        }

        String section = deeplink.getQueryParameter("section");

        if ( section == null || ! section.equalsIgnoreCase("video") )
        {
            // section is not "video"
            return null;
        }

        Deeplink data = new Deeplink();
        // The section is stored as given, so section=VIDEO keeps its upper case.
        data.setSection(section);

        String campaign = deeplink.getQueryParameter("campaign");
        data.setCampaign(campaign);

        String source = deeplink.getQueryParameter("source");
        data.setReferrer(source);

        String collection = deeplink.getQueryParameter("collection");
        data.setVideoCollectionSlug(collection);

        String title = deeplink.getQueryParameter("title");
        data.setVideoSlug(title);

        return data;
    }
}
