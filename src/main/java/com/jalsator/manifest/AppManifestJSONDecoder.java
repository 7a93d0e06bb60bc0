/*
 * Turns a JSON object into an AppManifest, reading configURL and a nested version object only when
 * each is present, and hands the latter to VersionConfigJSONDecoder.
 */
package com.jalsator.manifest;

import com.jalsator.manifest.version.VersionConfig;
import com.jalsator.manifest.version.VersionConfigJSONDecoder;
import com.jalsator.net.json.AbstractJSONDecoder;

import org.json.JSONObject;

public class AppManifestJSONDecoder extends AbstractJSONDecoder<AppManifest> 
{
    @Override
    public Object decode(JSONObject p_input) throws RuntimeException 
    {
        try
        {
            AppManifest data = new AppManifest();
            
            // A missing key leaves its field null.
            if(p_input.has("configURL"))
            {
                data.configURL = p_input.getString("configURL");
            }
            
            if(p_input.has("version"))
            {
                data.version = (VersionConfig)new VersionConfigJSONDecoder().decode(p_input.getJSONObject("version"));
            }
            
            return data;
        }
        catch(Exception exception)
        {
            // Any parse error, such as a wrong value type, is rethrown as a RuntimeException that
            // carries only the message, without the original cause.
            throw new RuntimeException(exception.getMessage());
        }
    }

}
