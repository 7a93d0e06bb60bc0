/*
 * Bridges auth events to the Aspen logger and holds them back until Aspen can accept them. A
 * caller first calls initialize, which starts AspenLogger once and caches its instance.
 * postAspenEventItem then builds an AspenEvent from an event type and parameters, using that
 * type's definition in Aspen's config JSON. Events posted before the logger or its config exist
 * are kept raw in authAspenEvents. onConfigLoaded replays them and starts the hello handshake;
 * events built while the handshake is pending wait in aspenEvents, and onHello flushes them once
 * it succeeds.
 */
package com.valdano.android.adobe;

import android.content.Context;
import android.util.Log;

import com.valdano.android.aspen.AspenCallback;
import com.valdano.android.aspen.AspenEvent;
import com.valdano.android.aspen.AspenHelloCallback;
import com.valdano.android.aspen.AspenLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AuthAspenLogger implements AspenCallback, AspenHelloCallback {
	private final String TAG="AuthAspenLogger";
	/**
	 * Set only by a successful onHello; while it is false, built events are queued or dropped
	 * instead of sent.
	 */
	private boolean isAspenReady;
	
	private final String ASPEN_APPLICATION_NAME="auth";
	
	final String ASPEN_AUTH_INIT="adobeInit";
	final String ASPEN_AUTH_INIT_SUCCESS="adobeInitSuccess";
	final String ASPEN_AUTH_INIT_FAILURE="adobeInitFailure";
	
	final String ASPEN_AUTHN_ATTEMPT="authenticationAttempt";
	final String ASPEN_AUTHN_ATTEMPT_SUCCESS="authenticationSuccess";
	final String ASPEN_AUTHN_CANCEL="cancelLogin";
	
	final String ASPEN_AUTHZ_ATTEMPT="authorizationAttempt";
	final String ASPEN_AUTHZ_SUCCESS="authorizationSuccess";
	final String ASPEN_AUTHZ_FAILURE="authorizationFailure";
	
	final String ASPEN_PROVIDER_LIST="providerList";
	final String ASPEN_MVPDCONFIG_ATTEMPT="mvpdConfigLoadAttempt";
	final String ASPEN_MVPDCONFIG_ATTEMPT_SUCCESS="mvpdConfigLoadSuccess";
	final String ASPEN_MVPDCONFIG_ATTEMPT_FAILURE="mvpdConfigLoadFailure";
	
	final String ASPEN_DARKPHASE_LOAD_ATTEMPT="darkPhaseLoadAttempt";
	final String ASPEN_DARKPHASE_ATTEMPT_SUCCESS="darkPhaseLoadSuccess";
	final String ASPEN_DARKPHASE_ATTEMPT_FAILURE="darkPhaseLoadFailure";
	final String ASPEN_DARKPHASE_PROVIDER_SELECTED="darkProviderSelected";
	
	final String ASPEN_LOG_OUT="logout";
	
    public final String ASPEN_HELP_OPEN="helpWindowOpened";
    public final String ASPEN_PICKER_OPEN="pickerWindowOpened";
    public final String ASPEN_PICKER_CLOSE="pickerWindowClosed";
    
	private boolean aspenLoggerInitialized=false;
	/**
	 * Moves from None to Started when the config loads, and to Done when hello answers, whatever
	 * the status. Only Started lets postAspenEventItem queue a built event, so after a failed
	 * hello built events are not kept.
	 */
	private AspenHelloState aspenHelloState=AspenHelloState.AspenHelloNone;
	
	private enum AspenHelloState
	{
		AspenHelloNone,
		AspenHelloStarted,
		AspenHelloDone
	}

	/**
	 * Built events waiting for the hello reply; a successful onHello sends them in the order they
	 * were added.
	 */
	private List<AspenEvent> aspenEvents=new ArrayList<AspenEvent>();
	/**
	 * Raw type and parameter pairs posted before the logger or its config existed; onConfigLoaded
	 * replays and then clears them.
	 */
	private List<AuthAspenEvent> authAspenEvents=new ArrayList<AuthAspenEvent>();
	private class AuthAspenEvent
	{
		String eventType;
		Map<String, Object> eventParam;
		
		public AuthAspenEvent(String evenType, Map<String, Object> paramMap){
			eventType=evenType;
			eventParam=paramMap;
		}
	}
	
	private AspenLogger aspenLogger;

	static AuthAspenLogger authAspenLogger;
	/**
	 * Lazily creates the shared instance on the first call; later calls return the same object.
	 */
	public static AuthAspenLogger getInstance()
	{
		if (authAspenLogger==null)
		{
			authAspenLogger=new AuthAspenLogger();
		}
		return authAspenLogger;
	}
	
	String propertyName;
	public AuthAspenLogger()
	{
		
	}
	
	/**
	 * The flag lets AspenLogger.initialize run at most once per instance, so a repeat call only
	 * logs and returns the cached logger. This object is passed as the config callback, so
	 * onConfigLoaded is what later enables building events.
	 */
	public AspenLogger initialize(Context context, String aspenPropertyName)
	{
		if (aspenLoggerInitialized!=true)
		{
			Log.d(TAG,"Initialize aspen for auth");
			this.propertyName=aspenPropertyName;
			AspenLogger.initialize(context, aspenPropertyName, ASPEN_APPLICATION_NAME, this);
			aspenLoggerInitialized=true;
		}
		else
		{
			Log.d(TAG,"Aspen already initialized for auth");
		}

		if (aspenLogger==null)
		{
			aspenLogger=AspenLogger.getInstance();
		}
		return aspenLogger;
	}

	/**
	 * An event takes one of three paths. It is stored raw when the logger or its config is
	 * missing, built and sent at once once hello has succeeded, or built and parked in aspenEvents
	 * while hello is pending.
	 */
	public void postAspenEventItem(String evenType, Map<String, Object> eventParam)
	{
		if (aspenLogger==null)
		{
			AuthAspenEvent aspenEvent=new AuthAspenEvent(evenType, eventParam);
			authAspenEvents.add(aspenEvent);
			Log.d(TAG,"aspen not ready, accumulating events on auth|authAspenEvents.size="+authAspenEvents.size());
		}
		else
		{
			JSONObject aspenConfig=aspenLogger.getConfigJson();
			if (aspenConfig==null)
			{
				AuthAspenEvent aspenEvent=new AuthAspenEvent(evenType, eventParam);
				authAspenEvents.add(aspenEvent);
				Log.d(TAG,"aspen not ready, accumulating events on auth|authAspenEvents.size="+authAspenEvents.size());
			}
			else
			{
				try {
					// org.json's get throws when the key is absent, so an event type with no
					// definition lands in the catch below and is logged and discarded, not queued.
					JSONObject eventDefinitionJson=(JSONObject)aspenConfig.get(evenType);
					if (eventDefinitionJson==null)
					{
						AuthAspenEvent aspenEvent=new AuthAspenEvent(evenType, eventParam);
						authAspenEvents.add(aspenEvent);
						Log.d(TAG,"aspen not ready, accumulating events on auth|authAspenEvents.size="+authAspenEvents.size());
					}
					else
					{
						AspenEvent aspenEvent=new AspenEvent();

			    		JSONObject eventJson=new JSONObject();
			    		JSONObject eventDataJson=new JSONObject();
			    		eventJson.put("eventType", eventDefinitionJson.getString("eventType"));

			    		// Each definition key shapes the event. propertyName takes the stored
			    		// property name, urlPath and eventType are set on the AspenEvent, and
			    		// object-valued keys become mapped fields; other plain values are skipped.
			    		Iterator<String> it = eventDefinitionJson.keys();
						while (it.hasNext())
						{
							String key = it.next();
							if (key.equalsIgnoreCase("propertyName"))
							{
								eventDataJson.put(key, propertyName);								
							}
							else if (key.equalsIgnoreCase("urlPath"))
							{
								aspenEvent.setUrlPath((String) eventDefinitionJson.get(key));								
							}
							else if (key.equalsIgnoreCase("eventType"))
							{
								aspenEvent.setEventType((String) eventDefinitionJson.get(key));
							}
							else if (eventDefinitionJson.get(key) instanceof JSONObject)
							{
								//do mapping
								JSONObject valueDefinitionJson=(JSONObject) eventDefinitionJson.get(key);
								// A mapped field is {value, default}. With value "arguments.uid",
								// default "none" and eventParam {uid=42}, the field becomes 42; if
								// uid is absent or null it stays "none". A definition without
								// default makes getString throw, and the event is dropped in the
								// catch.
								String valueKey=valueDefinitionJson.getString("value");
								Object valueObject=valueDefinitionJson.getString("default");
								if (valueKey.startsWith("arguments.") && eventParam!=null)
								{
									String valueNameInStringEventParam=valueKey.substring("arguments.".length());
									Object valueFromEventParam=eventParam.get(valueNameInStringEventParam);
									if (valueFromEventParam!=null)
									{
										valueObject=valueFromEventParam;											
									}
								}
								else if (valueKey.equalsIgnoreCase("timestamp.milliseconds"))
								{
									// Stamps the build time, so an event queued during the
									// handshake keeps the time it was posted rather than the time
									// it was sent.
									valueObject=System.currentTimeMillis();
								}
								eventDataJson.put(key, valueObject);
							}
						}

						// Put after the loop, so it overwrites any definition key of the same
						// name.
						eventDataJson.put("applicationName", ASPEN_APPLICATION_NAME);
						eventJson.put("eventData", eventDataJson);
						aspenEvent.setEventData(eventJson);
						
						if (isAspenReady==true)
						{
							Log.v(TAG, "aspen post putEvent "+ aspenEvent.getEventType());
							aspenLogger.putEvent(ASPEN_APPLICATION_NAME, aspenEvent);
						}		
						else
						{
							// Reached when hello has not succeeded; the event is kept only while
							// the handshake is pending.
							if (aspenHelloState==AspenHelloState.AspenHelloStarted)
							{
								aspenEvents.add(aspenEvent);		
								Log.v(TAG,"aspen not ready, accumulating events|aspenEvents.size="+aspenEvents.size());
							}
						}
					}
				}catch (Exception e) {
					Log.v(TAG, "aspen post failed ",e);
				}
			}
		}
	}
	
	@Override
	public void onConfigLoaded(boolean isSuccess) {
		if (isSuccess==true)
		{
			aspenHelloState=AspenHelloState.AspenHelloStarted;
			// Started is set before replaying, so any replayed events that get built are parked in
			// aspenEvents until hello answers.
			for(int i=0; i< authAspenEvents.size(); i++)
			{
				postAspenEventItem(authAspenEvents.get(i).eventType, authAspenEvents.get(i).eventParam);
			}
			// Cleared after the loop rather than inside it, so the index walk sees the whole list.
			authAspenEvents.clear();
			AspenLogger.getInstance().sayHello(ASPEN_APPLICATION_NAME, "4.3.1.0", AuthAspenLogger.this);	
		}		
	}

	@Override
	public void onHello(OnHelloStatusCode status) {
		// Done is set before the status check, so even a failed hello ends queuing in
		// postAspenEventItem.
		aspenHelloState=AspenHelloState.AspenHelloDone;
		if (status==OnHelloStatusCode.SUCCESS)
		{
			isAspenReady=true;
			Log.v(TAG,"aspen ready|aspenEvents.size="+aspenEvents.size());
			// isAspenReady is already true here, so any new posts go straight to putEvent while
			// this backlog is flushed in posting order.
			for(int i=0; i<aspenEvents.size();i++)
			{
				aspenLogger.putEvent(ASPEN_APPLICATION_NAME, aspenEvents.get(i));
			}
			aspenEvents.clear();
		}
		else if (status==OnHelloStatusCode.FAILED) {
			// On a failed status the queued aspenEvents are left unsent.
			Log.v(TAG,"aspen hello failed|status="+status);
		}
		else{
			Log.v(TAG,"aspen hello failed|status"+status);
		}
	}
}
