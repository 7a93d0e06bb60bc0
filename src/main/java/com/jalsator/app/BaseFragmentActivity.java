package com.jalsator.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * A more robust base `FragmentActivity` possessing a number of features to enable more advanced
 * management workflows for Android:
 * 
 * *Global application state control for the `AppState` system
 * 
 * *Automatic dependency injection for the `Activity` lifecycle based on the application object
 * 
 * *Centralized handling of the suspension and resumption of the `Activity` between other `Activity` objects
 */

public class BaseFragmentActivity extends FragmentActivity 
{
	/* PROPERTIES */
	
	/**
	 * A protected instance variable to
	 * acts as a private flag for convenience
	 * control of the state
	 */
	protected ActivityLifeCycleState m_lifeCycleState = ActivityLifeCycleState.UNINITIALIZED;
	
	/* ACCESSOR METHODS */
	
	/**
	 * Returns the static `AppState`
	 * object in order to manage
	 */
	public final AppState appState( )
	{
		return AppState.instance();
	}
	
	/**
	 * Returns the `ActivityLifeCycleState` for this `Activity`.
	 * This is to allow for a central access point of this value
	 * rather than utilizing the more sophisticated `AppState`,
	 * which is instead handled by it.
	 */
	public ActivityLifeCycleState getLifeCycleState( )
	{
		return m_lifeCycleState;
	}
	
	/**
	 * Only records this activity's state; AppState is driven by the lifecycle methods below.
	 */
	protected void setLifeCycleState( ActivityLifeCycleState p_state )
	{
		m_lifeCycleState = p_state;
	}
	
	/* LIFECYCLE METHODS */
	
	// CREATED

	@Override
	protected void onCreate( Bundle p_savedState )
	{
		// dependency injection
		((BaseApplication) getApplication()).setupDependencies( this );
		
		// parent
		super.onCreate( p_savedState );	

		// On recreation the session flag is restored from the bundle, so onStart continues the
		// session and does not post STARTED again.
		if( p_savedState != null )
		{
			AppState.k_started = p_savedState.getBoolean( "session_started" );
			AppState.k_pausing = false;
		}
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.CREATED );
	}
	
	// DESTROYED
	
	@Override
	protected void onDestroy( )
	{	
		// parent
		super.onDestroy( );
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.DESTROYED );
	}
	
	// PAUSED
	
	@Override
	protected void onPause( )
	{	
		// parent
		super.onPause( );
		
		// check for closing
		if( isTaskRoot() && isFinishing() )
		{
			// Only the last activity of the task finishing ends the session; clearing the flags
			// makes the next onStart post STARTED.
			AppState.k_pausing = false;
			AppState.k_started = false;
			AppState.setState( AppStateType.CLOSING );
		}
		
		// set pausing flag
		
		else if( !isFinishing() )
		{
			// When moving between activities the next activity's onStart runs before this onStop
			// and clears this flag, so PAUSED is posted only when nothing took over.
			AppState.k_pausing = true;
		}
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.PAUSED );
	}
	
	// RESTARTED
	
	@Override
	protected void onRestart( )
	{	
		// parent
		super.onRestart( );
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.RESTARTED );
	}

	// RESUMED

	@Override
	protected void onResume( )
	{	
		// parent
		super.onResume( );
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.RESUMED );
	}
	
	@Override
	protected void onSaveInstanceState( Bundle p_outState )
	{
		super.onSaveInstanceState( p_outState );
		// The key must match the one read in onCreate.
		p_outState.putBoolean( "session_started", AppState.k_started );
	}
	
	// STARTED
	
	@Override
	protected void onStart( )
	{	
		// parent
		super.onStart( );
		
		// check for start
		if( !AppState.k_started ) 
		{
			// The first start of a session posts STARTED.
			AppState.k_started = true;
			AppState.setState( AppStateType.STARTED );
		}

		// check for resuming an activity in a loading
		// or paused state
		
		else if( AppState.instance().value() == AppStateType.UNINITIALIZED
			|| AppState.instance().value() == AppStateType.PAUSED )
		{
			// RESUMED is posted only from UNINITIALIZED or PAUSED, so switching activities while
			// STARTED or RESUMED posts nothing.
			AppState.setState( AppStateType.RESUMED );
		}
		
		// mark pausing flag false
		AppState.k_pausing = false;
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.STARTED );
	}
	
	// STOPPED 
	
	@Override
	protected void onStop( )
	{
		// parent
		super.onStop( );
		
		// check for pausing
		if( AppState.k_pausing && AppState.k_started ) 
		{
			// Requires k_started, so no PAUSED follows a CLOSING; the flag is cleared first so a
			// second onStop cannot post again.
			AppState.k_pausing = false;
			AppState.setState( AppStateType.PAUSED );
		}
		
		// set state
		setLifeCycleState( ActivityLifeCycleState.STOPPED );
	}
}
