/*
 * Returns the raw response body as the token when the status equals the configured success code.
 */
package com.jalsator.dependencies.adobe.pass.common.services.decoders;

public class PlaybackTokenResponseDecoder extends AbstractResponseDecoder<String>
{
    protected int m_successCode;

    public PlaybackTokenResponseDecoder(int successCode)
    {
        m_successCode = successCode;
    }

    @Override
    protected String decode(int status, String statusText, String body) throws Throwable
    {
        // Any other status, including other 2xx codes, becomes a thrown ServiceException.
        if (status != m_successCode) { throw getServiceException(status, statusText, body); }

        return body;
    }
}
