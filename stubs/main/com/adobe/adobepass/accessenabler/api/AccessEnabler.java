/*
 * Stand-in for the Adobe Pass Authentication AccessEnabler SDK (com.adobe.adobepass.accessenabler),
 * which no public registry serves (not the real SDK). It signs in without any provider web page:
 * selecting an MVPD the requestor is integrated with (setRequestor asks its service URL for them,
 * GET {url}/config/{requestor}: {"mvpds": [{"id", "displayName"}]}) signs in at once, any other
 * MVPD is refused. Like the SDK's token storage, the sign-in is kept in SharedPreferences, so it
 * survives a restart until it expires (30 days) or a logout. Every answer reaches the delegate
 * later, on the main looper, never inside the call.
 */
package com.adobe.adobepass.accessenabler.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;

import com.adobe.adobepass.accessenabler.models.Event;
import com.adobe.adobepass.accessenabler.models.MetadataKey;
import com.adobe.adobepass.accessenabler.models.MetadataStatus;
import com.adobe.adobepass.accessenabler.models.Mvpd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AccessEnabler {

    public static final int ACCESS_ENABLER_STATUS_SUCCESS = 1;
    public static final int ACCESS_ENABLER_STATUS_ERROR = 0;

    public static final String USER_NOT_AUTHENTICATED_ERROR = "User Not Authenticated Error";
    public static final String GENERIC_AUTHENTICATION_ERROR = "Generic Authentication Error";
    public static final String USER_NOT_AUTHORIZED_ERROR = "User Not Authorized Error";

    /** Metadata keys: the authentication expiry, and a user attribute named by its argument. */
    public static final int METADATA_KEY_TTL_AUTHN = 0;
    public static final int METADATA_KEY_USER_META = 3;

    /** Tracking event types. */
    public static final int EVENT_AUTHN_DETECTION = 0;
    public static final int EVENT_AUTHZ_DETECTION = 1;

    static final String PREFS_NAME = "com.adobe.adobepass.accessenabler.standin";
    static final long AUTHN_TTL = 30L * 24 * 60 * 60 * 1000;
    static final long MEDIA_TOKEN_TTL = 7 * 60 * 1000;

    public static class Factory {
        private static AccessEnabler s_instance;

        /**
         * One instance per application. The software statement and redirect URI register the app
         * with Adobe; the stand-in needs neither.
         */
        public static synchronized AccessEnabler getInstance(Context context, String softwareStatement, String redirectUri) {
            Context application = context.getApplicationContext();
            if (s_instance == null || s_instance.m_context != application) {
                s_instance = new AccessEnabler(application);
            }
            return s_instance;
        }
    }

    private final Context m_context;
    private final SharedPreferences m_prefs;
    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private IAccessEnablerDelegate m_delegate;
    private String m_requestorId;
    private final ArrayList<Mvpd> m_mvpds = new ArrayList<>();

    private AccessEnabler(Context context) {
        m_context = context;
        m_prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public void setDelegate(IAccessEnablerDelegate delegate) {
        m_delegate = delegate;
    }

    /**
     * Sets the requestor (the programmer's id); urls are the service provider endpoints, the first
     * of which answers the MVPDs the requestor is integrated with. A blank requestor, or MVPDs that
     * can't be loaded, complete with an error status.
     */
    public void setRequestor(String requestorId, ArrayList<String> urls) {
        m_requestorId = requestorId;
        if (requestorId == null || requestorId.trim().isEmpty() || urls == null || urls.isEmpty()) {
            post(d -> d.setRequestorComplete(ACCESS_ENABLER_STATUS_ERROR));
            return;
        }
        String url = urls.get(0) + "/config/" + requestorId;
        new Thread(() -> {
            ArrayList<Mvpd> mvpds = loadMvpds(url);
            m_handler.post(() -> {
                m_mvpds.clear();
                if (mvpds != null) m_mvpds.addAll(mvpds);
            });
            post(d -> d.setRequestorComplete(mvpds != null ? ACCESS_ENABLER_STATUS_SUCCESS : ACCESS_ENABLER_STATUS_ERROR));
        }, "AccessEnabler").start();
    }

    /**
     * Answers the stored authentication: status 1 followed by an authentication tracking event
     * (true, mvpd, user id), or status 0.
     */
    public void checkAuthentication() {
        post(d -> reportAuthentication(d));
    }

    /**
     * Starts a sign-in: when already signed in this answers like checkAuthentication, otherwise
     * the delegate is asked to show the provider list.
     */
    public void getAuthentication() {
        post(d -> {
            if (isAuthenticated()) {
                reportAuthentication(d);
            }
            else {
                d.displayProviderDialog(new ArrayList<>(m_mvpds));
            }
        });
    }

    /**
     * Signs in with the given MVPD, or fails with a generic authentication error when the
     * requestor is not integrated with it. Null clears a selection and answers nothing; while
     * signed in a selection is ignored.
     */
    public void setSelectedProvider(String mvpdId) {
        if (mvpdId == null || isAuthenticated()) return;

        Mvpd mvpd = findMvpd(mvpdId);
        if (mvpd != null) {
            String userId = UUID.randomUUID().toString().replace("-", "");
            m_prefs.edit()
                .putString(key("mvpd"), mvpd.getId())
                .putString(key("displayName"), mvpd.getDisplayName())
                .putString(key("userID"), userId)
                .putString(key("upstreamUserID"), mvpd.getId() + "-" + userId.substring(0, 8))
                .putLong(key("expires"), System.currentTimeMillis() + AUTHN_TTL)
                .commit();
            post(this::reportAuthentication);
        }
        else {
            post(d -> {
                d.setAuthenticationStatus(ACCESS_ENABLER_STATUS_ERROR, GENERIC_AUTHENTICATION_ERROR);
                d.sendTrackingData(new Event(EVENT_AUTHN_DETECTION), new ArrayList<>(Arrays.asList("false", mvpdId, null)));
            });
        }
    }

    /**
     * Answers the MVPD signed in with, or null.
     */
    public void getSelectedProvider() {
        post(d -> d.selectedProvider(isAuthenticated()
            ? new Mvpd(m_prefs.getString(key("mvpd"), null), m_prefs.getString(key("displayName"), null))
            : null));
    }

    /**
     * Answers a short media token for the resource when signed in, then an authorization tracking
     * event; otherwise the token request fails.
     */
    public void getAuthorization(String resourceId) {
        post(d -> {
            boolean authorized = isAuthenticated();
            if (authorized) {
                d.setToken(createMediaToken(resourceId), resourceId);
            }
            else {
                d.tokenRequestFailed(resourceId, USER_NOT_AUTHENTICATED_ERROR, "No TV provider is signed in.");
            }
            d.sendTrackingData(new Event(EVENT_AUTHZ_DETECTION),
                new ArrayList<>(Arrays.asList(String.valueOf(authorized), m_prefs.getString(key("mvpd"), null), resourceId)));
        });
    }

    /**
     * Key 0 answers the authentication expiry ("yyyy/MM/dd hh:mm:ss z Z"); key 3 answers the user
     * attribute named by its "user_metadata_name" argument (userID, upstreamUserID, hba_status).
     * Both are empty when signed out.
     */
    public void getMetadata(MetadataKey key) {
        post(d -> {
            MetadataStatus result;
            if (!isAuthenticated()) {
                result = new MetadataStatus(null, null);
            }
            else if (key.getKey() == METADATA_KEY_TTL_AUTHN) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd hh:mm:ss z Z", Locale.US);
                result = new MetadataStatus(format.format(new Date(m_prefs.getLong(key("expires"), 0))), null);
            }
            else {
                result = new MetadataStatus(null, getUserMetadata(key));
            }
            d.setMetadataStatus(key, result);
        });
    }

    /**
     * Forgets the sign-in, then answers status 0.
     */
    public void logout() {
        m_prefs.edit()
            .remove(key("mvpd"))
            .remove(key("displayName"))
            .remove(key("userID"))
            .remove(key("upstreamUserID"))
            .remove(key("expires"))
            .commit();
        post(d -> d.setAuthenticationStatus(ACCESS_ENABLER_STATUS_ERROR, USER_NOT_AUTHENTICATED_ERROR));
    }

    private boolean isAuthenticated() {
        return m_prefs.getString(key("mvpd"), null) != null
            && m_prefs.getLong(key("expires"), 0) > System.currentTimeMillis();
    }

    private void reportAuthentication(IAccessEnablerDelegate d) {
        if (isAuthenticated()) {
            d.setAuthenticationStatus(ACCESS_ENABLER_STATUS_SUCCESS, null);
            d.sendTrackingData(new Event(EVENT_AUTHN_DETECTION), new ArrayList<>(Arrays.asList(
                "true", m_prefs.getString(key("mvpd"), null), m_prefs.getString(key("userID"), null))));
        }
        else {
            d.setAuthenticationStatus(ACCESS_ENABLER_STATUS_ERROR, USER_NOT_AUTHENTICATED_ERROR);
        }
    }

    private Object getUserMetadata(MetadataKey key) {
        String name = null;
        for (Pair<String, String> argument : key.getArguments()) {
            if ("user_metadata_name".equals(argument.first)) name = argument.second;
        }
        if ("hba_status".equals(name)) return "false";
        if ("userID".equals(name) || "upstreamUserID".equals(name)) return m_prefs.getString(key(name), null);
        return null;
    }

    /**
     * The token XML the SDK hands out, with the unclosed signatureInfo element it starts with.
     */
    private String createMediaToken(String resourceId) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        String signature = Base64.encodeToString(("stand-in:" + m_requestorId).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        return "<signatureInfo>" + signature + "<signatureInfo><authToken>"
            + "<sessionGUID>" + escape(m_prefs.getString(key("userID"), "")) + "</sessionGUID>"
            + "<requestorID>" + escape(m_requestorId) + "</requestorID>"
            + "<resourceID>" + escape(resourceId) + "</resourceID>"
            + "<ttl>" + MEDIA_TOKEN_TTL + "</ttl>"
            + "<issueTime>" + format.format(new Date()) + "</issueTime>"
            + "<mvpdId>" + escape(m_prefs.getString(key("mvpd"), "")) + "</mvpdId>"
            + "</authToken>";
    }

    /**
     * The MVPDs of the requestor's configuration at url, or null when it can't be loaded.
     */
    private static ArrayList<Mvpd> loadMvpds(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream()) {
                JSONArray array = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("mvpds");
                ArrayList<Mvpd> mvpds = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject mvpd = array.getJSONObject(i);
                    mvpds.add(new Mvpd(mvpd.getString("id"), mvpd.optString("displayName", null)));
                }
                return mvpds;
            }
            finally {
                connection.disconnect();
            }
        }
        catch (Exception error) {
            return null;
        }
    }

    private Mvpd findMvpd(String mvpdId) {
        for (Mvpd mvpd : m_mvpds) {
            if (mvpd.getId().equalsIgnoreCase(mvpdId.trim())) return mvpd;
        }
        return null;
    }

    private String key(String name) {
        return m_requestorId + "." + name;
    }

    private static String escape(String value) {
        if (value == null) return "";
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private interface Answer {
        void run(IAccessEnablerDelegate delegate);
    }

    private void post(Answer answer) {
        m_handler.post(() -> {
            IAccessEnablerDelegate delegate = m_delegate;
            if (delegate != null) answer.run(delegate);
        });
    }
}
