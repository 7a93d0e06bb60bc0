package com.jalsator.analytics.comscore;

import android.app.Activity;

import com.comscore.analytics.comScore;
import com.jalsator.analytics.ITracker;
import com.jalsator.app.ActivityLifeCycleState;

import java.util.Hashtable;

/**
 * Forwards activity lifecycle changes to the comScore SDK; it takes no explicit track calls.
 */
public class ComscoreTracker implements ITracker
{
	/* PROPERTIES */

	public static final String ID = "ComscoreTracker";

	protected boolean m_initialized;
	public ComscoreConfig config = new ComscoreConfig(); 

	/* PUBLIC METHODS */

	@Override
	public void setActivityState( Activity p_context, ActivityLifeCycleState p_state ) 
	{
		switch( p_state ) 
		{
			case STARTED:
				// init is guarded by m_initialized, so calling it on both STARTED and RESUMED
				// configures the SDK only once per tracker instance.
				init( p_context );
				break;
				
			case RESUMED:
				init( p_context );
				comScore.onEnterForeground();
				break;
				
			case PAUSED:
				comScore.onExitForeground();
				break;
				
			default:
				break;
		}
	}
	@Override
	public void track( String p_ID, Hashtable<String, Object> p_data )
	{
		// not used by this tracker
	}
	
	/* PROTECTED METHODS */

	protected void init( Activity p_context )
	{
		// check if we've already been initialized,
		// otherwise, intialize now!
		
		if( !m_initialized )
		{
			// setup the root application context to be 
			// backgrounding aware for the sdk
			
			comScore.setAppContext( p_context.getApplicationContext() );
			
			// synchronize the config into to be used during tracking
			
			if( config != null )
			{
				// Null config fields are skipped, so only values the config actually set reach the
				// SDK.
				if( config.appName != null ) comScore.setAppName( config.appName );
				if( config.customerC2 != null ) comScore.setCustomerC2( config.customerC2 );
				if( config.publisherSecret != null ) comScore.setPublisherSecret( config.publisherSecret );
			}
			
			// mark as initialized.
			
			m_initialized = true;
		}
	}
}
