/*
 * Checked exception that carries the list of ServiceError entries a failed service call returned.
 */
package com.valdano.memberservices.services.responses;

import java.util.ArrayList;

public class ServiceException extends Exception
{
	/** Protected Properties */

	ArrayList<ServiceError> m_errors;

	/** Constructor */

	public ServiceException(ArrayList<ServiceError> p_errors)
	{
		// Stores the list reference as given, so a null list is kept as null.
		m_errors = p_errors;
	}

	/** Public Methods */

	public ArrayList<ServiceError> getErrors()
	{
		return m_errors;
	}
}
