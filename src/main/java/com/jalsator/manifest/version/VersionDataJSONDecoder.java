/*
 * Decodes a JSON object into a VersionData, reading build as an int and handing any message object
 * to a VersionMessageJSONDecoder.
 */
package com.jalsator.manifest.version;

import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class VersionDataJSONDecoder extends AbstractJSONDecoder<VersionMessage> 
{
    protected VersionMessageJSONDecoder m_msgDecoder;
    
    @Override
    public Object decode(JSONObject p_input) throws RuntimeException 
    {
        try
        {
            VersionData data = new VersionData();
            
            // Without a build key the build stays 0, which never counts as newer than an installed
            // build of 0 or more.
            if(p_input.has("build"))
            {
                data.build = p_input.getInt("build");
            }
            
            if(p_input.has("message"))
            {
                data.message = (VersionMessage)m_msgDecoder.decode(p_input.getJSONObject("message"));
            }
            
            return data;
        }
        catch(Exception exception)
        {
            // Parse failures, for example a non-numeric build, surface as a RuntimeException
            // carrying only the message.
            throw new RuntimeException(exception.getMessage());
        }
    }

    public VersionDataJSONDecoder()
    {
        m_msgDecoder = new VersionMessageJSONDecoder();
    }
}
