/*
 * Records the state and result of one asynchronous data request. Each dispatch method sets the
 * public flags and then calls an empty on-method that subclasses override.
 */
package com.jalsator.data;

public abstract class AsyncDataHandler 
{
	/* PROPERTIES */
	
	public Object 	data 			= null;
	/**
	 * Stage by flags (processing, finished, succeeded): started true/false/false, success
	 * false/true/true, failure false/true/false, cancel or reset all false.
	 */
	public boolean 	processing 		= false;
	public boolean 	finished 		= false;
	public boolean 	succeeded 		= false;
	
	/**
	 * Neither reset nor any dispatch clears these, so they keep the last reported progress.
	 */
	public float	progressValue;
	public float	progressTotal;
	public String	progressLabel;
	
	/* PUBLIC METHODS */
	
	public void reset( )
	{
		data 		= null;
		processing	= false;
		finished	= false;
		succeeded	= false;
	}
	
	/* DISPATCH METHODS */
	
	public void dispatchCancel( )
	{
		data 		= null;
		processing 	= false;
		finished 	= false;
		succeeded 	= false; 
		
		onCanceled( );
	}
	
	public void dispatchErrorAndFinished( Throwable p_error )
	{
		// On failure, data holds the Throwable, so check succeeded before using data as a result.
		data 		= p_error;
		processing 	= false;
		
		succeeded 	= false;
		finished 	= true;
		
		onFailed( p_error );
		// onFinished runs after onFailed or onSucceeded, once the flags are final.
		onFinished( );
	}
	
	public void dispatchProgress( float p_value, float p_total, String p_ID )
	{
		progressValue	= p_value;
		progressTotal	= p_total;
		progressLabel	= p_ID;
		
		onProgressChanged( p_value, p_total, p_ID );
	}
	
	public void dispatchStarted( )
	{
		data 		 = null;
		processing 	 = true;
		
		succeeded 	 = false;
		finished 	 = false;
		
		onStarted( );
	}
	
	public void dispatchSuccessAndFinished( Object p_data )
	{
		data 		 = p_data;
		processing 	 = false;
		
		succeeded 	 = true;
		finished 	 = true;
		
		onSucceeded( p_data );
		onFinished( );
	}

	/* EVENT HANDLERS */
	
	public void onCanceled( )
	{
		// stub
	}
	
	public void onFailed( Throwable p_error )
	{
		// stub
	}
	
	public void onFinished( )
	{
		// stub
	}
	
	public void onProgressChanged( float p_value, float p_total, String p_ID )
	{
		// stub
	}
	
	public void onStarted( )
	{
		// stub
	}
	
	public void onSucceeded( Object p_response )
	{
		// stub
	}
}
