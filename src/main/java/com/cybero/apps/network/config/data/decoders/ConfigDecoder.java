/*
 * Turns the parsed config JSON into a Config in one call to decode. Required sections are fetched
 * with getJSONObject and handed to their section decoders, or to decodeTurner; optional sections
 * are fetched with optJSONObject and decoded by this class's own methods only when present. Every
 * string goes through getString, so all of them share the static defaultValueSelector, which must
 * already be set for the screen type when decode runs. Any exception thrown on the way propagates
 * out of decode, so no partly built Config is returned.
 */
package com.cybero.apps.network.config.data.decoders;

import android.content.Context;

import com.cybero.apps.network.config.data.ComicsConfig;
import com.cybero.apps.network.config.data.Config;
import com.cybero.apps.network.config.data.FeedbackConfig;
import com.cybero.apps.network.config.data.LegalConfig;
import com.cybero.apps.network.config.data.SearchConfig;
import com.cybero.apps.network.config.data.ServicesConfig;
import com.cybero.apps.network.config.data.SimulcastConfig;
import com.cybero.simulcast.data.SimulcastBlock;
import com.jalsator.json.IJSONObjectDecoder;
import com.jalsator.json.JSONPlatformValueSelector;
import com.jalsator.net.StringDecoder;
import com.jalsator.time.Time;
import com.valdano.config.TurnerConfig;

import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Builds the app's Config from the remote config document. The sections that have their own decoder
 * (ads, cast, streams, tve, utils, video) and turner are required: a missing one fails the whole
 * decode. The others are read when present, and legal stays null without a legal section.
 */
public class ConfigDecoder implements IJSONObjectDecoder<Config>
{
    /**
     * Picks the value of this device's platform wherever a string is given per platform ("phone",
     * "tablet", "tv"). Configurator sets it for the screen type before the config is decoded.
     */
    public static JSONPlatformValueSelector<String> defaultValueSelector = new JSONPlatformValueSelector<>(new StringDecoder());

    /**
     * Used only to build the VideoConfigDecoder; the other section decoders take no context.
     */
    protected Context m_context;

    public ConfigDecoder(Context context)
    {
        m_context = context;
    }

    /**
     * The required sections are read before any optional one, so a config missing, say, tve throws
     * at that line and nothing after it is read.
     */
    public Config decode(JSONObject object) throws Throwable
    {
        Config config = new Config();
        // optInt gives 0 when minversion is absent or not a number.
        config.minversion = object.optInt("minversion");
        config.applink = getString(object, "applink");
        config.ads = new AdsConfigDecoder().decode(object.getJSONObject("ads"));
        config.cast = new CastConfigDecoder().decode(object.getJSONObject("cast"));
        config.streams = new StreamsConfigDecoder().decode(object.getJSONObject("streams"));
        config.tve = new TVEConfigDecoder().decode(object.getJSONObject("tve"));
        config.utils = new UtilsConfigDecoder().decode(object.getJSONObject("utils"));
        config.video = new VideoConfigDecoder(m_context).decode(object.getJSONObject("video"));
        // turner has no decoder class of its own, but getJSONObject makes it as required as the
        // sections that do.
        config.turner = decodeTurner(object.getJSONObject("turner"));

        JSONObject legal = object.optJSONObject("legal");
        if (legal != null) config.legal = decodeLegal(legal);

        // section is reused: each condition both fetches the section and tests it, so a decoder
        // runs only for an object value; a section given as a string or an array is skipped like
        // an absent one.
        JSONObject section;
        if ((section = object.optJSONObject("feedback")) != null) config.feedback = decodeFeedback(section);
        if ((section = object.optJSONObject("search")) != null) config.search = decodeSearch(section);
        if ((section = object.optJSONObject("services")) != null) config.services = decodeServices(section);
        if ((section = object.optJSONObject("simulcast")) != null) config.simulcast = decodeSimulcast(section);
        if ((section = object.optJSONObject("comics")) != null) config.comics = decodeComics(section);
        // strings is not assigned: its entries are added into the map config.strings already
        // holds.
        if ((section = object.optJSONObject("strings")) != null) decodeStrings(section, config);

        return config;
    }

    protected ComicsConfig decodeComics(JSONObject object) throws Throwable
    {
        ComicsConfig config = new ComicsConfig();
        config.manifest = getString(object, "manifest");
        return config;
    }

