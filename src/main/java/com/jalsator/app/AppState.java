package com.jalsator.app;

import com.squareup.otto.Bus;

/**
 * The `AppState` provides the root hub for changes in the application state due to 
 * various actions that occur with native events such as pause, resume and close. 
 * 
 * The main purpose of this class is to unify the Activity and Fragment `lifecycle` 
 * and disambiguate between them to provide meaningful app events without a proliferation 
 * of tracking and second-guessing between the two.
 * 
 * This class is highly dependent on the `BaseFragmentActivity` for
 * orchestration and therefore should be followed regardless of whether using these
 * super classes are needed.
 */

public class AppState
{
	/* PROPERTIES */
	
	/**
	 * A private class level constant
	 * referencing the static instance
	 * of the `AppState`
	 */
	private static final AppState k_INSTANCE = new AppState();
	
	/**
	 * A constant representing `Bus`
	 * for binding to when the state
	 * changes due to lifecycles
	 * that occur on activities.
	 * 
	 * NOTE: Subscription to state changes
	 * occur here.
	 */
	private static final Bus k_CHANGED = new Bus();
	
	/**
	 * A protected class level variable
	 * that represents the current state type
	 */
	protected static AppStateType 	k_state 	= AppStateType.UNINITIALIZED;
	
	/**
	 * A protected class level varialbe to contorl
	 * the pausing of the application when making
	 * complex state changes.
	 */
	protected static Boolean 		k_pausing 	= false;
	
	
	/**
	 * A protected class level variable that acts
	 * as a flag determining if the application
	 * has started.
	 */
	protected static Boolean 		k_started	= false;
	
	/* PRIVATE METHODS */
	
	/**
	 * A private constructor for the app state ensures that
	 * we have only one single state management system per app
	 */
	private AppState( )
	{
		// no need to do setup, the class is static
	}
	
	/* ACCESSOR METHODS */
	
	/**
	 * Returns the static instance of the `AppState`
	 */
	public static AppState instance( )
	{
		// Every caller shares this one instance; all the state behind it is static.
		return k_INSTANCE;
	}
	
	/**
	 * Returns the `Otto` event bus full of
	 * goodness.
	 * 
	 * <b>Happiness Ensues</b>
	 */
	public final Bus changed( )
	{
		// One Bus for the whole app; subscribers registered here receive every AppStateEvent that
		// setState posts.
		return k_CHANGED;
	}
	
	/**
	 * Returns the current static value of the `AppState`.
	 * This should be used primarily as a way for `Fragments`
	 * to be sure that they can respond appropriately if they
	 * are newly created or recycled but not re-created.
	 */
	public AppStateType value( )
	{
		// Static, so a fragment that is recycled or recreated mid-session can read the current
		// state instead of waiting for the next event.
		return k_state;
	}
	
	/* PROTECTED METHODS */
	
	protected static void setState( AppStateType p_state )
	{
		// Listeners are notified on every call, including when p_state equals the current state.
		if( p_state != k_state )
		{
		}
		
		// update the static value

		k_state = p_state;
		
		// notify the changed listeners
		
		k_CHANGED.post( new AppStateEvent( p_state ) );
	}
}
