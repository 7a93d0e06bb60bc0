package com.jalsator.analytics.omniture;

import android.app.Activity;

import com.adobe.adms.measurement.ADMS_Measurement;
import com.jalsator.analytics.ITrackHandler;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;

import java.lang.ref.WeakReference;
import java.util.Hashtable;

/**
* The `OmnitureTracker` is a simplification of an entire
* collection of different functions of the ADMS measurement interface
*/

public class OmnitureTracker implements ITracker 
{
	/* PROERTIES */
	
	public static final String ID = "OmnitureTracker";
	
	/**
	 * Held weakly so the tracker does not keep the activity alive; create, start and stop read it
	 * back on each call.
	 */
	protected WeakReference<Activity> m_context;
	
	protected boolean m_created = false;
	protected Hashtable<String, ITrackHandler> m_handlers = new Hashtable<String, ITrackHandler>();
	
	/**
	 * True between a successful startActivity and the next stop, so repeated RESUMED states or
	 * track calls start the session only once.
	 */
	protected boolean m_started = false;
	
	public OmnitureConfig config = new OmnitureConfig();
	
	/* PUBLIC METHODS */
	
	/**
	 * Gets the current version of the ADMS measurement interface
	 */
	public String getVersion( )
	{
		return ADMS_Measurement.sharedInstance().getVersion( );
	}
	
	/**
	 * Adds an `ITrackHandler` to the tracking system
	 * 
	 * @param p_ID		A unique ID to specify the handler
	 * @param p_handler 	An instance of the handler
	 */
	public void addHandler( String p_ID, ITrackHandler p_handler )
	{
		// Registering under an existing ID replaces the previous handler; Hashtable rejects a null
		// ID or handler.
		m_handlers.put( p_ID, p_handler );
	}
	
	/**
	 * Retruves a custom track handler
	 * 
	 * @param p_ID A unique ID to specify the handler
	 */
	public ITrackHandler getHandler( String p_ID ) 
	{
		return m_handlers.get( p_ID );
	}
	
	/**
	 * Removes an `ITrackHandler` from the internal collection of the vendor wrapper
	 * 
	 * @param p_ID A unique ID to specify the handler
	 */
	public void removeHandler( String p_ID ) 
	{
		m_handlers.remove( p_ID );
	}
	
	/**
	 * Forwards the relavent activity state to the vendor interface
	 * to ensure thet the view tracking is relavent to the underlying
	 * analytics properties.
	 * 
	 * @param p_context The current activity
	 * @param p_state The lifecycle state of the activity
	 */
	@Override
	public void setActivityState( Activity p_context, ActivityLifeCycleState p_state )
	{
		// check for new context or reference across entire app
		
		if( m_context == null || m_context.get() != p_context )
		{
			// Replaced only when a different activity reports a state, so repeated states from the
			// same activity keep the existing reference.
			m_context = new WeakReference<Activity>( p_context );
		}
		
		// check for config, we don't want to create if
		// we don't have a config object assigned
		
		if( config != null )
		{
		
			// evaluate the relavent state change
			
			switch( p_state )
			{
				case CREATED:
	
					// CREATED clears both flags, so the following create and start reconfigure the
					// shared measurement instance and start a session for this activity.
					m_created = false;
					m_started = false;
					
					create( );
					break;
					
				case RESUMED:
					
					create( );
					// create runs first so the measurement is configured before the session
					// starts.
					start( );
					break;
					
				case PAUSED:
					
					stop( );
					break;
					
				default:
					break;
			}
		
		}
		
	}
	
	/**
	 * Tracks an event through the registered handler, if the enabled flag is set
	 * within the `OmnitureConfig`
	 * 
	 * @param	p_ID	This is the vendor specific tracking ID that determines which path to log
	 * @param	p_data	Custom tracking data for use with Multi-variate testing and other tracking reports
	 */
	@Override
	public void track( String p_ID, Hashtable<String, Object> p_data )
	{
		// check for our enabled flag, but
		// also that we have not been disabled
		
		if( config != null && config.enabled )
		{
			// create if you haven't already
			
			create( );
			// track starts the session itself if no RESUMED has done so yet.
			start( );
			
			// check for a tracker
			
			if( m_handlers.containsKey(p_ID) )
			{
				// Only IDs registered through addHandler are tracked; any other ID is dropped
				// without error.
				m_handlers.get(p_ID).track( p_data );
			}
		}
	}
	
	/* PROTECTED METHODS */
	
	protected void create( )
	{
		// check that it has not been created and that an activity has been reported
		
		if( !m_created && m_context != null )
		{
			// get context and tracker
			
			Activity ctx = m_context.get( );
			ADMS_Measurement tracker = ADMS_Measurement.sharedInstance( ctx );
			
			
			// populate the persistent data
			
			Hashtable<String, Object> persistentData = new Hashtable<String, Object>( );
			
			// Hashtable rejects nulls, so a null key or value in persistentContext throws a
			// NullPointerException here.
			for( String key : config.persistentContext.keySet() )
			{
				persistentData.put( 
					key, 
					config.persistentContext.get(key) 
				);
			}
			
			
			// configure the properties
			tracker.setLifecycleSessionTimeout( config.lifecycleSessionTimeout );
			tracker.setPersistentContextData( persistentData );
			tracker.configureMeasurement( config.reportSuiteID, config.trackingServer );
			tracker.setOfflineTrackingEnabled( config.offlineTrackingEnabled );
			
			
			// we're done here
			m_created = true;
		}
	}
	
	protected void start( )
	{
		if( !m_started && m_context != null )
		{
			// get context and tracker
			
			Activity ctx = m_context.get( );
			ADMS_Measurement tracker = ADMS_Measurement.sharedInstance( ctx );
			
			// validate tracker exists
			
			if( tracker != null )
			{
				// Send Start Session message to Omniture
				tracker.startActivity( ctx );
				
				// we're done here
				m_started = true;
			}
		}
	}
	
	protected void stop( )
	{
		ADMS_Measurement tracker = ADMS_Measurement.sharedInstance( m_context.get() );
		
		if( tracker != null )
		{
			tracker.stopActivity( );
		}
		
		// Cleared even when no tracker was found, so the next start call tries again.
		m_started = false;
	}
}
