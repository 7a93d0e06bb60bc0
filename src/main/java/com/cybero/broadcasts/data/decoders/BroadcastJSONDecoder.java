/*
 * Turns one schedule entry JSON object into a Broadcast, taking the title from "text" and the
 * tune-in from "time".
 */
package com.cybero.broadcasts.data.decoders;

import com.cybero.broadcasts.data.Broadcast;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class BroadcastJSONDecoder extends AbstractJSONDecoder<Broadcast>
{
    public BroadcastJSONDecoder()
    {
        
    }

    public Broadcast decode(JSONObject p_input) throws RuntimeException
    {
        try
        {
            Broadcast data = new Broadcast();
            
            // optString gives an empty string for a missing key, so an absent field yields ""
            // rather than an exception.
            data.title = p_input.optString("text");
            data.tuneIn = p_input.optString("time");
            
            return data;
        }
        catch (Exception e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }    
}
