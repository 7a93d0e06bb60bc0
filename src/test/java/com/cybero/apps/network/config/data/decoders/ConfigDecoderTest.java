/*
 * Decodes config JSON with ConfigDecoder and checks the fields the app reads. SECTIONS holds the
 * sections that decode successfully on their own, and each test adds its sections to it. Values
 * given per platform are chosen by the static defaultValueSelector fields of ConfigDecoder and
 * VideoPlaybackConfigDecoder. One test sets both fields to TV selectors, and the After step puts
 * back selectors built without a screen type, which give the phone values.
 */
package com.cybero.apps.network.config.data.decoders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cybero.apps.network.config.data.Config;
import com.jalsator.json.JSONPlatformValueSelector;
import com.jalsator.net.StringDecoder;
import com.jalsator.screen.ScreenType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;

public class ConfigDecoderTest
{
    /**
     * Video quality is a list of bitrate ranges, and inactivity is a count that the decoder turns
     * into milliseconds.
     */
    private static final String SECTIONS =
        "\"ads\":{\"auditude\":{\"enabled\":false,\"stream\":{\"vod\":\"v\"}},\"google\":{},\"simple\":{}},"
        + "\"cast\":{\"googlecast\":{}},"
        + "\"streams\":{\"archives\":\"https://s/archives\",\"navigation\":\"https://s/nav\",\"marathons\":\"https://s/marathons\"},"
        + "\"tve\":{\"auth\":{\"nativesdk\":{\"requestor\":\"NET\",\"providers\":{\"brand\":\"net\"}}}},"
        + "\"utils\":{\"daysUntilOld\":7,\"tvRatings\":[]},"
        + "\"video\":{\"featured\":\"https://s/featured\",\"inactivity\":2,"
        + "\"playback\":{\"assets\":{\"phone\":\"https://s/media\",\"tv\":\"https://s/media-tv\"},\"token\":\"https://s/token\"},"
        + "\"quality\":[{\"label\":\"Low\",\"min\":0,\"max\":500000},{\"label\":\"High\",\"min\":500001,\"max\":2000000}]},"
        + "\"turner\":{\"appId\":\"app-1\"}";

    /**
     * Both selectors are static and shared by every later decode in the JVM, so the TV ones are
     * replaced after each test.
     */
    @After
    public void resetSelectors()
    {
        ConfigDecoder.defaultValueSelector = new JSONPlatformValueSelector<>(new StringDecoder());
        VideoPlaybackConfigDecoder.defaultValueSelector = new JSONPlatformValueSelector<>(new StringDecoder());
    }