    protected FeedbackConfig decodeFeedback(JSONObject object) throws Throwable
    {
        FeedbackConfig config = new FeedbackConfig();
        // Without a problem object, problem stays the Email that FeedbackConfig creates, with
        // email and subject null.
        JSONObject problem = object.optJSONObject("problem");

        if (problem != null)
        {
            config.problem.email = getString(problem, "email");
            config.problem.subject = getString(problem, "subject");
        }

        return config;
    }

    protected LegalConfig decodeLegal(JSONObject object) throws Throwable
    {
        LegalConfig config = new LegalConfig();
        // Each document is optional on its own: an absent one reaches decodeDocument as null and
        // leaves the preset Document untouched.
        decodeDocument(object.optJSONObject("ads"), config.ads);
        decodeDocument(object.optJSONObject("closedCaptions"), config.closedCaptions);
        decodeDocument(object.optJSONObject("copyright"), config.copyright);
        decodeDocument(object.optJSONObject("faq"), config.faq);
        decodeDocument(object.optJSONObject("privacy"), config.privacy);
        decodeDocument(object.optJSONObject("terms"), config.terms);
        config.privacyCenter = getString(object, "privacyCenter");
        return config;
    }

    /**
     * A missing document keeps no URL and version 0.
     */
    protected void decodeDocument(JSONObject object, LegalConfig.Document document) throws Throwable
    {
        if (object == null) return;

        document.url = getString(object, "url");
        // A document with a url but no version gets version 0.
        document.version = object.optInt("version");
    }

    protected SearchConfig decodeSearch(JSONObject object) throws Throwable
    {
        SearchConfig config = new SearchConfig();
        config.path = getString(object, "path");
        config.iconPath = getString(object, "iconPath");
        return config;
    }

    protected ServicesConfig decodeServices(JSONObject object) throws Throwable
    {
        ServicesConfig config = new ServicesConfig();
        config.url = getString(object, "url");
        return config;
    }

    protected SimulcastConfig decodeSimulcast(JSONObject object) throws Throwable
    {
        SimulcastConfig config = new SimulcastConfig();
        config.current = getString(object, "current");

        JSONObject block;
        // east and west are read independently: a config with only east leaves west null.
        if ((block = object.optJSONObject("east")) != null) config.east = decodeBlock(block);
        if ((block = object.optJSONObject("west")) != null) config.west = decodeBlock(block);

        return config;
    }

    /**
     * A feed's daily window: start and end ("20:00") are required and read in the feed's timezone
     * (the device's own when none is given).
     */
    protected SimulcastBlock decodeBlock(JSONObject object) throws Throwable
    {
        SimulcastBlock block = new SimulcastBlock();
        // optString gives an empty string, not null, when ID or scheduleId is absent.
        block.ID = object.optString("ID");
        block.scheduleId = object.optString("scheduleId");
        // getString throws when start or end is missing, and the exception runs up through
        // decodeSimulcast and fails the whole decode.
        block.start = Time.createFromString(object.getString("start"));
        block.end = Time.createFromString(object.getString("end"));

        // TimeZone.getTimeZone returns GMT for an ID it does not recognize, so a misspelt zone
        // gives GMT rather than an error.
        if (object.has("timezone")) block.timezone = TimeZone.getTimeZone(object.getString("timezone"));

        return block;
    }

    /**
     * Texts that replace the app's own; entries without a text for this platform are left out.
     */
    protected void decodeStrings(JSONObject object, Config config) throws Throwable
    {
        // Every key is a candidate entry, and its value goes through the platform selector like
        // any other string.
        Iterator<String> keys = object.keys();

        while (keys.hasNext())
        {
            String key = keys.next();
            String value = getString(object, key);

            if (value != null) config.strings.put(key, value);
        }
    }

    protected TurnerConfig decodeTurner(JSONObject object) throws Throwable
    {
        TurnerConfig config = new TurnerConfig();
        // appId is read through the platform selector as well.
        config.appId = getString(object, "appId");
        return config;
    }

    /**
     * opt returns null for an absent key, and that null goes to the selector as it is; the
     * selector is static, so replacing it changes how every later decode, in any instance, reads
     * its strings.
     */
    protected String getString(JSONObject object, String key) throws Throwable
    {
        return defaultValueSelector.decode(object.opt(key));
    }
}
