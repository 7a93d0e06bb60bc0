/*
 * Unchecked exception that carries only a message string.
 */
package com.jalsator.routing;

public class FragmentCreationException extends RuntimeException 
{
	
	public FragmentCreationException(String p_message)
	{
		
		super(p_message);
		
	}

	private static final long serialVersionUID = -1381427067387547157L;

}
