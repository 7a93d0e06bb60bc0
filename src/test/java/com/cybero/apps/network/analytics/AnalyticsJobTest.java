package com.cybero.apps.network.analytics;

import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.braze.Braze;
import com.braze.support.BrazeLogger;
import com.cybero.apps.network.AppDriver;
import com.cybero.stubs.backend.StubBackend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The analytics job: what a user does reaches the three trackers the start registers. The home page
 * and a search are Braze custom events (the real SDK, with the app's key and the stub backend as its
 * endpoint, sends them there), Omniture states and actions with the handlers' page
 * names and variables (the Adobe Mobile stand-in records them), and comScore is started with the
 * app's publisher; the activity going to the background and back reaches Omniture's and comScore's
 * lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AnalyticsJobTest
{
    private StubBackend m_backend;

    @Before
    public void setUp()
    {
        m_backend = StubBackend.start();

        // only so that Braze logs each event it takes (read below); its key and endpoint are the app's
        BrazeLogger.setLogLevel(Log.VERBOSE);
    }

    @After
    public void tearDown()
    {
        m_backend.stop();
    }

    @Test
    public void pagesSearchesAndLifecycleReachTheTrackers() throws Exception
    {
        AppDriver app = new AppDriver().launch(null);
        app.waitFor("Accept", 15000);
        app.tap("Accept");
        app.waitFor("SHOWS", 15000);

        app.find("#search_edit_text").requestFocus();
        app.type("robo");
        app.enter();
        app.waitFor("Robo Ranch Marathon", 15000);

        app.getController().pause().resume();
        app.settle(3000, null);

        // Braze sends what it took to the endpoint of the app's res/values/braze.xml, the stub (asked
        // now: its own sync interval here is a minute)
        Braze.getInstance(app.getActivity()).requestImmediateDataFlush();
        assertTrue(app.settle(15000, () -> m_backend.getRequests().contains("POST /api/v3/data")));
        List<String> braze = brazeCustomEvents();
        assertTrue(braze.toString(), braze.contains("launched {}"));
        assertTrue(braze.toString(), braze.contains("page_viewed {\"page\":\"home\",\"section\":\"home\",\"subsection\":\"\"}"));
        assertTrue(braze.toString(), braze.contains("search_requested {\"query\":\"robo\"}"));
        assertTrue(braze.toString(), braze.contains("search_viewed {\"term\":\"robo\"}"));

        List<String> omniture = messages("AdobeMobileCore");
        assertTrue(omniture.toString(), omniture.stream().anyMatch(m -> m.startsWith("state adu:as watch:/home ") && m.contains("Section=home")));
        assertTrue(omniture.toString(), omniture.stream().anyMatch(m -> m.startsWith("action EventInteraction ") && m.contains("SearchTerm=robo") && m.contains("interaction=as watch:search")));
        assertTrue(omniture.toString(), omniture.stream().anyMatch(m -> m.startsWith("state adu:as watch:/search ") && m.contains("SearchTerm=robo")));
        assertTrue(omniture.toString(), omniture.indexOf("lifecyclePause null {}") < lastIndexStartingWith(omniture, "lifecycleStart"));

        List<String> comscore = messages("comScore");
        assertTrue(comscore.toString(), comscore.stream().anyMatch(m -> m.contains("publisherId=comscore-c2")));
        assertTrue(comscore.toString(), comscore.indexOf("start") >= 0 && comscore.lastIndexOf("exit foreground") >= 0
                && comscore.lastIndexOf("exit foreground") < comscore.lastIndexOf("enter foreground"));
    }

    /**
     * Each custom event the Braze SDK took, as "name properties".
     */
    private static List<String> brazeCustomEvents() throws Exception
    {
        List<String> events = new ArrayList<>();

        for (ShadowLog.LogItem item : ShadowLog.getLogs())
        {
            if (item.tag.startsWith("Braze") && item.msg.startsWith("Attempting to log event: "))
            {
                JSONObject event = new JSONObject(item.msg.substring(item.msg.indexOf('{')));

                if ("ce".equals(event.getString("name")))
                {
                    JSONObject data = event.getJSONObject("data");

                    events.add(data.getString("n") + " " + (data.has("p") ? data.getJSONObject("p").toString() : "{}"));
                }
            }
        }

        return events;
    }

    private static List<String> messages(String tag)
    {
        List<String> messages = new ArrayList<>();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);

        return messages;
    }

    private static int lastIndexStartingWith(List<String> messages, String prefix)
    {
        for (int i = messages.size() - 1; i >= 0; i--) if (messages.get(i).startsWith(prefix)) return i;

        return -1;
    }
}
