/*
 * Builds a VersionConfig from JSON. It decodes the optional current and minimum objects with one
 * shared VersionDataJSONDecoder and copies storeURL when present.
 */
package com.jalsator.manifest.version;

import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class VersionConfigJSONDecoder extends AbstractJSONDecoder<VersionConfig> 
{
    /**
     * Created in the constructor and reused for both version entries.
     */
    protected VersionDataJSONDecoder m_dataDecoder;
    
    @Override
    public Object decode(JSONObject p_input) throws RuntimeException 
    {
        try
        {
            VersionConfig data = new VersionConfig();
            
            if(p_input.has("current"))
            {
                // The decoder returns Object, so the result is cast to VersionData.
                data.current = (VersionData)m_dataDecoder.decode(p_input.getJSONObject("current"));
            }
            
            if(p_input.has("minimum"))
            {
                data.minimum = (VersionData)m_dataDecoder.decode(p_input.getJSONObject("minimum"));
            }
            
            if(p_input.has("storeURL"))
            {
                data.storeURL = p_input.getString("storeURL");
            }
            
            return data;
        }
        catch(Exception exception)
        {
            // Errors from the nested decoder already arrive as RuntimeExceptions; wrapping them
            // again keeps only their message.
            throw new RuntimeException(exception.getMessage());
        }
    }

    public VersionConfigJSONDecoder()
    {
        m_dataDecoder = new VersionDataJSONDecoder();
    }
}
