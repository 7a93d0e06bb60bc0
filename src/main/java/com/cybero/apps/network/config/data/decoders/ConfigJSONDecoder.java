/*
 * Builds the top-level Config from one JSON object by sending each named section to its own
 * decoder and copying plain strings directly. Sections are decoded one after another, so the first
 * failure stops the whole decode and no partial Config is returned. Every failure is rethrown as a
 * RuntimeException carrying only the original message.
 */
package com.cybero.apps.network.config.data.decoders;

import com.cybero.apps.network.config.data.Config;
import com.cybero.bumps.config.decoders.BumpConfigJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;
import com.valdano.memberservices.services.config.decoders.MemberServicesConfigJSONDecoder;

import org.json.JSONObject;

public class ConfigJSONDecoder extends AbstractJSONDecoder<Config> {
    public Config decode(JSONObject json) throws RuntimeException {
        try {
            Config data = new Config();

            // Each getJSONObject call makes its section mandatory: a missing or non-object key
            // throws JSONException here.
            data.ads = new AdsConfigJSONDecoder().decode(json.getJSONObject("ads"));
            data.analytics = new AnalyticsConfigJSONDecoder().decode(json.getJSONObject("analytics"));
            data.broadcasts = new BroadcastsConfigJSONDecoder().decode(json.getJSONObject("broadcasts"));
            data.bumps = new BumpConfigJSONDecoder().decode(json.getJSONObject("bumps"));
            // The plain string fields use optString, so an absent key becomes an empty string
            // rather than an error.
            data.closedCaptions = json.optString("closedCaptions");
            data.copyright = json.optString("copyright");
            data.faq = json.optString("faq");
            data.games = new GamesConfigJSONDecoder().decode(json.getJSONObject("games"));
            data.latest = new LatestConfigJSONDecoder().decode(json.getJSONObject("latest"));
            data.playlist = new PlaylistConfigJSONDecoder().decode(json.getJSONObject("playlist"));
            data.privacyPolicy = json.optString("privacyPolicy");
            data.memberservices = new MemberServicesConfigJSONDecoder().decode(json.getJSONObject("memberservices"));
            data.schedule = new ScheduleConfigJSONDecoder().decode(json.getJSONObject("schedule"));
            data.show = new ShowConfigJSONDecoder().decode(json.getJSONObject("show"));
            data.terms = json.optString("terms");
            data.utils = new UtilsConfigJSONDecoder().decode(json.getJSONObject("utils"));
            data.video = new VideoConfigJSONDecoder().decode(json.getJSONObject("video"));

            return data;
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }
}
