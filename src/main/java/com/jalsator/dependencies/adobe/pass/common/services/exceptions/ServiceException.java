/*
 * Throwable for a failed service call, adding the HTTP status code and optional details to the
 * message.
 */
package com.jalsator.dependencies.adobe.pass.common.services.exceptions;

public class ServiceException extends Throwable
{
    protected int m_code;
    protected String m_details;

    /**
     * Details stay null with this constructor.
     */
    public ServiceException(int code, String message)
    {
        super(message);
        m_code = code;
    }

    public ServiceException(int code, String message, String details)
    {
        super(message);
        m_code = code;
        m_details = details;
    }

    public int getCode() {return m_code;}

    public String getDetails() {return m_details;}
}