    @Test
    public void decodesEverySectionTheAppReads() throws Throwable
    {
        Config config = new ConfigDecoder(null).decode(new JSONObject("{\"minversion\":3,"
            + "\"applink\":{\"phone\":\"market://phone\",\"tv\":\"amzn://tv\"},"
            + SECTIONS + ","
            + "\"legal\":{\"privacy\":{\"url\":\"https://s/privacy\",\"version\":3},\"terms\":{\"url\":\"https://s/terms\",\"version\":2},"
            + "\"privacyCenter\":\"https://s/privacy-center\"},"
            + "\"feedback\":{\"problem\":{\"email\":\"help@s\",\"subject\":\"Problem\"}},"
            + "\"search\":{\"path\":\"https://s/search\",\"iconPath\":\"https://s/search.png\"},"
            + "\"services\":{\"url\":\"https://s/graphql\"},"
            + "\"comics\":{\"manifest\":\"https://s/comics\"},"
            + "\"simulcast\":{\"current\":\"https://s/current\","
            + "\"east\":{\"ID\":\"sim-east\",\"scheduleId\":\"east\",\"timezone\":\"America/New_York\",\"start\":\"20:00\",\"end\":\"02:30\"},"
            + "\"west\":{\"ID\":\"sim-west\",\"scheduleId\":\"west\",\"start\":\"21:00\",\"end\":\"03:00\"}},"
            + "\"strings\":{\"search_title\":\"Find\",\"menu_title\":{\"phone\":\"Menu\",\"tv\":\"Home\"}}}"));

        assertEquals(3, config.minversion);
        assertEquals("market://phone", config.applink);
        assertEquals("https://s/media", config.video.playback.assets);
        assertEquals("https://s/token", config.video.playback.token);
        // "inactivity":2 is read as minutes and stored as milliseconds: 2 × 60 × 1000 = 120000.
        assertEquals(2 * 60 * 1000, config.video.inactivity);
        assertEquals(2, config.video.quality.size());
        // The second range's min of 500001 shows that the list keeps its JSON order.
        assertEquals(500001, config.video.quality.get(1).getMin());
        assertEquals("https://s/nav", config.streams.navigation);
        assertEquals("NET", config.tve.auth.requestor);
        assertEquals(7, config.utils.daysUntilOld);
        assertEquals("app-1", config.turner.appId);
        assertEquals(3, config.legal.privacy.version);
        assertEquals(2, config.legal.terms.version);
        assertEquals("https://s/terms", config.legal.terms.url);
        assertEquals("https://s/privacy-center", config.legal.privacyCenter);
        assertEquals("help@s", config.feedback.problem.email);
        assertEquals("https://s/search", config.search.path);
        assertEquals("https://s/search.png", config.search.iconPath);
        assertEquals("https://s/graphql", config.services.url);
        assertEquals("https://s/comics", config.comics.manifest);
        assertEquals("https://s/current", config.simulcast.current);
        assertEquals("sim-east", config.simulcast.east.ID);
        assertEquals("east", config.simulcast.east.scheduleId);
        // "02:30" is split into hour 2 and minutes 30, and an end earlier than the 20:00 start is
        // accepted.
        assertEquals(2, config.simulcast.east.end.hour);
        assertEquals(30, config.simulcast.east.end.minutes);
        // The timezone string becomes a TimeZone with that ID; west gives none and stays null.
        assertEquals("America/New_York", config.simulcast.east.timezone.getID());
        assertEquals("west", config.simulcast.west.scheduleId);
        assertNull(config.simulcast.west.timezone);
        assertEquals("Find", config.strings.get("search_title"));
        // menu_title is an object keyed by platform, so the default selector picks "Menu", while
        // the plain search_title string is kept as it is.
        assertEquals("Menu", config.strings.get("menu_title"));
    }

    @Test
    public void perPlatformValuesFollowTheSelector() throws Throwable
    {
        // Both fields are set because the playback assets URL is chosen through
        // VideoPlaybackConfigDecoder's own selector.
        ConfigDecoder.defaultValueSelector = new JSONPlatformValueSelector<>(ScreenType.TV, new StringDecoder());
        VideoPlaybackConfigDecoder.defaultValueSelector = new JSONPlatformValueSelector<>(ScreenType.TV, new StringDecoder());

        Config config = new ConfigDecoder(null).decode(new JSONObject("{\"applink\":{\"phone\":\"market://phone\",\"tv\":\"amzn://tv\"},"
            + SECTIONS + ",\"strings\":{\"menu_title\":{\"phone\":\"Menu\",\"tv\":\"Home\"}}}"));

        assertEquals("amzn://tv", config.applink);
        assertEquals("https://s/media-tv", config.video.playback.assets);
        assertEquals("Home", config.strings.get("menu_title"));
    }

    @Test
    public void optionalSectionsKeepTheirDefaults() throws Throwable
    {
        Config config = new ConfigDecoder(null).decode(new JSONObject("{" + SECTIONS + "}"));

        // Without its sections, minversion is 0 and legal is null. The services and simulcast
        // objects still exist, with a null url and a null east, and strings is empty.
        assertEquals(0, config.minversion);
        assertNull(config.legal);
        assertNull(config.services.url);
        assertNull(config.simulcast.east);
        assertEquals(0, config.strings.size());
    }

    /**
     * Any exception passes; the JSON has an empty ads section and none of the other sections in
     * SECTIONS.
     */
    @Test(expected = Exception.class)
    public void aMissingRequiredSectionFailsTheDecode() throws Throwable
    {
        new ConfigDecoder(null).decode(new JSONObject("{\"minversion\":1,\"ads\":{}}"));
    }
}
