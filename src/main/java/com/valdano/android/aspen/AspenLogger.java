/*
 * Collects analytics events for one or more applications and posts them in batches to a remote
 * service whose endpoints and event templates come from downloaded configuration. initialize
 * starts a chain of downloads (a master XML, a second XML named by it, then a JSON file of event
 * templates) and, once the JSON is installed, answers the AspenCallbacks queued while waiting.
 * sayHello queues hello requests and sends one at a time; post's success handler stores the
 * returned session id and throttle flag, then onHello starts the posting thread and sends the next
 * queued hello. Events from postConfigEvent or putEvent collect in each app's AspenApp, and the
 * posting thread sends them every batchModeAmount seconds. Enough consecutive batch failures make
 * finish drop all apps and stop the thread.
 */
package com.valdano.android.aspen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.webkit.CookieSyncManager;

import com.valdano.android.utils.NetworkClient;
import com.valdano.android.utils.NetworkClientCallback;
import com.valdano.android.utils.SystemUtils;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class AspenLogger {
	private static final String TAG = "Aspen";
	// Singleton instance of this class
	private static AspenLogger _instance = null;
	/**
	 * Set by the first initialize call. It fills the hello body's propertyName key and is matched
	 * against property elements in the config XML.
	 */
	private static String propertyName;
	private static String platformName = "android";
	/**
	 * Set only by the first initialize; isConnected and getNetworkType read it directly, so they
	 * need initialize to have run.
	 */
	private static ConnectivityManager connectivityManager;
	/**
	 * Together with timeStampOffset, computed once from the first unthrottled hello reply as
	 * server time minus local time. For example, server 1000500 and local 1000000 give 500, which
	 * PostEvents adds to every event timestamp.
	 */
	private boolean offsetCalculated;
	private long timeStampOffset;
	/**
	 * One AspenApp per application name, created when that app's hello is sent. It is a concurrent
	 * map because the posting thread iterates it while network callbacks add entries and read from
	 * it.
	 */
	private Map<String, AspenApp> appMap = new ConcurrentHashMap<String, AspenApp>(); // <appName,AspenApp>
	private int playCount = 0;
	private static Context context;
	/**
	 * FIFO of pending hellos. The head is the request in flight and stays in the list until
	 * onHello removes it.
	 */
	private List<HelloRequest> helloRequests = Collections
			.synchronizedList(new ArrayList<HelloRequest>());
	/**
	 * Consecutive failed batch posts. Any successful post resets it, and reaching the configured
	 * limit calls finish.
	 */
	private int aspenFailureCount = 0;
	/**
	 * Created by the first successful hello and set back to null by finish, so a later successful
	 * hello starts a new one.
	 */
	private Thread postThread;

	private static AspenConfig aspenConfig;
	private boolean isEnabled = true;
	private static Boolean isAspenConfigLoaded = false;
	private static boolean isAspenConfigFailed = false;
	/**
	 * Callers waiting for the configuration. Both configLoaded and onError answer every entry and
	 * then empty the list.
	 */
	private static List<AspenCallback> aspenCallBacks = Collections
			.synchronizedList(new ArrayList<AspenCallback>());
	/**
	 * Shared by the logger and AspenConfig for every download and post.
	 */
	private static NetworkClient client = new NetworkClient();

	/**
	 * Each pass posts all pending batches and then sleeps batchModeAmount seconds (30 gives 30000
	 * ms). Exceptions from PostEvents are only logged so the loop keeps going, and an interrupt
	 * from finish ends the thread during the sleep.
	 */
	private Runnable postingThread = new Runnable() {
		public void run() {
			while (true) {
				try {
					Log.v(TAG, "------------postingThread.run invoked");
					PostEvents();
				} catch (Exception e) {
					Log.v(TAG, "Can't PostEvents " + e);
				}
				try {
					Log.v(TAG, "postingThread.sleep for "
							+ (aspenConfig.batchModeAmount * 1000) + " msec");
					Thread.sleep(aspenConfig.batchModeAmount * 1000);
				} catch (InterruptedException e) {
					Log.v(TAG, "sleep failed " + e);
					return;
				}
			}
		}
	};

	/**
	 * Receives the outcome of the download chain. Success sets the loaded flag and answers the
	 * waiting callbacks with true. Failure answers them with false and sets the failed flag, so
	 * the next initialize call restarts the download.
	 */
	private static AspenConfigCallback aspenConfigCallback = new AspenConfigCallback() {
		public void configLoaded() {
			synchronized (isAspenConfigLoaded) {
				isAspenConfigLoaded = true;
			}
			for (int i = 0; i < aspenCallBacks.size(); i++) {
				Log.v(TAG, "sending onConfigLoaded callback");
				aspenCallBacks.get(i).onConfigLoaded(true);
			}
			aspenCallBacks.clear();
		}

		public void onError() {
			for (int i = 0; i < aspenCallBacks.size(); i++) {
				aspenCallBacks.get(i).onConfigLoaded(false);
			}
			aspenCallBacks.clear();
			isAspenConfigFailed = true;
			Log.v(TAG, "AspenConfigCallback|onError");
		}
	};

	private AspenLogger() {
	}

	/**
	 * The first call creates the shared config, starts its download, queues the callback and
	 * stores the connectivity service, property name and context. Later calls ignore those
	 * arguments. They answer the callback at once on the caller's thread if the config is already
	 * loaded, or queue it otherwise. If the last download failed, they clear the flag and download
	 * again.
	 */
	public static void initialize(Context context, String propertyName,
			String appName, AspenCallback responseCallback) {
		Log.v(TAG, "initialize from " + appName);
		Log.d(TAG, "Creating cookieManager instance");
		CookieSyncManager.createInstance(context);
		synchronized (isAspenConfigLoaded) {
			if (AspenLogger.aspenConfig != null) {
				Log.v(TAG, "AspenLogger.aspenConfig is already initialized");
				if (isAspenConfigLoaded) {
					Log.v(TAG, "AspenConfigLoaded|" + appName);
					responseCallback.onConfigLoaded(true);
				} else {
					Log.v(TAG, "AspenConfigLoaded not loaded|" + appName);
					aspenCallBacks.add(responseCallback);
					if (isAspenConfigFailed) {
						isAspenConfigFailed = false;
						AspenLogger.aspenConfig.downloadConfig();
					}
				}
			} else {
				AspenLogger.aspenConfig = new AspenConfig(propertyName);
				AspenLogger.aspenConfig
						.addAspenConfigCallback(aspenConfigCallback);
				AspenLogger.aspenConfig.downloadConfig();
				aspenCallBacks.add(responseCallback);
				AspenLogger.connectivityManager = (ConnectivityManager) context
						.getApplicationContext().getSystemService(
								Context.CONNECTIVITY_SERVICE);
				AspenLogger.propertyName = propertyName;
				AspenLogger.context = context;
			}
		}
	}

	/**
	 * Lazily creates the single instance; synchronized so that concurrent first callers get the
	 * same object.
	 */
	public synchronized static AspenLogger getInstance() {
		if (_instance == null) {
			_instance = new AspenLogger();
		}
		return _instance;
	}

	/**
	 * Handles the result of the hello at the head of the queue. Success starts the posting thread
	 * once. Then the head request is removed, its callback is notified, and the next queued hello
	 * is sent. If that next hello fails at once, it re-enters here through the reentrant lock and
	 * the queue keeps draining.
	 */
	private void onHello(AspenHelloCallback.OnHelloStatusCode code) {
		if (code == AspenHelloCallback.OnHelloStatusCode.SUCCESS) {
			if (postThread == null) {
				postThread = new Thread(postingThread);
				postThread.setDaemon(true);
				postThread.start();
			}
		}
		synchronized (helloRequests) {
			if (helloRequests.size() > 0) {
				// get the first element, and remove it from the list
				HelloRequest request = helloRequests.remove(0);
				notifyHelloRequest(request.helloCallback, code);
				// if there are more in the queue, post the next one
				if (helloRequests.size() > 0) {
					HelloRequest next = helloRequests.get(0);
					sayHelloInternal(next.applicationName,
							next.applicationVersion);
				}
			}
		}
	}

	/**
	 * Runs the caller's callback on its own thread, so it runs outside the helloRequests lock and
	 * off the network callback thread.
	 */
	private void notifyHelloRequest(final AspenHelloCallback helloCallback,
			final AspenHelloCallback.OnHelloStatusCode code) {
		new Thread() {
			public void run() {
				helloCallback.onHello(code);
			}
		}.start();
	}

	/**
	 * An application that has never sent a hello counts as throttled.
	 */
	public boolean isThrottled(String appName) {
		return appMap.containsKey(appName) ? appMap.get(appName)
				.getIsThrottled() : true;
	}

	public boolean isEnabled() {
		return this.isEnabled;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/**
	 * Clearing appMap makes putEvent drop events and leaves PostEvents nothing to send. The
	 * interrupt ends the posting loop at its next sleep, even if PostEvents is running at that
	 * moment.
	 */
	private void finish() {
		appMap.clear();
		if(postThread != null){
			postThread.interrupt();
			postThread = null;
		}
	}

	/**
	 * saying hello to an application
	 * 
	 * @param applicationName
	 *            App's name
	 * @param applicationVersion
	 *            App's version (ex: '3.0')
	 */
	public void sayHello(String applicationName, String applicationVersion,
			AspenHelloCallback helloCallback) {
		// Only the request that makes the list non-empty is sent here. Later ones wait until
		// onHello moves them to the head, which keeps a single hello in flight.
		synchronized (helloRequests) {
			helloRequests.add(new HelloRequest(applicationName,
					applicationVersion, helloCallback));
			if (helloRequests.size() == 1) {
				sayHelloInternal(applicationName, applicationVersion);
			}
		}
	}

	/**
	 * Requires initialize to have run. It builds the body from the config's "hello" template:
	 * "protocol" is copied, and each key whose value is a JSON object is replaced by the runtime
	 * value matching its name, ignoring case. Other keys are dropped. The reply is handled in
	 * post. Every early failure goes through onHello so the queue advances.
	 */
	public synchronized void sayHelloInternal(String applicationName,
			String applicationVersion) {
		if (!aspenConfig.enabled || aspenConfig.configJson == null
				|| !isConnected()) {
			onHello(AspenHelloCallback.OnHelloStatusCode.FAILED);
			return;
		}
		try {
			// JSONObject.get throws when the template has no "hello" key. The catch below then
			// reports FAILED.
			JSONObject eventJson = (JSONObject) aspenConfig.configJson
					.get("hello");
			if (eventJson != null) {
				JSONObject data = new JSONObject();
				data.put("protocol", eventJson.getString("protocol"));
				String postUrl = (aspenConfig.servicesUrl + aspenConfig.helloApi);
				Iterator<String> iter = eventJson.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					if (eventJson.get(key) instanceof JSONObject) {
						if (key.equalsIgnoreCase("propertyName")) {
							data.put(key, propertyName);
						} else if (key.equalsIgnoreCase("applicationName")) {
							data.put(key, applicationName);
						} else if (key.equalsIgnoreCase("applicationVersion")) {
							data.put(key, applicationVersion);
						} else if (key.equalsIgnoreCase("platformName")) {
							data.put(key, platformName);
						} else if (key.equalsIgnoreCase("deviceType")) {
							data.put(key,
									SystemUtils.getDeviceType(AspenLogger.context));
						} else if (key.equalsIgnoreCase("deviceModel")) {
							data.put(key, android.os.Build.MANUFACTURER + "-"
									+ android.os.Build.MODEL);
						} else if (key.equalsIgnoreCase("deviceVersion")) {
							data.put(key, android.os.Build.DEVICE);
						}
					}
				}
				// Defaults to true with a fixed placeholder hash unless the config XML sets
				// aspenUserIdEnabled or aspenUserIdHash.
				if (aspenConfig.aspenUserIdEnabled) {
					data.put("aspenUUIDToken", aspenConfig.aspenUserIdHash);
				}
				AspenApp aspenApp = new AspenApp(applicationName);
				// Registered before posting so that the success handler can find the app by name.
				// An earlier entry for the same name is replaced, along with its session and
				// pending events.
				appMap.put(applicationName, aspenApp);
				Log.v(TAG, "aspenJson=" + data);
				post(postUrl, data);
				// Skips the FAILED report below; the result now comes from post's callbacks.
				return;
			}
		} catch (Exception e) {
			Log.v(TAG, "exception", e);
		}
		// Reached when building the body threw or the template was null.
		onHello(AspenHelloCallback.OnHelloStatusCode.FAILED);
	}

	/**
	 * Builds {"eventType": ..., "eventData": {...}} from an event template. Each object-valued key
	 * names a source in "value" and a fallback in "default". "cvpConfig.x" takes cvpConfig's x
	 * unless it is missing or blank, "aspenConfig.aspenConfigUrl" takes that URL, and
	 * "timestamp.milliseconds" takes the current time. For example, value "cvpConfig.videoId" with
	 * default "none" and videoId " " gives "none". Returns null for a null template or when a key
	 * lacks "value" or "default".
	 */
	private AspenEvent getEventJSON(String app, Map<String, String> cvpConfig,
			JSONObject eventJson) {
		try {
			if (eventJson != null) {
				AspenEvent event = new AspenEvent();
				// The event type is the config key the template came from.
				event.setEventType(app);

				JSONObject dataHeaderObject = new JSONObject();
				JSONObject dataObject = new JSONObject();
				dataHeaderObject.put("eventType", eventJson.getString("eventType"));
				Iterator<String> iter = eventJson.keys();
				while (iter.hasNext()) {
					String key = iter.next();
					if (eventJson.get(key) instanceof JSONObject) {
						JSONObject obj = (JSONObject) eventJson.get(key);
						String valueName = obj.getString("value");
						Object value = obj.getString("default");
						if (valueName.startsWith("cvpConfig.")) {
							String param = valueName.substring("cvpConfig."
									.length());
							String paramValue = cvpConfig.get(param);
							if (paramValue != null
									&& !paramValue.trim().isEmpty()) {
								value = paramValue;
							}
						} else if (valueName.startsWith("aspenConfig.")) {
							String param = valueName.substring("aspenConfig."
									.length());
							if (param.equalsIgnoreCase("aspenConfigUrl")) {
								value = aspenConfig.aspenConfigUrl;
							} else if (param.equalsIgnoreCase("aspenConfig")) {
								// A null value keeps this key out of the data; instead every
								// config field is written straight into dataObject.
								value = null;
								dataObject = aspenConfig
										.getAspenConfig(dataObject);
							}
						} else if (valueName
								.equalsIgnoreCase("timestamp.milliseconds")) {
							value = System.currentTimeMillis();
						}
						if (value != null) {
							dataObject.put(key, value);
						}
					}
				}
				dataHeaderObject.put("eventData", dataObject);
				event.setEventData(dataHeaderObject);
				return event;
			}
		} catch (JSONException e) {
			Log.v(TAG, "getEventJSON|JSONException", e);
		}
		return null;
	}

	/**
	 * Looks up each named template in configJson. A missing name throws JSONException, which is
	 * logged before the loop moves to the next one. A config that is not loaded returns early and
	 * drops the rest. Events then go through putEvent, so they are dropped for unknown or
	 * throttled apps.
	 */
	public synchronized void postConfigEvent(String appName,
			Map<String, String> cvpConfig, String[] events) {
		for (int i = 0; i < events.length; i++) {
			try {
				if (aspenConfig == null) {
					Log.e(TAG, "aspenConfig is null");
					return;
				}
				if (aspenConfig.configJson == null) {
					Log.e(TAG, "aspenConfig.configJson is null");
					return;
				}
				JSONObject eventJson = (JSONObject) aspenConfig.configJson
						.get(events[i]);
				AspenEvent event = getEventJSON(events[i], cvpConfig, eventJson);
				if (event != null) {
					putEvent(appName, event);
				}
			} catch (JSONException e) {
				Log.v(TAG, "postConfigEvent|JSONException", e);
			}
		}
	}

	/**
	 * The body is "aspenJson=" followed by the URL-encoded JSON text. Both callbacks tell hello
	 * posts from batch posts by whether the URL contains helloApi.
	 */
	private synchronized void post(final String postUrl,
			final JSONObject aspenJson) {
		Log.v(TAG, "posting to Aspen|postUrl=" + postUrl + "|aspenJson="
				+ aspenJson);
		HttpEntity entity = null;
		try {
			String strToPost = URLEncoder.encode(aspenJson.toString(), "utf-8");
			entity = new StringEntity("aspenJson=" + strToPost);
		} catch (UnsupportedEncodingException e1) {
		}
		client.post(postUrl, entity, "application/json",
				new NetworkClientCallback() {
					public void onSuccess(String result) {
						Log.v(TAG, postUrl + " success!!!");
						// The hello reply must be JSON with sessionId and throttled, and
						// optionally timestamp. A missing sessionId or throttled key, or an app
						// absent from appMap, reports FAILED.
						if (postUrl.indexOf(aspenConfig.helloApi) >= 0) {
							String appName = "unknown";
							try {
								appName = aspenJson.getString("applicationName");
							} catch (JSONException e) {
							}
							try {
								JSONObject temp = (JSONObject) new JSONTokener(
										result).nextValue();
								String sessionId = temp.getString("sessionId");
								if (appMap.containsKey(appName)) {
									AspenApp aspenApp = appMap.get(appName);
									aspenApp.setSessionId(sessionId);
									if (temp.getString("throttled")
											.equalsIgnoreCase("yes")) {
										Log.v(TAG, "this.sessionId="
												+ sessionId + "|" + appName
												+ " is throttled");
										aspenApp.setIsThrottled(true);
										// Returning here skips the failure-count reset below.
										onHello(AspenHelloCallback.OnHelloStatusCode.FAILED_THROTTLED);
										return;
									}
									// Only the first unthrottled hello reply across all apps sets
									// the offset. If its timestamp fails to parse, the offset
									// stays 0 and is never tried again because the flag is already
									// set.
									if (offsetCalculated == false) {
										offsetCalculated = true;
										try {
											long helloTime = Long
													.parseLong(temp
															.getString("timestamp"));
											timeStampOffset = helloTime
													- System.currentTimeMillis();
											Log.v(TAG, "this.sessionId="
													+ sessionId + "|timeOffset="
													+ timeStampOffset
													+ "|helloTime=" + helloTime);
										} catch (Exception e) {
											timeStampOffset = 0;
										}
									}
									Log.v(TAG, "this.sessionId=" + sessionId
											+ "|" + appName
											+ " is NOT throttled");
									aspenApp.setIsThrottled(false);
									onHello(AspenHelloCallback.OnHelloStatusCode.SUCCESS);
								} else {
									onHello(AspenHelloCallback.OnHelloStatusCode.FAILED);
								}
							} catch (JSONException e) {
								Log.v(TAG, "Aspen Posting exception e=" + e);
								onHello(AspenHelloCallback.OnHelloStatusCode.FAILED);
							}
						}
						// Any successful post resets the count, including hello posts that were
						// not throttled.
						aspenFailureCount = 0;
					}

					@Override
					public void onFailure(Throwable error, String content) {
						Log.v(TAG, "Aspen Posting exception", error);
						// Hello failures only advance the hello queue; they do not count toward
						// the failure limit.
						if (postUrl.indexOf(aspenConfig.helloApi) >= 0) {
							onHello(AspenHelloCallback.OnHelloStatusCode.FAILED);
						} else {
							aspenFailureCount++;
							// With a limit of 3, the first two failures queue error events and the
							// third calls finish. A limit left at its default of 0 finishes on the
							// first failure.
							if (aspenFailureCount >= aspenConfig.aspenFailureCount) {
								finish();
							} else {
								// Builds an event from the config's "error" template with the
								// failure message and time, and queues it so that it goes out with
								// a later batch. A missing template throws JSONException, which is
								// ignored.
								try {
									JSONObject eventJson = (JSONObject) getConfigJson()
											.get("error");
									AspenEvent event = new AspenEvent();
									JSONObject data = new JSONObject();
									data.put("eventType",
											eventJson.getString("eventType"));
									event.setEventType((String) eventJson
											.get("eventType"));
									event.setUrlPath((String) eventJson
											.get("urlPath"));

									JSONObject eventData = new JSONObject();
									eventData.put("errorCode", "ASIOhi0001");
									eventData.put("errorMessage",
											error.toString());
									eventData.put("timestamp",
											System.currentTimeMillis());
									String appName = "unknown";
									try {
										appName = aspenJson.getString("applicationName");
									} catch (JSONException e) {
										// Batch bodies have no applicationName, so the owning app
										// is found by session id. optString gives "" when the key
										// is absent, and the last match wins.
										String sessionId = aspenJson.optString("sessionId");
										for (Map.Entry<String, AspenApp> entry : appMap.entrySet()) {
											if (sessionId.equals(entry.getValue().getSessionId())) {
												appName = entry.getKey();
											}
										}
									}
									eventData.put("applicationName", appName);
									data.put("eventData", eventData);
									event.setEventData(data);
									putEvent(appName, event);
								} catch (JSONException e) {
								}
							}
						}
					}
				}, true);
	}

	/**
	 * Posts at once on the caller's thread. The method lock keeps it from overlapping the posting
	 * thread.
	 */
	public void flush() {
		PostEvents();
	}

	/**
	 * Events are dropped without notice when logging is disabled, when the app has not sent a
	 * hello, or when the app is throttled.
	 */
	public void putEvent(String appName, AspenEvent event) {
		if (isEnabled) {
			Log.v(TAG, "putEvent|appName=" + appName + "|eventName="
					+ event.getEventType());
			AspenApp aspenApp = appMap.get(appName);
			if (aspenApp != null && !aspenApp.getIsThrottled()) {
				aspenApp.addEvent(event);
			}
		}
	}

	/**
	 * Returns "" for an application with no entry.
	 */
	public String getSessionId(String appName) {
		return appMap.containsKey(appName) ? appMap.get(appName).getSessionId()
				: "";
	}

	/**
	 * Offset in milliseconds; 0 until the first hello reply sets it.
	 */
	public long getTimeStampOffset() {
		return timeStampOffset;
	}

	/**
	 * For each app with a session id and pending events, sends one batch {"sessionId", "events":
	 * [...]} to servicesUrl plus batchApi. Every event's eventData needs a numeric "timestamp".
	 * Otherwise the exception is logged and that app's events stay queued.
	 */
	private synchronized void PostEvents() {
		Iterator<Map.Entry<String, AspenApp>> it = this.appMap.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<String, AspenApp> pairs = it.next();
			String appName = pairs.getKey();
			AspenApp aspenApp = pairs.getValue();
			String sessionId = aspenApp.getSessionId();
			List<AspenEvent> events = aspenApp.getEvents();
			Log.v(TAG, "postEvents|appName=" + appName + "|sessionId="
					+ sessionId + "|size=" + events.size());
			// When offline, the current app's events are discarded and the loop stops, so apps not
			// yet visited keep theirs for the next pass.
			if (isConnected() == false) {
				synchronized (events) {
					events.clear();
				}
				break;
			}
			try {
				// Events wait while the app has no session id, since the batch must name one.
				if (sessionId != null && events.size() > 0) {
					String postUrl = aspenConfig.servicesUrl
							+ aspenConfig.batchApi;
					JSONObject postValue = new JSONObject();
					postValue.put("sessionId", sessionId);
					JSONArray postEvents = new JSONArray();
					// The snapshot fixes what this batch contains; events added during the post
					// are left for the next pass.
					AspenEvent[] eventList = events
							.toArray(new AspenEvent[events.size()]);
					for (int i = 0; i < eventList.length; i++) {
						// The timestamp is shifted in place by the server offset before the event
						// is added to the batch.
						long eventTime = ((JSONObject) (eventList[i]
								.getEventData().get("eventData")))
								.getLong("timestamp");
						((JSONObject) (eventList[i].getEventData()
								.get("eventData"))).put("timestamp",
								(timeStampOffset + eventTime));
						postEvents.put(i, eventList[i].getEventData());
					}
					postValue.put("events", postEvents);
					post(postUrl, postValue);
					synchronized (events) {
						// Removal happens right after the asynchronous post is issued, whatever
						// its result; failures are only counted in the callback.
						events.removeAll(Arrays.asList(eventList));
					}
				}
			} catch (Exception e) {
				Log.v(TAG, "Aspen posting failed " + e);
			}
		}
	}

	/**
	 * This getter and those below read the shared config directly, so initialize must have run
	 * first.
	 */
	public String getHelloApi() {
		return aspenConfig.helloApi;
	}

	public String getAnfbApi() {
		return aspenConfig.anfbApi;
	}

	public String getAnfcApi() {
		return aspenConfig.anfcApi;
	}

	public JSONObject getConfigJson() {
		return aspenConfig.configJson;
	}

	public String getServicesUrl() {
		return aspenConfig.servicesUrl;
	}

	public boolean getEnabled() {
		// Unlike the other getters, safe before initialize: it returns false while no config
		// exists.
		return aspenConfig != null ? aspenConfig.enabled : false;
	}

	public int getProgressReportInterval() {
		return aspenConfig.progressReportInterval;
	}

	public int getAdProgressReportInterval() {
		return aspenConfig.adProgressReportInterval;
	}

	public void incrementPlayCount() {
		playCount++;
	}

	public int getPlayCount() {
		return playCount;
	}

	/**
	 * "wifi" for a connected Wi-Fi network, "cellular" for any other connected type, and "N/A"
	 * when nothing is connected.
	 */
	public String getNetworkType() {
		final NetworkInfo network = AspenLogger.connectivityManager
				.getActiveNetworkInfo();
		if (network != null && network.isConnected()) {
			return (network.getType() == ConnectivityManager.TYPE_WIFI) ? "wifi"
					: "cellular";
		}
		return "N/A";
	}

	private static boolean isConnected() {
		final NetworkInfo network = AspenLogger.connectivityManager
				.getActiveNetworkInfo();
		if (network != null) {
			return network.isConnected();
		} else {
			return false;
		}
	}

	/**
	 * Lets AspenConfig report the end of its download chain to the logger.
	 */
	private interface AspenConfigCallback {
		public void configLoaded();

		public void onError();
	}

	/**
	 * Holds a hello's arguments until the request reaches the head of the queue.
	 */
	private static class HelloRequest {
		private String applicationName;
		private String applicationVersion;
		private AspenHelloCallback helloCallback;

		public HelloRequest(String applicationName,
				String applicationVersion, AspenHelloCallback helloCallback) {
			super();
			this.applicationName = applicationName;
			this.applicationVersion = applicationVersion;
			this.helloCallback = helloCallback;
		}
	}

	/**
	 * Holds settings parsed from the downloaded XML plus the JSON of event templates. The public
	 * fields are filled by setConfig as each stage arrives.
	 */
	private static class AspenConfig {
		public static final String MASTER_XML = "https://config.example/xslo/cvp/config/aspen/masterAspen.xml";
		public static final String VERSION = "1.3";
		public static final String PLATFORM = "Android";
		/**
		 * The property name passed to initialize, matched against property elements' value
		 * attribute.
		 */
		public String network;
		public boolean enabled;
		public String servicesUrl;
		public String batchMode;
		public int batchModeAmount;
		public int aspenFailureCount = 0;
		public String batchApi;
		public String helloApi;
		public String anfbApi;
		public String anfcApi;
		public String aspenConfigUrl;
		public List<String> messageExcludes = new ArrayList<String>();
		public List<String> messageIncludes = new ArrayList<String>();
		public JSONObject configJson;
		public int progressReportInterval;
		public int adProgressReportInterval;
		public String configURL;
		public boolean aspenUserIdEnabled = true;
		public String aspenUserIdHash = "ASPEN_USER_ID_HASH";

		public AspenConfigCallback aspenConfigCallback;

		public AspenConfig(String network) {
			this.network = network;
		}

		public void addAspenConfigCallback(
				AspenConfigCallback aspenConfigCallback) {
			this.aspenConfigCallback = aspenConfigCallback;
		}

		/**
		 * Each call starts again from the master XML. Scalar fields are overwritten, while the
		 * include and exclude lists are appended to.
		 */
		public void downloadConfig() {
			downloadUrl(AspenConfig.MASTER_XML, 0);
		}

		/**
		 * i is the stage: 0 is the master XML, whose settings must yield aspenConfigUrl for stage
		 * 1, and stage 1 moves on to the JSON. Failures call onError only while no JSON is
		 * installed, so a failed reload after a good one stays silent.
		 */
		private void downloadUrl(final String url, final int i) {
			client.get(url, new NetworkClientCallback() {
				@Override
				public void onFailure(Throwable error, String content) {
					Log.v(TAG, url + " download failed", error);
					if (configJson == null) {
						aspenConfigCallback.onError();
					}
				}

				@Override
				public void onSuccess(String response) {
					Log.v(TAG, url + " download success|i=" + i);
					Document doc = parseResponse(response);
					if (doc == null) {
						Log.v(TAG, url + " parse failed");
						if (configJson == null) {
							aspenConfigCallback.onError();
						}
						return;
					}
					setConfig(doc.getDocumentElement());
					if (i == 0) {
						downloadUrl(aspenConfigUrl, i + 1);
					} else if (i == 1) {
						downloadConfigJson();
					}
				}
			});
		}

		/**
		 * Does nothing when no configURL param was found in the XML.
		 */
		private void downloadConfigJson() {
			if (configURL != null) {
				client.get(configURL, new NetworkClientCallback() {
					@Override
					public void onFailure(Throwable error, String content) {
						Log.v(TAG, configURL + " download faled", error);
						if (configJson == null) {
							aspenConfigCallback.onError();
						}
					}

					@Override
					public void onSuccess(String response) {
						Log.v(TAG, configURL + " download success");
						try {
							JSONObject json = (JSONObject) new JSONTokener(
									response).nextValue();
							// only install first time around
							if (configJson == null) {
								Log.v(TAG, "configJson installed|trigering aspenConfigCallback.configLoaded()");
								configJson = json;
								// Only the first install notifies the logger; later downloads
								// replace the JSON without notice.
								aspenConfigCallback.configLoaded();
							} else {
								configJson = json;
								Log.v(TAG, "configJson updated|NOT trigering aspenConfigCallback.configLoaded()");
							}
							Log.v(TAG, "aspen config loaded");
						} catch (JSONException e) {
							// A response that is not a JSON object reports an error even if an
							// earlier JSON is still installed.
							aspenConfigCallback.onError();
						}
					}
				});
			}
		}

		/**
		 * Returns null on any read or parse error. A parser that rejects the entity features still
		 * parses, with entity expansion turned off.
		 */
		private Document parseResponse(String response) {
			Document doc = null;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				// do not resolve external entities in downloaded config
				try {
					factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
					factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (ParserConfigurationException e) {
				}
				factory.setExpandEntityReferences(false);
				DocumentBuilder db = factory.newDocumentBuilder();
				InputSource is = new InputSource();
				is.setCharacterStream(new StringReader(response));
				doc = db.parse(is);
			} catch (Exception e) {
				Log.v(TAG, response + " parse failed", e);
			}
			return doc;
		}

		/**
		 * Writes the config fields into the given object and returns that same object. Exceptions
		 * are ignored, so it may come back only partly filled.
		 */
		public JSONObject getAspenConfig(JSONObject data) {
			try {
				data.put("enabled", this.enabled);
				data.put("batchMode", this.batchMode);
				data.put("batchModeAmount", this.batchModeAmount);
				data.put("aspenFailureCount", this.aspenFailureCount);
				data.put("servicesUrl", this.servicesUrl);
				data.put("batchApi", this.batchApi);
				data.put("helloApi", this.helloApi);
				data.put("messageExcludes", this.messageExcludes);
				data.put("messageIncludes", this.messageIncludes);
				data.put("progressReportInterval", progressReportInterval);
				data.put("adProgressReportInterval", adProgressReportInterval);
				data.put("configURL", configURL);
				data.put("anfbApi", anfbApi);
				data.put("anfcApi", anfcApi);
				data.put("aspenUserIdEnabled", aspenUserIdEnabled);
				data.put("aspenUserIdHash", aspenUserIdHash);
			} catch (Exception e) {
			}
			return data;
		}

		/**
		 * Walks the XML recursively in document order, so later elements overwrite earlier ones.
		 * The property, platform and version elements whose value matches set aspenConfigUrl from
		 * their url attribute and are walked further, as is any default element. For example,
		 * properties url="A" containing a matching property url="B" containing a matching platform
		 * url="C" leaves C. A matching element without a url attribute sets it to "" through
		 * getAttribute.
		 */
		private void setConfig(Element root) {
			if (root.getNodeName().equalsIgnoreCase("properties")) {
				aspenConfigUrl = root.getAttribute("url");
			}
			NodeList childNodes = root.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node childNode = childNodes.item(i);
				if (childNode == null || childNode.getNodeType() != Node.ELEMENT_NODE) {
					continue;
				}
				Element node = (Element) childNode;
				String id = node.getNodeName();
				String name = node.getAttribute("name");
				String value = node.getAttribute("value");
				if (id.equalsIgnoreCase("property")
						&& node.getAttribute("value").equalsIgnoreCase(
								this.network)) {
					aspenConfigUrl = node.getAttribute("url");
					setConfig(node);
				} else if (id.equalsIgnoreCase("platform")
						&& node.getAttribute("value").equalsIgnoreCase(
								AspenConfig.PLATFORM)) {
					aspenConfigUrl = node.getAttribute("url");
					setConfig(node);
				} else if (id.equalsIgnoreCase("version")
						&& node.getAttribute("value").equalsIgnoreCase(
								AspenConfig.VERSION)) {
					aspenConfigUrl = node.getAttribute("url");
					setConfig(node);
				} else if (id.equalsIgnoreCase("default")) {
					setConfig(node);
				} else if (id.equalsIgnoreCase("context ")
						&& node.getAttribute("name").equalsIgnoreCase("CVPDemo")) {
					setConfig(node);
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("batchMode")) {
					this.batchMode = value;
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("batchModeAmount")) {
					try {
						this.batchModeAmount = Integer.parseInt(value);
					} catch (NumberFormatException e) {
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("aspenFailureCount")) {
					try {
						this.aspenFailureCount = Integer.parseInt(value);
						Log.v(TAG, "aspenFailureCount=" + this.aspenFailureCount);
					} catch (NumberFormatException e) {
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("servicesUrl")) {
					this.servicesUrl = value;
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("enabled")) {
					// Only "true", ignoring case, enables the config; a missing attribute reads as
					// "" and disables it.
					this.enabled = value != null
							&& value.equalsIgnoreCase("true");
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("batchApi")) {
					this.batchApi = value;
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("helloApi")) {
					this.helloApi = value;
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("anfbApi")) {
					this.anfbApi = value;
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("anfcApi")) {
					// Relative values are joined to servicesUrl as it stands when this param is
					// read, so a servicesUrl param should come earlier in the document.
					if (value.startsWith("http")) {
						anfcApi = value;
					} else {
						anfcApi = servicesUrl + value;
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("messageExcludes")) {
					// Splits on commas and appends the entries to whatever earlier loads left in
					// the list.
					String[] excludes = value.split(",");
					for (int i1 = 0; i1 < excludes.length; i1++) {
						this.messageExcludes.add(excludes[i1]);
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("messageIncludes")) {
					String[] includes = value.split(",");
					for (int i1 = 0; i1 < includes.length; i1++) {
						this.messageIncludes.add(includes[i1]);
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("progressReportInterval")) {
					try {
						progressReportInterval = Integer.parseInt(value);
					} catch (NumberFormatException e) {
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("adProgressReportInterval")) {
					try {
						adProgressReportInterval = Integer.parseInt(value);
					} catch (NumberFormatException e) {
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("configURL")) {
					configURL = value;
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("aspenUserIdEnabled")) {
					// Only "false" changes the setting, and once turned off it stays off through
					// later loads.
					if ("false".equalsIgnoreCase(value)) {
						aspenUserIdEnabled = false;
					}
				} else if (id.equalsIgnoreCase("param")
						&& name.equalsIgnoreCase("aspenUserIdHash")) {
					aspenUserIdHash = value;
				}
			}
		}
	}
}
