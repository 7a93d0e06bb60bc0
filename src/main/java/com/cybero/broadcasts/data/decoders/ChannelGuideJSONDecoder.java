/*
 * Builds a ChannelGuide from the guide response JSON by handing its "channels" array to a new
 * ChannelJSONDecoder.
 */
package com.cybero.broadcasts.data.decoders;

import com.cybero.broadcasts.data.Broadcast;
import com.cybero.broadcasts.data.Channel;
import com.cybero.broadcasts.data.ChannelGuide;
import com.jalsator.net.json.AbstractJSONDecoder;

import java.util.ArrayList;

import org.json.JSONObject;

public class ChannelGuideJSONDecoder extends AbstractJSONDecoder<Broadcast>
{
    
    public ChannelGuideJSONDecoder()
    {
        
    }

    public ChannelGuide decode(JSONObject p_input) throws RuntimeException
    {
        try
        {
            ChannelGuide data = new ChannelGuide();

            // getJSONArray throws when "channels" is missing. That error, or any other thrown
            // while decoding a channel, is rethrown as a RuntimeException that carries only the
            // original message.
            data.channels = (ArrayList<Channel>)new ChannelJSONDecoder().decode(p_input.getJSONArray("channels"));
            
            return data;
        }
        catch (Throwable e)
        {
            throw new RuntimeException(e.getMessage());
        }
    }
    
}
