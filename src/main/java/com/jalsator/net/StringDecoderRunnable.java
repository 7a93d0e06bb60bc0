/*
 * Decodes a response string with an IStringDecoder on whatever thread runs it. It then posts the
 * result to the Handler's thread, wrapped in an AsyncDataHandlerRunnable for the AsyncDataHandler.
 */
package com.jalsator.net;

import android.os.Handler;

import com.jalsator.data.AsyncDataHandler;
import com.jalsator.data.AsyncDataHandlerRunnable;

public class StringDecoderRunnable implements Runnable
{
    protected String m_response;
    protected IStringDecoder m_decoder;
    protected AsyncDataHandler m_dataHandler;
    
    protected Handler m_threadHandler;
    
    public StringDecoderRunnable(Handler p_threadHandler, IStringDecoder p_decoder, AsyncDataHandler p_dataHandler, String p_response)
    {
        m_dataHandler = p_dataHandler;
        m_decoder = p_decoder;
        m_response = p_response;
        
        m_threadHandler = p_threadHandler;
    }
    
    @Override
    public void run() 
    {
        Object result;
        
        try
        {
            result = m_decoder.decode(m_response);
        }
        catch(Throwable exception)
        {
            // A thrown error becomes the result itself, so the posted value is either the decoded
            // object or the Throwable.
            result = exception;
        }
        
        // Posting runs the callback on the Handler's thread, not on the thread that decoded.
        m_threadHandler.post(new AsyncDataHandlerRunnable(m_dataHandler, result));
    }
    
    
}
