package com.jalsator.app;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A more robust base `Fragment` implementation that 
 * provides automatic dependency injection for it's 
 * lifecycle.
 */

public class BaseFragment extends Fragment
{
	/* PROPERTIES */
	
	/**
	 * A protected instance variable to
	 * house the current `FragmentLifecycleState`
	 */
	protected FragmentLifeCycleState m_lifeCycleState;
	
	/* ACCESSOR METHODS */
	
	/**
	 * Returns the current `FragmentLifecycleState`
	 * for this intstance.
	 */
	public FragmentLifeCycleState getLifeCycleState( )
	{
		return m_lifeCycleState;
	}
	
	/**
	 * Only records the state; nothing is notified.
	 */
	protected void setLifeCycleState( FragmentLifeCycleState p_state )
	{
		m_lifeCycleState = p_state;
	}
	
	/* LIFECYCLE METHODS */
	
	@Override
	public void onActivityCreated( Bundle p_savedState )
	{
		super.onActivityCreated( p_savedState );
		// Every callback calls super first and then records the state, so getLifeCycleState
		// reflects a callback only after the framework has handled it.
		setLifeCycleState( FragmentLifeCycleState.ACTIVITY_CREATED );
	}
	
	@Override
	public void onAttach( Activity p_activity )
	{
		super.onAttach( p_activity );
		setLifeCycleState( FragmentLifeCycleState.ATTACHED );
	}
	
	/**
	 * A stub for use to cascade back button press
	 * events
	 */
	public boolean onBackPressed( )
	{
		// Defaults to false; subclasses override it to report the press as handled.
		return false;
	}
	
	@Override
	public View onCreateView( LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState )
	{
		// Dependencies are set up here, after onAttach, when getActivity() already returns the
		// hosting activity.
		super.onCreateView( p_inflater, p_container, p_savedInstanceState );
		
		// dependency injection
		((BaseApplication) getActivity().getApplication()).setupDependencies( this );
		
		return null;
	}
	
	@Override
	public void onCreate( Bundle p_savedState )
	{
		super.onCreate( p_savedState );
		setLifeCycleState( FragmentLifeCycleState.CREATED );
	}
	
	@Override
	public void onDestroy( )
	{
		super.onDestroy( );
		setLifeCycleState( FragmentLifeCycleState.DESTROYED );
	}
	
	@Override
	public void onDetach( )
	{
		super.onDetach( );	
		setLifeCycleState( FragmentLifeCycleState.DETACHED );
	}
	
	@Override
	public void onPause( )
	{
		super.onPause( );
		setLifeCycleState( FragmentLifeCycleState.PAUSED );
	}
	
	@Override
	public void onResume( )
	{
		super.onResume( );
		setLifeCycleState( FragmentLifeCycleState.RESUMED );
	}
	
	@Override
	public void onStart( )
	{
		super.onStart( );
		setLifeCycleState( FragmentLifeCycleState.STARTED );
	}
	
	@Override
	public void onStop( )
	{
		super.onStop( );
		setLifeCycleState( FragmentLifeCycleState.STOPPED );
	}
}
