package com.jalsator.data;

/**
 * The `AsyncDataHandlerRunnable` contains a `Runnable` implementation
 * that can be executed on the GUI thread in order to synchronize GUI updates
 */

public class AsyncDataHandlerRunnable implements Runnable {
	
	/* PROPERTIES */

	protected Object m_data;
	/**
	 * With a null handler run does nothing.
	 */
	protected AsyncDataHandler m_handler;

	/* LIFECYCLE */
	
	/**
	 * Creates a new instance of the `Runnable`.
	 * 
	 * @param p_handler The `AsyncDataHandler` instance that is in charge of processing control
	 * @param p_data 	An object containing the payload or error message of the request
	 */
	public AsyncDataHandlerRunnable( AsyncDataHandler p_handler, Object p_data ) 
	{
		m_data = p_data;
		m_handler = p_handler;
	}

	/* OVERRIDDEN PUBLIC METHODS */
	
	@Override
	public void run( ) 
	{
		if( m_handler != null )
		{
			// Any Throwable payload is reported as a failure, even if it was meant as a result; a
			// null payload counts as success.
			if( m_data instanceof Throwable )
			{
				m_handler.dispatchErrorAndFinished( (Throwable) m_data );
			}

			else
			{
				m_handler.dispatchSuccessAndFinished( m_data );
			}
		}
	}
}
