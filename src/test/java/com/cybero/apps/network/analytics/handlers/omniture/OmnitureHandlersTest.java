/*
 * Runs three Adobe handlers (search requested, search viewed, TV-provider login) on one track each
 * and checks what they send. Each test builds an anonymous subclass of the handler with three
 * overrides. getBaseParams returns fixed values, and trackAction and trackAppState call record
 * instead of sending anything. The assertions then read the kind, name and params of that one
 * recorded call. Robolectric builds TestApplication for these tests, and its injector injects
 * nothing.
 */
package com.cybero.apps.network.analytics.handlers.omniture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.cybero.apps.network.analytics.tracks.SearchRequestedTrack;
import com.cybero.apps.network.analytics.tracks.SearchViewedTrack;
import com.cybero.apps.network.analytics.tracks.TVELoginTrack;
import com.jalsator.app.BaseApplication;
import com.jalsator.ioc.IInjector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Hashtable;

/**
 * What the search and TV-provider sign-in handlers send to Adobe: a page state or an action, under
 * which name, with which variables. The base params (orientation, platform, provider) are the
 * sibling handlers' and are given here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = OmnitureHandlersTest.TestApplication.class)
public class OmnitureHandlersTest
{
    public static class TestApplication extends BaseApplication
    {
        @Override
        protected void createInjector()
        {
            // Replaces the injector so that handler construction goes through TestInjector.
            m_injector = new TestInjector();
        }
    }

    /**
     * Its inject body is empty, so handlers get no injected fields; the tests replace
     * getBaseParams and both send methods so those fields are never read.
     */
    public static class TestInjector implements IInjector
    {
        /**
         * The handlers' AuthManager and AppData stay unset: getBaseParams is replaced below.
         */
        public void inject(AbstractOmnitureHandler target)
        {
        }
    }

    /**
     * Hold the last recorded call; each test tracks a single event, so they describe that event.
     */
    private String m_kind;
    private String m_name;
    private Hashtable<String, String> m_params;

    @Test
    public void searchRequestedIsAnInteractionWithTheLowercasedQuery()
    {
        // Overriding the two send methods keeps the call inside the test, and base() stands in for
        // the params the handler would otherwise build.
        new SearchRequestedHandler(context())
        {
            @Override protected Hashtable<String, String> getBaseParams() { return base(); }
            @Override protected void trackAction(String name, Hashtable<String, String> data) { record("action", name, data); }
            @Override protected void trackAppState(String name, Hashtable<String, String> data) { record("state", name, data); }
        }.track(new SearchRequestedTrack("Robo Ranch"));

        assertEquals("action", m_kind);
        assertEquals("EventInteraction", m_name);
        assertEquals("as watch:search", m_params.get("interaction"));
        // "Robo Ranch" from the track is lowercased to "robo ranch".
        assertEquals("robo ranch", m_params.get("SearchTerm"));
        assertEquals("search", m_params.get("Section"));
        assertEquals("search:", m_params.get("Subsection"));
        assertEquals("1", m_params.get("EventInteraction"));
        // Platform comes from base(), which shows that the base params are merged into the
        // action's data.
        assertEquals("android", m_params.get("Platform"));
    }

    @Test
    public void searchViewedIsTheSearchPageWithTheLowercasedTerm()
    {
        new SearchViewedHandler(context())
        {
            @Override protected Hashtable<String, String> getBaseParams() { return base(); }
            @Override protected void trackAction(String name, Hashtable<String, String> data) { record("action", name, data); }
            @Override protected void trackAppState(String name, Hashtable<String, String> data) { record("state", name, data); }
        }.track(new SearchViewedTrack("Robo"));

        // A search view is sent as a page state, and the page name is also put in the Page param.
        assertEquals("state", m_kind);
        assertEquals("adu:as watch:/search", m_name);
        assertEquals("adu:as watch:/search", m_params.get("Page"));
        assertEquals("robo", m_params.get("SearchTerm"));
        assertEquals("search", m_params.get("Section"));
        assertEquals("search:", m_params.get("Subsection"));
        assertEquals("ayakm|adult swim|adult swim|as watch|search|", m_params.get("Hierarchy"));
        assertEquals("adbp:none", m_params.get("ContentType"));
        assertEquals("1", m_params.get("EventPageView"));
        // A page state carries EventPageView and no EventInteraction flag.
        assertFalse(m_params.containsKey("EventInteraction"));
    }

    @Test
    public void tveLoginIsAnInteractionOnThePickerListItCameFrom()
    {
        new TVELoginHandler(context())
        {
            @Override protected Hashtable<String, String> getBaseParams() { return base(); }
            @Override protected void trackAction(String name, Hashtable<String, String> data) { record("action", name, data); }
            @Override protected void trackAppState(String name, Hashtable<String, String> data) { record("state", name, data); }
        }.track(new TVELoginTrack("icon"));

        assertEquals("action", m_kind);
        assertEquals("EventInteraction", m_name);
        assertEquals("as watch:tve:login", m_params.get("interaction"));
        // The source "icon" passed to TVELoginTrack is appended to the picker page name.
        assertEquals("adu:as watch:tve:picker:icon", m_params.get("Page"));
        assertEquals("tve", m_params.get("Section"));
        assertEquals("tve:picker", m_params.get("Subsection"));
        // Mvpd comes from base() unchanged.
        assertEquals("lanternfly", m_params.get("Mvpd"));
    }

    private static Context context()
    {
        // Under this runner the application is the TestApplication named in @Config.
        return RuntimeEnvironment.getApplication();
    }

    private static Hashtable<String, String> base()
    {
        // A new table on each call, so keys a handler adds do not reach other tests.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("Orientation", "portrait");
        params.put("Platform", "android");
        params.put("Mvpd", "lanternfly");
        return params;
    }

    private void record(String kind, String name, Hashtable<String, String> data)
    {
        m_kind = kind;
        m_name = name;
        // Keeps the handler's own table rather than a copy, so the assertions see exactly what was
        // passed to the send method.
        m_params = data;
    }
}
