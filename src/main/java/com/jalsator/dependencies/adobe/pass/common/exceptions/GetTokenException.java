/*
 * Throwable carrying a separate error code string alongside the message, kept in a protected
 * field.
 */
package com.jalsator.dependencies.adobe.pass.common.exceptions;

public class GetTokenException extends Throwable {

    protected String m_errorCode;

    public GetTokenException(String errorCode, String message) {
        super(message);
        m_errorCode = errorCode;
    }

}
