/*
 * Decides whether the device's location is blacked out for a live event and reports the outcome to
 * the player through three static listeners. kickoffBlackoutManager, run on the static handler's
 * thread, checks that the event is live and that blackout management is on, fills the schedule
 * instance into the service URL, and starts tracking. Tracking runs refreshTask, which takes a
 * location from the network provider, or otherwise from GPS, and then reschedules itself. Each
 * location is rounded to one decimal degree, filtered by distance, and sent in a POST request. The
 * JSON reply is checked against a checksum, and the outcome is passed through notifyResult.
 * SCTE-35 markers restart tracking when a program starts. Nearly all state is static and shared by
 * the one lazily created instance. The context must first be set through
 * getBlackoutManager(Context), and the URL through updateServiceUrl.
 */
package com.valdano.android.regionalBlackout;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.valdano.android.aspen.AspenLogger;
import com.valdano.android.commons.beans.VideoXmlBean;
import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SCTE35Parser;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class BlackoutManager implements LocationListener {

    /**
     * These values are compared against the segmentation UPID type in
     * updateShouldManageBlackout(SCTE35Parser.scte35Data).
     */
    public final static int PROGRAM_NOT_INDICATED = 0;
    public final static int PROGRAM_START = 16;
    public final static int PROGRAM_END = 17;
    public final static int PROGRAM_OVERLAP_START = 23;

    public interface OnEnteredBlackoutRegion {
            public void onEnteredBlackoutRegion(ErrorResult error);
    }

    public interface OnPlayerEnteredBlackoutRegion {
            public void onPlayerEnteredBlackoutRegion(ErrorResult error);
    }

    public interface OnBlackoutManagerResult {
            public void onBlackoutManagerResult(int result, ErrorResult error);
    }

    private static OnEnteredBlackoutRegion enteredRegionListener;

    private static OnBlackoutManagerResult resultListener;

    private static OnPlayerEnteredBlackoutRegion playerEnteredListener;

    private static String logTag = "CVP_BlackoutManager";

    /**
     * Starts true; kickoff only tracks while this is true, and cancelBlackoutManager sets it back
     * to true.
     */
    private static boolean manageBlackout = true;

    /**
     * Set from the reply's "enabled" field; notifyResult always resets it to false, so it holds
     * the server's value only until the next notification.
     */
    private static boolean blackoutEnabled = false;

    /**
     * Set to null after a parse or checksum failure, which skips the outcome branches for that
     * reply.
     */
    private static String blackoutType = null;

    /**
     * notifyResult reads this to decide whether the player listener is called, then clears it, so
     * it only matters for a notification made while it is set.
     */
    private static boolean stopStream = false;

    /**
     * A template; kickoff replaces the ${video.scheduleInstance} placeholder in place, and the
     * result is the POST target.
     */
    private static String serviceUrl;

    private static LocationManager locationManager;

    private static BlackoutManager instance;

    /* stores the last location update recevied for filtering purpose */
    static Location lastLocation = null;

    /**
     * Sent as the "feed" field of every location request.
     */
    private static String scheduleInstance;

    /**
     * Added as "airing_id" only when non-null; kickoff clears it, and SCTE-35 markers set it.
     */
    private static String airingId;

    /**
     * Saved at an overlap start and made the current airing at the next program end.
     */
    private static String overlapAiringId;

    private static boolean overlapStarted;

    /**
     * When true, the next location is sent regardless of distance, and the flag is then cleared.
     */
    private static boolean programStartPending;

    private static NetworkClient networkClient = new NetworkClient();

    /**
     * Set only by getBlackoutManager(Context); if it is null when refreshTask runs, the exception
     * is caught and reported as error 2 (ERROR_2_2).
     */
    private static Context context;

    /**
     * Passed to resultListener: CONTINUE_PLAY when no blackout applies, and STOP_PLAY with every
     * notifyResult, errors included.
     */
    public static int BLACKOUT_CONTINUE_PLAY = 0;

    public static int BLACKOUT_STOP_PLAY = 1;

    private Runnable refreshTask;

    /*
     * error descriptions
     */
    public static String ERROR_0 = "User is in blacked out region";

    /**
     * Each ERROR_x_y description goes with errorCode x in ErrorResult; the suffix separates causes
     * that share a code, such as 2_1 for no provider and 2_2 for an exception.
     */
    public static String ERROR_1_1 = "User denied access to location services";

    public static String ERROR_2_1 = "Could not retrieve current location";

    public static String ERROR_2_2 = "Error occurred while retrieving current location";

    public static String ERROR_3_1 = "Connection error with blackout services";

    public static String ERROR_3_2 = "Parsing error occurred with blackout service";

    public static String ERROR_4_1 = "Blackout service had an error communicating with another service";

    public static String ERROR_5_1 = "Blackout service returned an unexpected result";

    public static String ERROR_6_1 = "Security failure occurred during communication with blackout service";

    public static String ERROR_7_1 = "Error reading event settings";

    /**
     * Only builds refreshTask; nothing is tracked until startTracking runs it.
     */
    public BlackoutManager() {

        final BlackoutManager manager = this;

        // call for location update
        refreshTask = new Runnable() {

            @Override
            public void run() {
                // Handle error cases
                boolean locationUpdateReceived = false;
                boolean gpsEnabled;
                // Whether it succeeds or fails, the task reposts itself after 1000 * 60 * 15 =
                // 900,000 ms, so tracking repeats every 15 minutes until stopBlackoutManager
                // removes it.
                try {
                    locationManager = (LocationManager) context
                                    .getSystemService(Context.LOCATION_SERVICE);
                    gpsEnabled = locationManager
                                    .isProviderEnabled     (LocationManager.GPS_PROVIDER);
                    // The network provider is tried first. Updates are requested with zero minimum
                    // time and distance, and a cached last location, if there is one, is used at
                    // once.
                    if (locationManager
                                    .isProviderEnabled     (LocationManager.NETWORK_PROVIDER)) {

                        /*
                         * Register the listener with the Location Manager to
                         * receive location updates
                         */
                        locationManager.requestLocationUpdates(
                                        LocationManager.NETWORK_PROVIDER, 0, 0, manager);
                        Log.d(logTag, "Network");
                        locationUpdateReceived = manager
                                        .useLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    }

                    // GPS is only used when the network provider gave no cached location. When an
                    // enabled provider has no cached location, the result arrives later through
                    // onLocationChanged.
                    if (gpsEnabled && !locationUpdateReceived) {
                        locationManager.requestLocationUpdates(
                                        LocationManager.GPS_PROVIDER, 0, 0,
                                        manager);
                        Log.d(logTag, "GPS provider");
                        locationUpdateReceived = manager
                                        .useLastKnownLocation(LocationManager.GPS_PROVIDER);
                    }

                    // An error is reported only when both providers are disabled; an enabled
                    // provider without a cached location waits for an update instead.
                    if (!locationUpdateReceived && !gpsEnabled && !locationManager
                                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        Log.d(logTag, "Can't get location providers");
                        ErrorResult result = new ErrorResult();
                        result.errorCode = 2;
                        result.description = ERROR_2_1;
                        result.type = "error";
                        notifyResult(result);

                    }

                } catch (Exception e) {
                    Log.d(logTag, "exception: " + e.toString());
                    ErrorResult result = new ErrorResult();
                    result.errorCode = 2;
                    result.description = ERROR_2_2;
                    result.type = "error";
                    notifyResult(result);
                    e.printStackTrace();
                }

                // Register the location manager call here every 15 mins
                handler.postDelayed(manager.refreshTask, 1000 * 60 * 15);

            }
        };

    }

    private static Handler handler = new Handler();

    public static BlackoutManager getBlackoutManager() {

        if (instance == null) {
            Log.d("", "start blackout manager instance");
            // Lazy creation with no locking; each caller sees the same instance once it exists.
            instance = new BlackoutManager();
        }

        return instance;

    }

    public static BlackoutManager getBlackoutManager(Context con) {

        // Every call with a context replaces the shared context, even when the instance already
        // exists.
        context = con;

        if (instance == null) {
            Log.d("", "start blackout manager instance");
            instance = new BlackoutManager();
        }

        return instance;

    }

    /**
     * The work is posted to the static handler, so it runs on that handler's thread after this
     * method returns. A null bean does nothing. A non-live event, or one with management off,
     * reports CONTINUE_PLAY. A missing service URL or schedule instance reports error 7.
     */
    public void kickoffBlackoutManager(final VideoXmlBean bean, final Context context) {

        /* run on the handler's thread */
        handler.post(new Runnable() {
            @Override
            public void run() {

                if (bean != null) {
                    // Clearing the filter reference makes sure the first location for this event
                    // is always sent.
                    BlackoutManager.lastLocation = null;
                    String updatedIsLive = bean.getData("isLive");
                    Log.d(logTag, "Check for regional blackouts event (isLive:"
                                    + bean.getData("isLive") + ":validatorType:"
                                    + BlackoutManager.shouldManageBlackout() + ")");

                    /* Make sure blackout should be enabled */
                    if (updatedIsLive != null && updatedIsLive.equalsIgnoreCase("true")
                                    && BlackoutManager.shouldManageBlackout() == true) {
                        scheduleInstance = bean.getData("scheduleInstance");
                        if (serviceUrl != null && scheduleInstance != null) {
                            // replace service URL with
                            // the
                            // feed
                            serviceUrl = serviceUrl.replace("${video.scheduleInstance}",
                                            scheduleInstance);

                            /*
                             * get instance of the blackout manager and start
                             * tracking
                             */
                            BlackoutManager blackout = BlackoutManager.getBlackoutManager(context);
                            // Clears the airing id from any earlier program, so the first request
                            // carries no airing_id.
                            blackout.updateAiringId(null);
                            blackout.startTracking(scheduleInstance);
                        } else {
                            Log.d(logTag, "Error getting service URL");
                            ErrorResult result = new ErrorResult();
                            result.errorCode = 7;
                            result.description = ERROR_7_1;
                            result.type = "error";
                            notifyResult(result);

                        }
                    } else {
                        Log.d(logTag, "This event does not support blackouts");
                        if (BlackoutManager.resultListener != null) {
                            resultListener.onBlackoutManagerResult(BLACKOUT_CONTINUE_PLAY, null);
                        }
                    }
                }

            }
        });

    }

    /**
     * always call to stop the current blackout between video view
     * 
     * @param bean
     */
    public static void cancelBlackoutManager(VideoXmlBean bean, Context context) {
        // Acts when either flag is set; it resets both flags before stopping tracking.
        if (bean != null && (blackoutEnabled || manageBlackout)) {
            scheduleInstance = bean.getData("scheduleInstance");
            BlackoutManager blackout = BlackoutManager.getBlackoutManager(context);
            blackoutEnabled = false;
            manageBlackout = true;
            blackout.stopBlackoutManager();
        }
    }

    /**
     * Any pending refresh is removed before the task runs directly on the caller's thread, so
     * calling this twice still leaves one 15-minute chain.
     */
    private void startTracking(final String instance) {
        scheduleInstance = instance;
        // Start tracking the user's location
        handler.removeCallbacks(refreshTask);
        refreshTask.run();
    }

    // -----------Local Location methods --------------
    // check for last location and use it
    private boolean useLastKnownLocation(final String provider) {

        boolean result = false;

        // This local variable hides the static filter field; handleLocation decides whether the
        // location is stored there.
        Location lastLocation = locationManager.getLastKnownLocation(provider);
        if (lastLocation != null) {
            // Rounds to one decimal degree: 12.34 becomes 123.4, rounds to 123, and gives 12.3. A
            // tenth of a degree of latitude is about 11 km.
            lastLocation.setLongitude(Math.round(lastLocation.getLongitude() * 10) / 10.0);
            lastLocation.setLatitude(Math.round(lastLocation.getLatitude() * 10) / 10.0);

            // Updates requested moments earlier in refreshTask are removed, because the cached
            // location is enough.
            stopLocationUpdates();

            String longitude = "Longitude: " + lastLocation.getLongitude();
            String latitude = "Latitude: " + lastLocation.getLatitude();
            Log.d(logTag, "received last location: lat: " + latitude + " long:" + longitude);
            String feed = scheduleInstance;

            // Send to endpoint
            handleLocation(lastLocation);
            result = true;
        } else {
            Log.d(logTag, "Cannot get location");

        }
        return result;
    }

    /**
     * Unregisters this listener from every provider it was registered with; this is skipped before
     * the first refresh sets the manager.
     */
    private void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    /**
     * User should register a listerner to be called if blackout region is
     * entered
     */
    public static void setOnEnteredBlackoutRegionListener(OnEnteredBlackoutRegion listener) {
        enteredRegionListener = listener;
    }

    public static void setOnBlackoutManagerResultListener(OnBlackoutManagerResult listener) {
        resultListener = listener;
    }

    public static void setOnPlayerEnteredBlackoutRegionListener(OnPlayerEnteredBlackoutRegion listener) {
        playerEnteredListener = listener;
    }

    /**
     * Stop the blackoutManager for an event when stream is stopped or another
     * event starts
     */
    public void stopBlackoutManager() {

        Log.d(logTag, "Stopping location tracker for the event");
        // Stops the 15-minute chain, and clearing lastLocation makes the next tracked location be
        // sent.
        handler.removeCallbacks(refreshTask);

        stopLocationUpdates();

        lastLocation = null;

    }

    public void updateAiringId(String id) {
        if (airingId != id) {
            airingId = id;
        }
    }

    /* --- Private methods --- */
    private static void sendLocationToServer(Location location) {

        // The payload holds platform, session id, rounded lon and lat, the feed, and an optional
        // airing_id. A JSONException here also leaves entity null, and the request is still
        // posted.
        StringEntity entity = null;
        try {
            JSONObject payload = new JSONObject();
            try {
                payload.put("platform", "android");

                payload.put("session_id", AspenLogger.getInstance().getSessionId("cvp"));

                payload.put("lon", location.getLongitude());
                payload.put("lat", location.getLatitude());

                payload.put("feed", scheduleInstance);

                // adding airingId to request
                if (airingId != null) {
                    payload.put("airing_id", airingId);
                }

                entity = new StringEntity(payload.toString());
                entity.setContentType(new BasicHeader("Content-Type", "application/json"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (UnsupportedEncodingException e) {
            // the request is sent without a body
        }

        // The callbacks run the reply through parsing, the checksum check, and then the outcome
        // branches; a transport failure becomes error 3 (ERROR_3_1).
        networkClient.post(serviceUrl, entity, "application/json", new NetworkClientCallback() {

            @Override
            public void onSuccess(String content) {

                // parse JSON results
                Log.d(logTag, content);
                JSONObject jsonResponse = null;
                try {
                    jsonResponse = new JSONObject(content);
                } catch (JSONException e) {
                    Log.d(logTag, ": catch json exception 1");
                    ErrorResult result = new ErrorResult();
                    result.errorCode = 5;
                    result.description = ERROR_5_1;
                    result.type = "error";
                    blackoutType = null;
                    notifyResult(result);
                    e.printStackTrace();
                }
                // An unparsable reply has already been reported as error 5, so the reply is not
                // looked at further.
                if (jsonResponse == null) {
                    return;
                }
                try {
                    // "type", "enabled", "server_time" and "checksum" are all required; a missing
                    // one throws and becomes error 3, and blackoutType is reset, so an outcome is
                    // never acted on.
                    blackoutType = jsonResponse.getString("type");
                    Log.d(logTag, ": blackoutType " + blackoutType);

                    blackoutEnabled     = jsonResponse.     getBoolean( "enabled");
                    Log.d(logTag, ": shouldBlackout " + blackoutEnabled);

                    long serverTime = jsonResponse.getLong("server_time");

                    String checksumFromJson = jsonResponse.getString("checksum");
                    // The expected checksum is the lowercase MD5 hex of the fixed prefix followed
                    // by the enabled flag and the server time. For enabled true and server_time
                    // 1700, the prefix is followed by "true1700". The hex has no regex
                    // metacharacters, so matches acts as an exact comparison.
                    String checkSum = md5("secret" + blackoutEnabled + serverTime);
                    if (checksumFromJson.matches(checkSum)) {
                        Log.d(logTag, "Checksum matches ");
                    } else {
                        Log.d(logTag, "Checksum fails....");
                        ErrorResult result = new ErrorResult();
                        result.errorCode = 6;
                        result.description = ERROR_6_1;
                        result.type = "error";
                        blackoutType = null;
                        notifyResult(result);
                    }

                } catch (JSONException e) {
                    Log.d(logTag, ": catch json exception 2");
                    ErrorResult result = new ErrorResult();
                    result.errorCode = 3;
                    result.description = ERROR_3_2 + "(" + e.toString() + ")";
                    result.type = "error";
                    blackoutType = null;
                    notifyResult(result);
                }

                // The outcome is chosen by type and the enabled flag. Because notifyResult resets
                // blackoutEnabled, a reply of type "error" is reported as code 4 and then reaches
                // the final else branch.
                if (blackoutType != null) {

                    if (blackoutType.equalsIgnoreCase("error")) {
                        ErrorResult result = new ErrorResult();
                        result.errorCode = 4;
                        result.description = ERROR_4_1;
                        result.type = "error";
                        notifyResult(result);
                    }

                    // Enabled global or regional blackouts notify with code 0 and STOP_PLAY. The
                    // player listener is called only if stopStream was already set.
                    if (blackoutEnabled && blackoutType.equalsIgnoreCase("global")) {
                        ErrorResult result = new ErrorResult();
                        result.errorCode = 0;
                        result.description = ERROR_0;
                        result.type = "global";
                        notifyResult(result);

                    } else if (blackoutEnabled && blackoutType.equalsIgnoreCase("regional")) {
                        ErrorResult result = new ErrorResult();
                        result.errorCode = 0;
                        result.description = ERROR_0;
                        result.type = "regional";
                        notifyResult(result);
                    } else if (!blackoutEnabled && blackoutType.equalsIgnoreCase("regional")) {
                        /*
                         * explicitly continue stream
                         */
                        if (BlackoutManager.resultListener != null) {
                            resultListener.onBlackoutManagerResult(BLACKOUT_CONTINUE_PLAY, null);
                        }
                        stopStream = true;

                    } else if (blackoutType.equalsIgnoreCase("none")
                                    || blackoutType.equalsIgnoreCase("network")) {
                        /*
                         * continue play and kill blackout manager no error
                         * messages
                         */
                        BlackoutManager bl = getBlackoutManager(context);
                        bl.stopBlackoutManager();

                        if (BlackoutManager.resultListener != null) {
                            resultListener.onBlackoutManagerResult(BLACKOUT_CONTINUE_PLAY, null);
                        }
                        stopStream = true;
                    } else {
                        // This covers any other type, including "global" when not enabled; it only
                        // sets stopStream for a later notification.
                        stopStream = true;
                    }

                }

            }

            @Override
            public void onFailure(Throwable error, String errorMessage) {
                Log.d(logTag, errorMessage);
                Log.d(logTag, error.toString());
                ErrorResult result = new ErrorResult();
                result.errorCode = 3;
                result.description = ERROR_3_1 + "(" + error.toString() + ")";
                result.type = "error";
                notifyResult(result);

            }

        });

    }

    /**
     * Returns the digest as lowercase hex, two characters per byte (32 for MD5). 0xFF & b turns a
     * negative byte such as -1 into 255, so it gives "ff", and padding turns 0x0A into "0a".
     * s.getBytes() uses the platform's default charset.
     */
    public static final String md5(final String s) {

        String hexString = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte[] messageDigest = digest.digest();

            StringBuilder hexBuilder = new StringBuilder();
            for (byte b : messageDigest) {
                String h = Integer.toHexString(0xFF & b);
                while (h.length() < 2)
                    h = "0" + h;
                hexBuilder.append(h);
            }
            hexString = hexBuilder.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return hexString;
    }

    /**
     * Listeners are called in a fixed order: the region listener, then the player listener (only
     * when stopStream is set), then the result listener, which always gets STOP_PLAY.
     */
    private static void notifyResult(ErrorResult result) {

        /* blackout always disabled once result returned */
        blackoutEnabled = false;
        Log.d(logTag, "sendBlackoutResult: " + result.description);
        Log.d(logTag, "sendBlackoutResult: Stop stream: " + stopStream);

        /* the user should know the results of ping instance */
        if (enteredRegionListener != null) {
            enteredRegionListener.onEnteredBlackoutRegion(result);
        }

        /*
         * If we make it here they should  have the stream out too
         */
        if (stopStream && playerEnteredListener != null) {
            playerEnteredListener.onPlayerEnteredBlackoutRegion(result);
        }

        if (resultListener != null) {
            resultListener.onBlackoutManagerResult(BLACKOUT_STOP_PLAY, result);
        }

        // reset stop stream 
        stopStream = false;
    }

    /**
     * The pending-start branch sends the location without storing it in lastLocation. Otherwise
     * the location is sent only if it is the first one or is at least 10,000 m from the last one
     * sent. Going from 40.0 to 40.1 latitude is about 11.1 km, so it is sent; a change of 0.1 in
     * longitude at latitude 40 is about 8.5 km, so it is ignored.
     */
    private static void handleLocation(Location location) {
        /*
         * Always send the location when a new program has started
         */
        if (programStartPending) {
            Log.d(logTag, "call server new program start detected");
            sendLocationToServer(location);
            programStartPending = false;

        } else {

            // Filter out minimal changes in location
            boolean callNeeded = false;
            float distance[] = { 0.0f };
            if (lastLocation != null) {
                Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(),
                                location.getLatitude(), location.getLongitude(), distance);
                if (distance[0] >= 10000) {
                    callNeeded = true;
                }
            } else {
                callNeeded = true;
            }

            if (callNeeded) {
                Log.d(logTag, "call server new location detected");
                lastLocation = location;
                sendLocationToServer(location);

            } else {
                Log.d(logTag, "ignored, travelled distances are too small");
            }

        }
    }

    /* --- overrides for location listener--- */
    @Override
    public void onLocationChanged(Location loc) {

        // Uses the same one-decimal rounding as useLastKnownLocation, so cached and live locations
        // are filtered the same way.
        loc.setLongitude(Math.round(loc.getLongitude() * 10) / 10.0);
        loc.setLatitude(Math.round(loc.getLatitude() * 10) / 10.0);

        String sLongitude = "Longitude: " + loc.getLongitude();
        String sLatitude = "Latitude: " + loc.getLatitude();
        Log.d(logTag, "received location: lat: " + sLatitude + " long:" + sLongitude);

        // Stop updates once a location has been received
        stopLocationUpdates();

        String scheduleInstance = BlackoutManager.scheduleInstance;

        /*
         * Send location to endpoint
         */
        handleLocation(loc);
    }

    /*
     * provider methods
     */
    @Override
    public void onProviderDisabled(String provider) {
        Log.d(logTag, "***Provider disabled Status: " + provider);

    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.d(logTag, "***Provider enabled Status: " + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.d(logTag, "***Location Status: " + provider);
        Log.d(logTag, "***Location Status: " + status);
    }

    public static boolean shouldManageBlackout() {
        return manageBlackout;
    }

    /**
     * Setting this to false makes kickoff report CONTINUE_PLAY, and makes SCTE-35 markers be
     * ignored.
     */
    public void updateShouldManageBlackout(boolean manage) {
        BlackoutManager.manageBlackout = manage;
    }

    public void updateServiceUrl(String sUrl) {
        Log.d(logTag, "updateServiceUrl:" + sUrl);
        serviceUrl = sUrl;
    }

    /**
     * Restart blackout tracking based on the Scte35 information
     */

    public void updateShouldManageBlackout(SCTE35Parser.scte35Data data) {

        // Markers are only acted on while management is on. Each restart calls startTracking,
        // which runs refreshTask on the caller's thread.
        if (manageBlackout) {

            int segmentUpidType = data.segmentationUPIDtype;
            switch (segmentUpidType) {
            case PROGRAM_START:

                // A program start needs both flags set to 1. Tracking is stopped first, so the
                // 15-minute chain restarts, and the pending flag forces the new airing's location
                // to be sent.
                if (data.regionalBlackoutFlag == 1 && data.webDeliveryAllowedFlag == 1) {
                    Log.d(logTag, "got program start");
                    BlackoutManager blackout = BlackoutManager.getBlackoutManager(context);
                    blackout.stopBlackoutManager();
                    BlackoutManager.programStartPending = true;
                    manageBlackout = true;
                    /* update airingId */
                    airingId = data.airingId;
                    BlackoutManager bl = BlackoutManager.getBlackoutManager(context);

                    /* again for new event */
                    bl.startTracking(BlackoutManager.scheduleInstance);
                    Log.d(logTag, "Restart the blackoutManager for this event");

                }
                break;
            case PROGRAM_END:
                Log.d(logTag, "got program End");
                // A program end restarts tracking only after an overlap start, making the
                // overlapping airing the current one.
                if (overlapStarted) {
                    airingId = overlapAiringId;
                    overlapStarted = false;
                    BlackoutManager.programStartPending = true;
                    manageBlackout = true;
                    BlackoutManager bl = BlackoutManager.getBlackoutManager(context);

                    bl.startTracking(BlackoutManager.scheduleInstance);
                    Log.d(logTag, "Restart the blackoutManager for this event");
                }

                break;

            case PROGRAM_NOT_INDICATED:

                // This works like a program start but does not stop tracking first; startTracking
                // still removes the pending refresh, and the pending flag bypasses the distance
                // filter.
                if (data.regionalBlackoutFlag == 1 && data.webDeliveryAllowedFlag == 1) {
                    Log.d(logTag, "got program not indicated");

                    BlackoutManager.programStartPending = true;
                    manageBlackout = true;
                    airingId = data.airingId;
                    BlackoutManager bl = BlackoutManager.getBlackoutManager(context);
                    bl.startTracking(BlackoutManager.scheduleInstance);
                    Log.d(logTag, "Restart the blackoutManager for this event");

                }

                break;

            // Only records the overlap airing id, with no restart; execution falls through to the
            // default break.
            case PROGRAM_OVERLAP_START:
                Log.d(logTag, "got program Overlap start");
                overlapAiringId = data.airingId;
                overlapStarted = true;
            default:

                break;

            }
        }

    }

    /**
     * type is "error", "global" or "regional"; errorCode runs from 0 to 7 and matches the ERROR_
     * descriptions.
     */
    public static class ErrorResult {

        public String type;

        public int errorCode;

        public String description;
    }

}
