/*
 * Reads optional description and title strings from a JSON object into a new VersionMessage;
 * missing keys stay null.
 */
package com.jalsator.manifest.version;

import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class VersionMessageJSONDecoder extends AbstractJSONDecoder<VersionMessage> 
{
    @Override
    public Object decode(JSONObject p_input) throws RuntimeException 
    {
        try
        {
            VersionMessage data = new VersionMessage();
            
            if(p_input.has("description"))
            {
                data.description = p_input.getString("description");
            }
            
            if(p_input.has("title"))
            {
                data.title = p_input.getString("title");
            }
            
            return data;
        }
        catch(Exception exception)
        {
            // Any exception is rethrown as a RuntimeException carrying only its message.
            throw new RuntimeException(exception.getMessage());
        }
    }
}
